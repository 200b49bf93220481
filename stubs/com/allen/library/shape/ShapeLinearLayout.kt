// Stand-in for com.allen.library's ShapeLinearLayout (not served here): it draws only the plain
// background that its layout gives it.
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ShapeLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
