package com.lansadex.lib_base.utils

import android.content.Context
import com.lansadex.lib_base.app.BaseApplication

/** Small values kept across restarts (the app's shared preferences). */
object MMKVUtils {

    /**
     * Looked up on each use from BaseApplication.application, so any call before
     * Application.onCreate fails.
     */
    private val prefs get() = BaseApplication.application!!.getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    fun get(key: String, default: String): String = prefs.getString(key, default) ?: default

    fun get(key: String, default: Int) = prefs.getInt(key, default)

    /**
     * apply() writes to disk in the background; the value reads back at once.
     */
    fun save(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun save(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
}
