package com.lansadex.lib_base.widget.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.withTranslation
import com.blankj.utilcode.util.SizeUtils

/**
 * Holds stickers drawn in the order they were added. A touch selects the topmost sticker under
 * the finger (or none) and dragging moves it; the selected one gets a frame.
 * [addSticker] and [clearSelect] may be called from any thread: the list and the positions are
 * only touched while holding the list's lock, and redraws are posted.
 */
class StickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /**
     * Guarded by its own lock; later entries draw above earlier ones and win hit tests.
     */
    private val stickers = mutableListOf<Sticker>()

    /**
     * Volatile because clearSelect writes it from any thread without the lock.
     */
    @Volatile
    private var selected: Sticker? = null
    private var lastX = 0f
    private var lastY = 0f

    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = SizeUtils.dp2px(2f).toFloat()
        color = Color.parseColor("#B783FF")
    }

    /** Adds [sticker] centred in the view and selects it. */
    fun addSticker(sticker: Sticker) {
        synchronized(stickers) {
            // Centred from the view's size now: a 200 by 100 sticker in a 1000 by 800 view goes to
            // 400, 350.
            sticker.x = (width - sticker.width) / 2f
            sticker.y = (height - sticker.height) / 2f
            stickers.add(sticker)
            selected = sticker
        }
        // postInvalidate rather than invalidate, since this may run off the main thread.
        postInvalidate()
    }

    /** Drops the selection at once, so a following draw (e.g. drawToBitmap) has no frame. */
    fun clearSelect() {
        selected = null
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(stickers) {
            stickers.forEach { canvas.withTranslation(it.x, it.y) { it.draw(this) } }
            // Drawn after all stickers so the frame is on top; bounds are already in view
            // coordinates.
            selected?.let { canvas.drawRect(it.bounds, framePaint) }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                selected = synchronized(stickers) {
                    // Topmost hit wins; a touch on no sticker clears the selection.
                    stickers.lastOrNull { it.contains(event.x, event.y) }
                }
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> selected?.let {
                synchronized(stickers) {
                    it.x += event.x - lastX
                    it.y += event.y - lastY
                }
                invalidate()
            }
            MotionEvent.ACTION_UP -> performClick()
        }
        // Kept for every action, so each MOVE adds only the step since the previous event.
        lastX = event.x
        lastY = event.y
        // Always true so this view gets the rest of the gesture.
        return true
    }

    override fun performClick() = super.performClick()
}
