package com.lansadex.lib_base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTimeUtils {

    fun toDateTime(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    /** The day of the time, as yyyy-MM-dd. */
    fun toDate(millis: Long) = toDateTime(millis, "yyyy-MM-dd")

    /** True when the time falls on another day than the one saved under the key. */
    fun isUpdate(millis: Long, key: String) = toDate(millis) != MMKVUtils.get(key, "")
}
