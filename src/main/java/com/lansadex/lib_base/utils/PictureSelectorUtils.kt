package com.lansadex.lib_base.utils

import android.app.Activity

/**
 * Whenever isSingle is true, max is ignored and the picker allows exactly one file.
 */
object PictureSelectorUtils {

    enum class SelectType { Image, Video }

    /** Picks up to max files (one when single) and hands on their paths. */
    fun pickerPic(activity: Activity, isSingle: Boolean, type: SelectType, max: Int, callback: (List<String>) -> Unit) =
        PicSelector.Build(activity).selectType(type).maxNum(if (isSingle) 1 else max)
            .setResultsListener { files -> callback(files.map { it.realPath }) }.build()
}
