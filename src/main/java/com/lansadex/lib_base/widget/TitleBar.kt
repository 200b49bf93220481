/*
 * Lays out a horizontal title bar from four child views built in code: a back label, a title that
 * fills the width left over, and a right text and right icon that stay hidden until a click
 * handler is set for them. Construction reads the title and right text from XML attributes. Each
 * setter then replaces the earlier click handler on its view.
 */
package com.lansadex.lib_base.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.lansadex.lib_base.R

/**
 * A back control on the left, the page's title (attribute app:title) and, once they have a click,
 * a right text (attribute app:rightText) and a right icon.
 */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val leftIcon = TextView(context).apply {
        text = "返回"
        setPadding(SizeUtils.dp2px(16f), 0, SizeUtils.dp2px(16f), 0)
        gravity = Gravity.CENTER
    }
    private val titleView = TextView(context).apply {
        textSize = 18f
        gravity = Gravity.CENTER
    }

    private val rightText = TextView(context).apply {
        setPadding(SizeUtils.dp2px(16f), 0, SizeUtils.dp2px(16f), 0)
        gravity = Gravity.CENTER
        visibility = GONE
    }
    private val rightIcon = ImageView(context).apply {
        setImageResource(R.drawable.ic_more)
        setPadding(SizeUtils.dp2px(16f), 0, SizeUtils.dp2px(16f), 0)
        visibility = GONE
    }

    var title: CharSequence
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    init {
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = SizeUtils.dp2px(48f)
        addView(leftIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        // Zero width with weight 1 gives the title all width the wrap-content side views leave, so
        // its centred gravity centres the text in that gap.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        addView(rightIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        // getString yields null for an attribute the layout omits, which shows as empty text.
        context.obtainStyledAttributes(attrs, R.styleable.TitleBar).run {
            titleView.text = getString(R.styleable.TitleBar_title)
            rightText.text = getString(R.styleable.TitleBar_rightText)
            recycle()
        }
        // Unless the page says otherwise, the back control closes the page.
        setLeftIconClick { (context as? Activity)?.finish() }
    }

    fun setLeftIconClick(click: () -> Unit) = leftIcon.setOnClickListener { click() }

    /**
     * Showing the view only here keeps the right text hidden on a page that sets app:rightText but
     * never a click.
     */
    fun setRightTextClick(click: () -> Unit) = rightText.run {
        visibility = VISIBLE
        setOnClickListener { click() }
    }

    fun setRightIconClick(click: () -> Unit) = rightIcon.run {
        visibility = VISIBLE
        setOnClickListener { click() }
    }
}
