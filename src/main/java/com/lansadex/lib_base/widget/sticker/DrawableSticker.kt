package com.lansadex.lib_base.widget.sticker

import android.graphics.Canvas
import android.graphics.drawable.Drawable

/**
 * Draws [drawable] at its intrinsic size, or at [DEFAULT_SIZE] square when that size is unknown.
 * A null drawable draws nothing but still takes the default size.
 */
class DrawableSticker(private val drawable: Drawable?) : Sticker() {

    companion object {
        const val DEFAULT_SIZE = 200
    }

    init {
        // takeIf rejects the -1 a drawable without a fixed size reports, so such drawables get 200
        // by 200.
        width = drawable?.intrinsicWidth?.takeIf { it > 0 } ?: DEFAULT_SIZE
        height = drawable?.intrinsicHeight?.takeIf { it > 0 } ?: DEFAULT_SIZE
        // draw paints into these bounds, in the sticker's own coordinates.
        drawable?.setBounds(0, 0, width, height)
    }

    override fun draw(canvas: Canvas) {
        drawable?.draw(canvas)
    }
}
