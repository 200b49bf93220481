package com.lansadex.lib_net.services

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

/** Fetches any address as raw bytes. */
interface BaseUrlService {
    @GET
    suspend fun getUrl(@Url url: String): ResponseBody
}
