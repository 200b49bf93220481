// Stand-in for com.allen.library's ShapeTextView (not served here): it draws only the plain
// background that its layout gives it.
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class ShapeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs)
