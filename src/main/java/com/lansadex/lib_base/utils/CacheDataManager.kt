package com.lansadex.lib_base.utils

import android.content.Context
import com.blankj.utilcode.util.ConvertUtils
import java.io.File

/** The app's cache folders: its internal and its external cache. */
object CacheDataManager {

    /**
     * externalCacheDir is null when external storage isn't available, and is then left out.
     */
    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    /** The size of the cache folders, formatted for reading (e.g. "0.0B", "1.5MB"). */
    fun getTotalCacheSize(context: Context): Result<String> = runCatching {
        val bytes = cacheDirs(context).sumOf { dir -> dir.walk().filter { it.isFile }.sumOf { it.length() } }
        ConvertUtils.byte2FitMemorySize(bytes, 1)
    }

    fun clearAllCache(context: Context) {
        // Only the contents are deleted; the cache folders themselves stay.
        cacheDirs(context).forEach { dir ->
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }
}
