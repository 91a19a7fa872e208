/*
 * A round checkable view: setChecked stores the flag and animates a progress value toward 1
 * (checked) or 0 over 300 ms. onDraw layers a filled disc, a ring coloured by the checked state
 * and a centre dot scaled by that progress. Its geometry comes from onMeasure, so drawing depends
 * on a prior measure pass.
 */
package org.welnovel.ui.components

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Checkable
import org.welnovel.ui.ActionBar.Theme

class CircleCheckBox @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr), Checkable {

    private var checked = false
    private var radius = 0f
    private var innerRadius = 0f
    private var strokeWidth = 0f
    private var centerX = 0f
    private var centerY = 0f
    private var progress = 0f
    private var uncheckedColor = 0
    private var checkedBackgroundColor = 0
    private var checkColor = 0

    private val paint = Paint()

    // Created on first use with no values, so animateTo must supply the range before each start.
    // Each frame copies the animated value into progress and redraws.
    private val animator: ValueAnimator by lazy {
        ValueAnimator.ofFloat().apply {
            duration = 300
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
        }
    }

    init {
        paint.isAntiAlias = true
        uncheckedColor = Theme.getColor("checkboxSquareUnchecked")
        checkedBackgroundColor = Theme.getColor("checkboxSquareBackground")
        checkColor = Theme.getColor("checkboxSquareCheck")
        paint.setColor(uncheckedColor)
    }

    private fun animateTo(checked: Boolean) {
        // Cancelling first and starting from the current progress lets a toggle during an
        // animation reverse smoothly instead of jumping to an end value.
        animator.cancel()
        animator.setFloatValues(progress, if (checked) 1f else 0f)
        animator.start()
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun onDraw(canvas: Canvas) {
        if (visibility != View.VISIBLE) {
            return
        }
        paint.color = checkColor
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 0f
        canvas.drawCircle(centerX, centerY, radius, paint)

        // The ring is stroked at radius minus half the stroke width, so its outer edge stays
        // inside the disc. The centre dot below reuses this colour.
        paint.color = if (checked) checkedBackgroundColor else uncheckedColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        canvas.drawCircle(centerX, centerY, radius - strokeWidth / 2, paint)

        paint.style = Paint.Style.FILL
        paint.strokeWidth = 0f
        canvas.drawCircle(centerX, centerY, innerRadius * progress, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: a measured size of 48 x 40 px gives radius 20, stroke 4, dot radius 10 and
        // centre (24, 20).
        radius = Math.min(measuredWidth, measuredHeight) / 2f
        strokeWidth = radius * 0.2f
        innerRadius = radius * 0.5f
        centerX = measuredWidth / 2f
        centerY = measuredHeight / 2f
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        animateTo(checked)
        invalidate()
    }

    override fun toggle() {
        setChecked(!checked)
    }
}
