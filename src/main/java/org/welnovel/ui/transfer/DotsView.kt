/*
 * Draws three small filled dots in a horizontal row, centred across the view's width at 90 dp from
 * the top.
 */
package org.welnovel.ui.transfer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.FrameLayout
import org.welnovel.messenger.AndroidUtilities

class DotsView : FrameLayout {
    var drawn: Boolean = false
    val paint = Paint()

    /**
     * setWillNotDraw(false) is required, or the FrameLayout never calls onDraw.
     */
    constructor(context: Context) : super(context) { setWillNotDraw(false) }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!drawn) {
            paint.isAntiAlias = true
            paint.style = Paint.Style.FILL
            paint.strokeWidth = 5f
            paint.color = -0x1
        }
        // The radius and the 30-pixel spacing are raw pixels, while the height is scaled with dp.
        // For a view 200 pixels wide, the dots sit at x = 70, 100 and 130.
        canvas.drawCircle(width / 2f, AndroidUtilities.dp(90f).toFloat(), 5f, paint)
        canvas.drawCircle(width / 2f + 30, AndroidUtilities.dp(90f).toFloat(), 5f, paint)
        canvas.drawCircle(width / 2f - 30, AndroidUtilities.dp(90f).toFloat(), 5f, paint)
    }
}
