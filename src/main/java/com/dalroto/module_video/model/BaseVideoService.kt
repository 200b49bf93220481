package com.dalroto.module_video.model

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The API's answer: its payload is in data. */
data class VideoResponse<T>(val data: T)

data class VideoList(val search_lists: List<VideoData>)

/**
 * Example: getVideoList("list", 2, 20, "7") asks for list?page=2&size=20&pid=7 under the base URL.
 * A '/' in path is escaped, not used as a separator.
 */
interface BaseVideoService {

    /** A page of the videos of category pid, from the list at path. */
    @GET("{path}")
    suspend fun getVideoList(
        @Path("path") path: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("pid") pid: String
    ): VideoResponse<VideoList>

    /** The url of the video with that id. */
    @GET("getVideoUrl")
    suspend fun getVideoUrl(@Query("id") vid: String): VideoResponse<String>
}
