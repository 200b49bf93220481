/*
 * Video editing features that VideoEditRouteUtils.route2Feature can open.
 */
package com.lansadex.module_video_edit

enum class VideoEditFeature {
    VideoReverse,
    VideoSpeed,
    VideoMerge,
    VideoSticker,
    VideoFilter,
    VideoText
}
