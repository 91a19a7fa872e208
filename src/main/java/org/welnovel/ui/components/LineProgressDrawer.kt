/*
 * Draws a horizontal progress bar onto a host view's canvas. setBounds places the bar,
 * setTargetProgress sets a new goal, and each draw call moves the fill toward that goal over 300
 * ms. Once the fill reaches 1, it fades out over 200 ms. No fill is drawn until a target is set,
 * because targetProgress starts at -1. Each draw step posts another invalidate while progress is
 * below 1 or the bar is still fading.
 */
package org.welnovel.ui.components

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import org.welnovel.messenger.AndroidUtilities

class LineProgressDrawer(parent: View) {

    private val host = parent

    // 进度条上次更新时间
    private var lastTime: Long = 0
    private var elapsedTime: Long = 0
    private var progress = 0f
    private var startProgress = 0f
    /**
     * -1 means no target yet; while it holds, draw paints only the background and skips the fill
     * and animation.
     */
    private var targetProgress = -1f

    private val bounds = RectF()

    private var alpha = 1f

    private val bgPaint = Paint()
    private val progressPaint = Paint()


    private fun invalidateBounds() {
        val offset = AndroidUtilities.dp(2f)
        host.postInvalidate(
            (bounds.left.toInt() - offset),
            (bounds.top.toInt() - offset),
            (bounds.right.toInt() + offset * 2),
            (bounds.bottom.toInt() + offset * 2))
    }

    private fun animate(animated: Boolean) {
        val newTime = System.currentTimeMillis()
        // On the first call dt is 0, so a long gap before the first frame cannot make the bar
        // jump.
        val dt = if (lastTime == 0L) 0L else newTime - lastTime
        lastTime = newTime
        if (animated) {
            if (progress != 1f) {
                val progressDiff = targetProgress - startProgress
                if (progressDiff > 0) {
                    elapsedTime += dt
                    if (elapsedTime >= 300) {
                        progress = targetProgress
                        startProgress = progress
                        elapsedTime = 0
                    } else {
                        // Example: going from 0 toward 0.5, after 150 ms progress is 0.5 times the
                        // interpolator's value at 0.5.
                        progress = startProgress + progressDiff * AndroidUtilities.interpolator.getInterpolation(elapsedTime.toFloat() / 300)
                    }
                }
                invalidateBounds()
            }
            if (progress >= 1f) {
                if (alpha != 0f) {
                    // Alpha drops by dt/200, so a 16 ms frame removes 0.08 and the whole fade
                    // takes about 200 ms.
                    alpha -= dt.toFloat() / 200f
                    if (alpha < 0f) {
                        alpha = 0f
                    }
                    invalidateBounds()
                }
            }
        }
    }

    fun draw(canvas: Canvas) {
        canvas.drawRect(bounds.left, bounds.top + AndroidUtilities.dp(0.5f), bounds.right, bounds.bottom - AndroidUtilities.dp(0.5f), bgPaint)
        if (targetProgress != -1f) {
            progressPaint.setAlpha((alpha * 255).toInt())
            val progressRight = bounds.left + (bounds.right - bounds.left) * progress
            canvas.drawRect(bounds.left, bounds.top + 0.3f, progressRight, bounds.bottom - 0.3f, progressPaint)
            animate(true)
        }
    }

    /**
     * 设置背景色
     */
    fun setPaintColor(color: Int) {
        bgPaint.isAntiAlias = true
        bgPaint.color = color
    }

    /**
     * 设置进度
     */
    fun setTargetProgress(value: Float) {
        // A lower value jumps straight down and restores full opacity; a higher value animates
        // from the current progress.
        if (progress > value) {
            progress = value
            alpha = 1f
        }
        startProgress = progress
        targetProgress = value
        elapsedTime = 0
        invalidateBounds()
    }

    /**
     * 设置大小
     */
    fun setBounds(l: Int, t: Int, r: Int, b: Int) {
        bounds.set(l.toFloat(), t.toFloat(), r.toFloat(), b.toFloat())
        progressPaint.setColor(Color.parseColor("#83D679"))
    }
}
