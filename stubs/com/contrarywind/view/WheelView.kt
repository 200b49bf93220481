// Stand-in for com.contrarywind's WheelView (not served here): a column of labels with the current
// one in the centre (neighbours in grey); a vertical drag or fling, or a tap above or below the
// centre, changes it and calls onItemSelected.
package com.contrarywind.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import androidx.core.animation.doOnEnd
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The library's wheel draws its labels on a curved, 3D-looking drum with divider lines around the
 * centre; this stub draws flat rows, the centre one in centerColor and the rest in grey.
 */
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var items: List<String> = emptyList()
        set(value) { field = value; currentItem = currentItem }
    var currentItem = 0
        set(value) { field = wrap(value); invalidate() }
    var isCyclic = false
    var centerColor = Color.BLACK
    var lineSpacingMultiplier = 2f
    var onItemSelected: ((Int) -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 16 * resources.displayMetrics.scaledDensity
    }
    var textSize: Float
        get() = paint.textSize
        set(value) { paint.textSize = value; invalidate() }
    private val itemHeight get() = paint.textSize * lineSpacingMultiplier
    private var offset = 0f
    private var downY = 0f
    private var lastY = 0f
    private var tracker: VelocityTracker? = null
    private var animator: ValueAnimator? = null

    private fun wrap(i: Int) = when {
        items.isEmpty() -> 0
        isCyclic -> Math.floorMod(i, items.size)
        else -> i.coerceIn(0, items.size - 1)
    }

    /** Moves the labels down by dy pixels, stepping the current item each half row. */
    private fun scrollBy(dy: Float) {
        offset += dy
        while (abs(offset) > itemHeight / 2) {
            val step = if (offset > 0) -1 else 1
            val next = wrap(currentItem + step)
            if (next == currentItem) { offset = 0f; break }
            currentItem = next
            offset += step * itemHeight
            // Here onItemSelected fires at each half-row step of a drag or settle; the library
            // calls its listener once, when the wheel comes to rest.
            onItemSelected?.invoke(next)
        }
        invalidate()
    }

    private fun settle(distance: Float) {
        var done = 0f
        animator = ValueAnimator.ofFloat(0f, distance).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
            addUpdateListener { val v = it.animatedValue as Float; scrollBy(v - done); done = v }
            doOnEnd { offset = 0f; invalidate() }
            start()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                animator?.cancel()
                downY = event.y; lastY = event.y
                tracker = VelocityTracker.obtain()
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> { scrollBy(event.y - lastY); lastY = event.y }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracker?.addMovement(event)
                tracker?.computeCurrentVelocity(1000)
                val fling = (tracker?.yVelocity ?: 0f) * 0.2f
                tracker?.recycle(); tracker = null
                val h = itemHeight
                if (abs(event.y - downY) < ViewConfiguration.get(context).scaledTouchSlop) {
                    settle(-((event.y - height / 2f) / h).roundToInt() * h - offset)
                } else {
                    settle(((offset + fling) / h).roundToInt() * h - offset)
                }
                return true
            }
        }
        tracker?.addMovement(event)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        if (items.isEmpty()) return
        val h = itemHeight
        val baseline = height / 2f + offset - (paint.fontMetrics.ascent + paint.fontMetrics.descent) / 2
        val rows = (height / h / 2).toInt() + 1
        for (k in -rows..rows) {
            val i = currentItem + k
            if (!isCyclic && i !in items.indices) continue
            paint.color = if (k == 0) centerColor else Color.GRAY
            canvas.drawText(items[Math.floorMod(i, items.size)], width / 2f, baseline + k * h, paint)
        }
    }
}
