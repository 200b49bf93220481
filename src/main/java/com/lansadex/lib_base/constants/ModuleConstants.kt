package com.lansadex.lib_base.constants

/**
 * Values shared by the app's modules.
 */
object ModuleConstants {
    /** Base address of the app's content server. */
    const val baseUrl = "https://cdn.example/"
}
