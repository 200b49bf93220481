/*
 * Hides the soft keyboard through the utilcode library's KeyboardUtils, named in full because this
 * object has the same name.
 */
package com.lansadex.lib_base.utils

import android.app.Activity

object KeyboardUtils {

    fun hideKeyboard(activity: Activity) = com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity)
}
