/*
 * Turns a feature choice into an editing screen. route2Feature picks single or multiple selection
 * for the feature, and selectVideo requests MANAGE_EXTERNAL_STORAGE. The picker is opened only
 * from the onGranted callback. The chosen media, serialized to JSON text, is passed to the feature
 * activity's start method.
 */
package com.lansadex.module_video_edit

import android.Manifest.permission.MANAGE_EXTERNAL_STORAGE
import android.content.Context
import com.lansadex.lib_base.utils.PicSelector
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.lib_permission.PermissionBuilder
import com.lansadex.module_video_edit.feature.VideoFilterActivity
import com.lansadex.module_video_edit.feature.VideoMergeActivity
import com.lansadex.module_video_edit.feature.VideoReverseActivity
import com.lansadex.module_video_edit.feature.VideoSpeedActivity
import com.lansadex.module_video_edit.feature.VideoStickerActivity
import com.lansadex.module_video_edit.feature.VideoTextActivity
import com.google.gson.Gson

object VideoEditRouteUtils {

    /**
     * Every feature uses single selection except VideoMerge, which lets several videos be chosen.
     */
    fun route2Feature(context: Context, videoEditFeature: VideoEditFeature) {
        when (videoEditFeature) {
            VideoEditFeature.VideoReverse -> {
                selectVideo(context, true) {
                    VideoReverseActivity.start(context, it)
                }
            }

            VideoEditFeature.VideoSpeed -> {
                selectVideo(context, true) {
                    VideoSpeedActivity.start(context, it)
                }
            }

            // Multiple selection here is bounded by the picker's minNum 2 and maxNum 9 set in
            // selectVideo.
            VideoEditFeature.VideoMerge -> {
                selectVideo(context, false) {
                    VideoMergeActivity.start(context, it)
                }
            }

            VideoEditFeature.VideoSticker -> {
                selectVideo(context, true) {
                    VideoStickerActivity.start(context, it)
                }
            }

            VideoEditFeature.VideoFilter -> {
                selectVideo(context, true) {
                    VideoFilterActivity.start(context, it)
                }
            }

            VideoEditFeature.VideoText -> {
                selectVideo(context, true) {
                    VideoTextActivity.start(context, it)
                }
            }
        }
    }

    /**
     * minNum 2 and maxNum 9 are set whether or not single mode is on. Whichever result listener
     * the picker calls, its payload is turned into JSON text with Gson before callback receives
     * it.
     */
    private fun selectVideo(context: Context, isSingleMode: Boolean, callback: (String) -> Unit) {
        PermissionBuilder(MANAGE_EXTERNAL_STORAGE)
            .onGranted {
                PicSelector.Build(context)
                    .isSingleMode(isSingleMode)
                    .minNum(2)
                    .maxNum(9)
                    .selectType(PictureSelectorUtils.SelectType.Video)
                    .setResultListener {
                        callback(Gson().toJson(it))
                    }
                    .setResultsListener {
                        callback(Gson().toJson(it))
                    }
                    .build()
            }
            .build(context)

    }

}
