package com.lansadex.lib_base.utils

object PictureSelectorUtils {

    enum class SelectType { Image, Video }
}
