/*
 * Draws a sort indicator made of two triangles, one pointing up at the top of the bounds and one
 * pointing down at the bottom. onBoundsChange rebuilds both paths whenever the size changes. draw
 * then fills them with a single shared paint whose color is set before each path, choosing which
 * triangle is highlighted from direction. Alpha and color filters are ignored, and the intrinsic
 * size simply reports the current bounds.
 */
package org.welnovel.ui.myviews

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class SortArrowDrawable : Drawable() {

    /**
     * Each draw call reads this value. STATE_UP and STATE_DOWN highlight one triangle, and any
     * other value draws both dimmed.
     */
    var direction = STATE_NONE
    /**
     * upColor is the highlight color and downColor the dimmed color, whichever triangle each one
     * ends up on.
     */
    var upColor = 0xFF323232.toInt()
    var downColor = 0xFFB2B2B2.toInt()
    /**
     * PaintFactory serves as the lazy initializer, so the Paint is created on the first draw and
     * then reused.
     */
    private val paintLazy = lazy(PaintFactory)
    private val upPath = Path()
    private val downPath = Path()

    companion object {
        const val STATE_NONE = 0
        const val STATE_UP = 1
        const val STATE_DOWN = -1
    }

    private object PaintFactory : () -> Paint {
        override fun invoke(): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.GRAY
        }
    }

    private fun drawUpHighlighted(canvas: Canvas) {
        paint.color = upColor
        canvas.drawPath(upPath, paint)

        paint.color = downColor
        canvas.drawPath(downPath, paint)
    }

    /**
     * The colors are swapped relative to drawUpHighlighted, so the lower triangle gets the
     * highlight color.
     */
    private fun drawDownHighlighted(canvas: Canvas) {
        paint.color = downColor
        canvas.drawPath(upPath, paint)

        paint.color = upColor
        canvas.drawPath(downPath, paint)
    }

    private fun drawNeutral(canvas: Canvas) {
        paint.color = downColor
        canvas.drawPath(upPath, paint)
        canvas.drawPath(downPath, paint)
    }

    private val paint: Paint get() = paintLazy.value

    override fun draw(canvas: Canvas) {
        when (direction) {
            STATE_UP -> drawUpHighlighted(canvas)
            STATE_DOWN -> drawDownHighlighted(canvas)
            else -> drawNeutral(canvas)
        }
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    /**
     * Because this returns the bounds, the size is 0 until bounds are set.
     */
    override fun getIntrinsicHeight(): Int = bounds.height()

    override fun getIntrinsicWidth(): Int = bounds.width()

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * For bounds 20x30 at the origin, the up triangle has its apex at (10,0) and its base at y=12.
     * The down triangle has its apex at (10,30) and its base at y=18, which leaves a gap between
     * the two.
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        upPath.rewind()
        upPath.moveTo(bounds.centerX().toFloat(), 0F)
        upPath.lineTo(0F, bounds.height() * 0.4f)
        upPath.lineTo(bounds.width().toFloat(), bounds.height() * 0.4f)
        upPath.lineTo(bounds.centerX().toFloat(), 0F)

        downPath.rewind()
        downPath.moveTo(bounds.centerX().toFloat(), bounds.height().toFloat())
        downPath.lineTo(0F, bounds.height() * 0.6f)
        downPath.lineTo(bounds.width().toFloat(), bounds.height() * 0.6f)
        downPath.lineTo(bounds.centerX().toFloat(), bounds.height().toFloat())
    }
}
