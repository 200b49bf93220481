package com.lansadex.lib_base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTimeUtils {

    /**
     * A new formatter each call, so calls from several threads never share one; SimpleDateFormat
     * isn't thread-safe.
     */
    fun toDateTime(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    /** A length in milliseconds as m:ss, or h:mm:ss from an hour on. */
    fun toTime(millis: Long): String {
        // Whole seconds: 3,725,000 ms gives 1:02:05, and 65,000 ms gives 1:05.
        val seconds = millis / 1000
        // Locale.US keeps the digits the same whatever the device's locale.
        return if (seconds >= 3600) String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        else String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
    }

    /** The day of the time, as yyyy-MM-dd. */
    fun toDate(millis: Long) = toDateTime(millis, "yyyy-MM-dd")

    /** True when the time falls on another day than the one saved under the key. */
    fun isUpdate(millis: Long, key: String) = toDate(millis) != MMKVUtils.get(key, "")
}
