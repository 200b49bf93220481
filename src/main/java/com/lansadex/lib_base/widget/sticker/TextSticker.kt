package com.lansadex.lib_base.widget.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.ceil

/**
 * Text at a fixed 24sp, white unless [setTextColor] says otherwise; each line break starts a new
 * line. Its size is only set by [resizeText], so call that after changing the text.
 */
class TextSticker(context: Context) : Sticker() {

    /**
     * One empty line to start, so resizeText's maxOf never sees an empty list.
     */
    private var lines = listOf("")
    private val padding = SizeUtils.dp2px(8f).toFloat()
    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = SizeUtils.sp2px(24f).toFloat()
    }

    private val lineHeight: Float
        get() = paint.fontMetrics.run { descent - ascent }

    /**
     * split always yields at least one line; an empty text gives one empty line.
     */
    fun setText(text: String) = apply { lines = text.split('\n') }

    fun setTextColor(color: Int) = apply { paint.color = color }

    /** Sizes the sticker to the widest line and all the lines' height, plus [padding] around. */
    fun resizeText() = apply {
        width = ceil(lines.maxOf { paint.measureText(it) } + 2 * padding).toInt()
        // Three lines of 30px with 8px padding give ceil(90 + 16) = 106px.
        height = ceil(lines.size * lineHeight + 2 * padding).toInt()
    }

    override fun draw(canvas: Canvas) {
        // ascent is negative, so the first line's top sits at padding.
        val baseline = padding - paint.fontMetrics.ascent
        lines.forEachIndexed { i, line ->
            canvas.drawText(line, padding, baseline + i * lineHeight, paint)
        }
    }
}
