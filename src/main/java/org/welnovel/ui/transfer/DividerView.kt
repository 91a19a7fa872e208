/*
 * Draws a one-pixel line in a theme color along the bottom edge of a FrameLayout.
 */
package org.welnovel.ui.transfer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.FrameLayout
import org.welnovel.ui.ActionBar.Theme

class DividerView : FrameLayout {
    /**
     * Guards the paint setup in onDraw, so the theme color is read only on the first draw.
     */
    var drawn: Boolean = false
    val paint = Paint()

    /**
     * A FrameLayout skips onDraw unless setWillNotDraw(false) is called.
     */
    constructor(context: Context) : super(context) { setWillNotDraw(false) }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!drawn) {
            drawn = true
            paint.isAntiAlias = true
            paint.strokeWidth = 1f
            paint.color = Theme.getColor("key_dayededed_night414141")
        }
        canvas.drawLine(0f, height.toFloat(), width.toFloat(), height.toFloat(), paint)
    }
}
