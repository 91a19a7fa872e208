/*
 * Wraps an ImageReceiver as a Drawable that shows its image clipped to a circle. The parent view
 * is set as the callback, so the invalidateSelf call in loadImage redraws that view. Each bounds
 * change resizes and repositions the receiver before draw hands it the canvas.
 */
package org.welnovel.ui.components

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import org.welnovel.messenger.ImageReceiver

class CircleImageDrawable @JvmOverloads constructor(parentView: View) : Drawable() {

    val imageReceiver = ImageReceiver()

    init {
        callback = parentView
    }

    fun loadImage(fileName: String, scale: Float) {
        imageReceiver.setImage(fileName, scale)
        invalidateSelf()
    }

    fun setAnimating(enable: Boolean) {
        imageReceiver.setAnimating(enable)
    }

    /**
     * Alpha and color filters are ignored.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setBounds(bounds: Rect) {
        this.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    override fun setColorFilter(cf: ColorFilter?) {}

    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }

    override fun draw(canvas: Canvas) {
        imageReceiver.draw(canvas)
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)

        val width = bounds.width()
        val height = bounds.height()

        imageReceiver.setWidth(width)
        imageReceiver.setHeight(height)
        // The radius is half the shorter side: 80×60 bounds give 30, and square bounds therefore
        // give a full circle.
        imageReceiver.setRoundRadius(Math.min(width, height) / 2)
        imageReceiver.setImageCoords(
            left,
            top,
            width,
            height
        )
    }
}
