/*
 * A View that clears a circle or a rounded rectangle out of its canvas, sized to its own bounds.
 * onSizeChanged stores the size, centres the circle and sets its radius to half the width. onDraw
 * then chooses the shape to draw with the current settings. Each setter calls invalidate, so a
 * change shows on the next frame.
 */
package org.welnovel.ui.userguidance

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.util.Log

/**
 * User　guidance　display　class
 */
class SpotlightView : View {

    companion object {
        /**圆形区域*/
        const val SHAPE_CIRCLE = 0
        /**圆角方形*/
        const val SHAPE_ROUND_RECT = 1
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    val TAG = "SpotlightView"

    private var cx = 0f
    private var cy = 0f
    private var mWidth = 0
    private var mHeight = 0
    /**
     * Replaced by half the width on every size change, so 50 is used only before the first layout.
     */
    private var radius = 50f
    private var corner = 20f
    private var shape = SHAPE_CIRCLE
    private var rect: RectF? = null


    /**
     * With the CLEAR mode set while drawing, covered pixels become transparent, so the white
     * colour has no effect; FILL makes the whole shape clear, not just its outline.
     */
    private val mPaint = Paint().apply {
        strokeWidth = 5f
        style = Paint.Style.FILL
        color = Color.WHITE
        isAntiAlias = true
        isDither = true
    }

    fun getPaint(): Paint {
        return mPaint
    }

    private fun drawCircle(canvas: Canvas?) {
        canvas?.run {
            // Set again on every draw, so any mode set through getPaint is overwritten.
            mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            drawCircle(cx, cy, radius, mPaint)
        }
    }

    private fun drawRoundRect(canvas: Canvas?) {
        canvas?.run {
            mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            // Spans the whole view, so only the corners, rounded by corner, stay uncleared.
            val roundRect = RectF(0f, 0f, mWidth.toFloat(), mHeight.toFloat())
            rect = roundRect
            drawRoundRect(roundRect, corner, corner, mPaint)
        }
    }

    private fun setRadius(radius: Float) {
        this.radius = radius
        invalidate()
    }

    fun setCornerRadius(corner: Float) {
        this.corner = corner
        invalidate()
    }

    fun setShape(shape: Int) {
        this.shape = shape
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Any other shape value draws nothing.
        when (shape) {
            SHAPE_CIRCLE -> drawCircle(canvas)
            SHAPE_ROUND_RECT -> drawRoundRect(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
        // Example: w=200, h=100 gives cx=100, cy=50 and radius 100, so the circle spills past the
        // top and bottom edges and is clipped there.
        cx = w / 2f
        cy = h / 2f
        setRadius(w / 2f)

        Log.d(TAG, "mWidth:$mWidth")
        Log.d(TAG, "mHeight:$mHeight")
        Log.d(TAG, "cx:$cx")
        Log.d(TAG, "cy:$cy")
    }
}
