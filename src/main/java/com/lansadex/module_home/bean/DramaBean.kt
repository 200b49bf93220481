/*
 * Image and title pair with a mutable isPass flag, false by default.
 */
package com.lansadex.module_home.bean

data class DramaBean(val img: String, val title: String, var isPass: Boolean = false)
