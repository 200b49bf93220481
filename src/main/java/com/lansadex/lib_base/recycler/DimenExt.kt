/*
 * Converts dp and sp to pixels with the system display metrics, not a Context's; e.g. 8f.dp at
 * density 2 gives 16f.
 */
package com.lansadex.lib_base.recycler

import android.content.res.Resources
import android.util.TypedValue

val Float.dp: Float get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

val Float.sp: Float get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)
