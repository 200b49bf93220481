// Stand-in for com.allen.library's SuperTextView (not served here): a row with a left and a
// right text (attributes app:sLeftTextString, app:sRightTextString).
package com.allen.library

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Only the left and right text attributes are read in this stub; the library's SuperTextView also
 * takes centre text, icons and more.
 */
class SuperTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val leftView = TextView(context)
    private val rightView = TextView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        addView(leftView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightView)
        context.obtainStyledAttributes(attrs, R.styleable.SuperTextView).run {
            leftView.text = getString(R.styleable.SuperTextView_sLeftTextString)
            rightView.text = getString(R.styleable.SuperTextView_sRightTextString)
            recycle()
        }
    }

    fun setRightString(string: CharSequence) = apply { rightView.text = string }

    fun setLeftTextIsBold(isBold: Boolean) = apply {
        leftView.paint.isFakeBoldText = isBold
        leftView.invalidate()
    }
}
