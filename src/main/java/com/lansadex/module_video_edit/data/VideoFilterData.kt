/*
 * Holds one filter option as an int image, display text and a filter string.
 */
package com.lansadex.module_video_edit.data

data class VideoFilterData(val image: Int, val text: String, val filter: String)
