package com.lansadex.lib_base.widget.sticker

import android.graphics.Canvas
import android.graphics.RectF

/**
 * Something drawn on a [StickerView]: its top-left corner sits at [x], [y] in the view and it
 * takes [width] by [height] pixels. [draw] paints it in its own coordinates, with 0,0 at that
 * corner.
 */
abstract class Sticker {
    var x = 0f
    var y = 0f
    var width = 0
        /**
         * Only subclasses size themselves; x and y stay public so the view can place and drag the
         * sticker.
         */
        protected set
    var height = 0
        protected set

    /**
     * A new RectF on each read, so changing it never moves the sticker.
     */
    val bounds: RectF
        get() = RectF(x, y, x + width, y + height)

    fun contains(px: Float, py: Float) = bounds.contains(px, py)

    abstract fun draw(canvas: Canvas)
}
