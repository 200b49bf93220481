package com.dalroto.module_video.model

/** One video of a category: url may be relative to the video CDN, img_oss_id is the cover's URL. */
data class VideoData(
    val title: String,
    val url: String,
    val img_oss_id: String,
    val desc: String?
)
