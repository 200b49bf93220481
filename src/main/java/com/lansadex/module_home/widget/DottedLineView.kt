/*
 * Draws one light grey dashed horizontal line across the view's full width, at half its height.
 */
package com.lansadex.module_home.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class DottedLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    private val paint = Paint()

    init {
        paint.color = Color.parseColor("#EBEBEB")
        paint.style = Paint.Style.STROKE
        // Dashes and gaps are each 10 pixels long, with no phase offset.
        paint.pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width.toFloat()
        // Half the height, so the line runs through the vertical centre.
        val height = height.toFloat() / 2
        canvas.drawLine(0f, height, width, height, paint)
    }
}
