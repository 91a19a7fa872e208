/*
 * A frame whose height follows its first child while expanded. It can be shrunk to zero or grown
 * back to the child's height, either at once or with a 200 ms animation. `collapse` and `expand`
 * share one animator and an `animating` flag. Each running animation drives `layoutParams.height`
 * through `updateListener`, and `onMeasure` only wraps the child when neither the flag nor an
 * animation is active.
 */
package org.welnovel.ui.Cells

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class CollapsibleFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the latest collapse or expand animation. Starting a new one cancels a running one
     * first. On Android a cancel also fires `onAnimationEnd`, so the earlier caller's `onEnd`
     * still runs.
     */
    var animator: ValueAnimator? = null
    /**
     * Stays true after a collapse finishes, so later measures keep the zero height instead of
     * wrapping the child. Only `expand` clears it.
     */
    private var animating = false

    /**
     * Each animation frame writes the current height into the layout params and requests layout.
     * For example, a collapse from 120 px passes through values such as 60 before reaching 0.
     */
    val updateListener: ValueAnimator.AnimatorUpdateListener by lazy {
        ValueAnimator.AnimatorUpdateListener {
            val layoutParams = layoutParams
            layoutParams.height = it.animatedValue as Int
            requestLayout()
        }
    }

    // Children get the full width and an unbounded height.
    private fun measureChildrenExactly() {
        measureChildren(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.UNSPECIFIED))
    }

    fun collapse(animate: Boolean, onEnd: () -> Unit) {
        animating = true
        if (animate) {
            animator?.let {
                if (it.isRunning) it.cancel()
            }
            // Animates from the current measured height down to 0.
            animator = ValueAnimator.ofInt(measuredHeight, 0).apply {
                addUpdateListener(updateListener)
                duration = 200L
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        onEnd()
                    }
                })
                start()
            }
        } else {
            layoutParams.height = 0
            requestLayout()
            onEnd()
        }
    }

    open fun expand(animate: Boolean, onEnd: () -> Unit) {
        animating = false
        // With no child there is no target height, so `onEnd` is not called in this case.
        if (childCount <= 0) return
        // Measures the child first so that `getChildAt(0).measuredHeight` below is the child's
        // full unbounded height.
        measureChildrenExactly()
        if (animate) {
            animator?.let {
                if (it.isRunning) it.cancel()
            }
            animator = ValueAnimator.ofInt(measuredHeight, getChildAt(0).measuredHeight).apply {
                addUpdateListener(updateListener)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        onEnd()
                    }
                })
                duration = 200L
                start()
            }
        } else {
            // Even without animation, the next `onMeasure` wraps the child again, because the flag
            // was cleared above.
            layoutParams.height = getChildAt(0).measuredHeight
            requestLayout()
            onEnd()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Wrap the first child unless a collapse has been requested or an animation sets the
        // height.
        if (!animating && animator?.isRunning != true) {
            measureChildrenExactly()
            setMeasuredDimension(measuredWidth, getChildAt(0)?.measuredHeight ?: 0)
        }
    }

}
