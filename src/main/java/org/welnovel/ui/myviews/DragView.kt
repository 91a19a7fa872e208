/*
 * A FrameLayout the user drags with a finger. On release it is clamped to the screen width and to
 * a band that starts at topBound and is areaHeight tall, then animated to an edge chosen by
 * slideMode. onInterceptTouchEvent takes the gesture from children once it passes the touch slop,
 * or at once if it starts during a docking animation. onTouchEvent then moves the view with
 * layout(). When an animation ends, new layout params keep the docked position and listener is
 * told.
 */
package org.welnovel.ui.myviews

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import kotlin.math.abs

class DragView : FrameLayout {

    private val logTag = "DragView-"

    companion object {
        const val STATE_NONE = 0
        const val STATE_DRAGGING = 1
        const val STATE_SLIDE_LEFT = 2
        const val STATE_SLIDE_RIGHT = 3
        const val STATE_SLIDE_TOP = 4
        const val STATE_SLIDE_BOTTOM = 5
    }

    /**
     * Called when each docking animation ends; after vertical docking, the flag means the view
     * docked at the top.
     */
    var listener: SlideListener? = null

    // 屏幕宽度
    private val screenWidth: Int
        get() = context.resources.displayMetrics.widthPixels

    // 可移动区域的高度
    var areaHeight: Int = 0

    // 移动区域顶部边界，距离屏幕顶部的截止位置
    var topBound: Int = 0
    // 移动到边界的边距
    var edgeMargin = 0

    // 移动到边界后吸边类型：1 左，2 右，3 垂直，其余按位置水平吸边
    var slideMode = 0

    /**
     * Raw coordinates of the last handled event, used as the baseline for move deltas. The
     * intercept branch also sets them, so a drag taken from a child, whose ACTION_DOWN never
     * reached onTouchEvent here, measures its first delta from the last intercepted position.
     */
    private var lastRawY: Int = 0
    private var lastRawX: Int = 0
    var touchStartX = 0f
    var touchStartY = 0f
    var isDragging = false
    var isDisabled = false
    /**
     * True from the start of a docking animation until its end; a touch that goes down meanwhile
     * is intercepted at once.
     */
    var isAnimating = false

    interface SlideListener {
        fun onSlideFinished(isLeft: Boolean)
    }

    constructor(context: Context) : super(context, null)

    /**
     * 水平方向吸边
     */
    private fun animateSlideHorizontal(view: View, startX: Int, isLeft: Boolean) {
        // Example: screenWidth 1080, width 200 and edgeMargin 20 give 20 on the left and 860 on
        // the right.
        val destination: Int  // 停靠位置
        if (isLeft) {
            destination = edgeMargin
        } else {
            destination = screenWidth -  width - edgeMargin
        }
        Log.d(logTag, "animSlideHorizontal " + top + "  ")
        // Each frame moves the view with layout() only; the overshoot interpolator passes the
        // destination briefly before settling.
        val holderAnimation = ValueAnimator.ofInt(startX, destination)
        holderAnimation.addUpdateListener { updateHorizontalPosition(view, it) }
        holderAnimation.interpolator = OvershootInterpolator()
        holderAnimation.start()
        isAnimating = true

        holderAnimation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {

                // Bounds set by layout() are lost on the parent's next layout pass, so the docked
                // place goes into new params: gravity picks the side, and the current top becomes
                // topMargin.
                val rs = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                rs.topMargin = top
                if (isLeft) {
                    rs.gravity = Gravity.START
                    rs.marginStart = edgeMargin
                } else {
                    rs.gravity = Gravity.END
                    rs.marginEnd = edgeMargin
                }
                layoutParams = rs

                listener?.onSlideFinished(isLeft)
                isAnimating = false
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }

        })
    }

    /**
     * 更新水平位置
     */
    private fun updateHorizontalPosition(view: View, valueAnimator: ValueAnimator) {
        val x = valueAnimator.animatedValue as Int
        val newLeft = x
        val newRight = newLeft + view.width
        layout(newLeft, top, newRight, bottom)
    }


    /**
     * 垂直吸边
     */
    private fun animateSlideVertical(view: View, startY: Int, isTop: Boolean) {
        val destination: Int  // 停靠位置
        if (isTop) {
            destination = topBound + edgeMargin
        } else {
            destination = topBound + areaHeight - height - edgeMargin
        }
        val holderAnimation = ValueAnimator.ofInt(startY, destination)
        holderAnimation.addUpdateListener { updateVerticalPosition(view, it) }
        holderAnimation.interpolator = BounceInterpolator()
        holderAnimation.start()
        isAnimating = true

        holderAnimation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

                // The current left becomes leftMargin; for the top case the margin is edgeMargin
                // from the parent's top, not from topBound.
                val rs = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                rs.leftMargin = left

                if (isTop) {
                    rs.gravity = Gravity.TOP
                    rs.topMargin = edgeMargin
                } else {
                    rs.gravity = Gravity.BOTTOM

                    // If the animation ended on its destination, bottom is topBound + areaHeight -
                    // edgeMargin, so this margin comes to topBound.
                    rs.bottomMargin = bottom - areaHeight + edgeMargin
                }
                layoutParams = rs
                listener?.onSlideFinished(isTop)
                isAnimating = false
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }


        })

    }

    /**
     * 更新垂直位置
     */
    private fun updateVerticalPosition(view: View, valueAnimator: ValueAnimator) {
        val y = valueAnimator.animatedValue as Int
        val newTop = y
        val newBottom = newTop + height
        layout(left, newTop, left + view.width, newBottom)
    }

    /**
     * 根据顶部边界调整顶部边距
     */
    fun updateVisiblePosition(newTop: Int): Int {
        // Clamps a requested top to topBound, stores it as topMargin and returns the top it used;
        // the cast needs FrameLayout.LayoutParams. Gravity is compared whole, so the START or END
        // left by horizontal docking takes the last branch. Example with topBound 100: newTop 50
        // stores 100; newTop 300 stores 200 under TOP gravity, whose margin counts from topBound,
        // and 300 otherwise.
        val layoutParams = layoutParams as FrameLayout.LayoutParams
        if (layoutParams.gravity == Gravity.BOTTOM) {
            return newTop
        }
        Log.d(logTag, "updateVisiblePosition " + top + "  topHeight " + topBound)

        if (newTop < topBound) {
            layoutParams.topMargin = topBound
            return topBound
        } else if (layoutParams.gravity == Gravity.TOP) {
            layoutParams.topMargin = newTop - topBound
            return newTop
        } else {
            layoutParams.topMargin = newTop
            return newTop
        }

    }

    /**
     * Returning true takes the rest of the gesture from children; ancestors are barred from
     * intercepting until UP or CANCEL.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (isDisabled) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = event.rawX
                touchStartY = event.rawY
                isDragging = isAnimating
                // 通知父容器不要拦截touch事件
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Recomputed on each move: either axis travelling the touch slop from the down
                // point starts a drag.
                isDragging = abs(touchStartX - event.rawX) >= ViewConfiguration.get(context).scaledTouchSlop || abs(touchStartY - event.rawY) >= ViewConfiguration.get(context).scaledTouchSlop
                lastRawX = event.rawX.toInt()
                lastRawY = event.rawY.toInt()
            }
            MotionEvent.ACTION_CANCEL -> {
                isDragging = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_UP -> {
                isDragging = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        return isDragging
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        Log.d(logTag, "TOP " + top.toString() + "")
        super.onLayout(changed, left, top, right, bottom)
    }


    /**
     * Always returns true while enabled, so the whole gesture keeps arriving here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isDisabled) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastRawX = event.rawX.toInt()
                lastRawY = event.rawY.toInt()
            }
            MotionEvent.ACTION_MOVE -> {

                // 跟踪手指滑动，更新新的位置
                val dx = event.rawX - lastRawX
                val dy = event.rawY - lastRawY
                layout(left + dx.toInt(), top + dy.toInt(), right + dx.toInt(), bottom + dy.toInt())

                //更新移动后的xy
                lastRawX = event.rawX.toInt()
                lastRawY = event.rawY.toInt()

            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                // Bottom is clamped first, then top, so a view taller than areaHeight ends at
                // topBound. Example: topBound 100, areaHeight 1500, height 200 and bottom 1700
                // give top 1400 and bottom 1600.
                var yTravel = top
                var xTravel = left

                var bottom = this.bottom
                var rigth = right

                if(this.bottom > topBound + areaHeight){
                    yTravel = topBound + areaHeight - height
                    bottom = topBound + areaHeight
                }

                if(yTravel < topBound){
                    bottom = topBound + height
                    yTravel = topBound
                }

                // Left is clamped before right, so a view wider than the screen ends with its
                // right edge at screenWidth.
                if(xTravel < 0){
                    xTravel = 0
                    rigth = width
                }

                if(rigth > screenWidth){
                    xTravel = screenWidth - width
                    rigth = screenWidth
                }

                layout(xTravel, yTravel, rigth, bottom)

                // Mode 1 docks left, 2 docks right, 3 docks to the nearer end of the band, and any
                // other value docks to the nearer side. Example: screenWidth 1080 and width 200
                // give a midpoint of 440, so a left of 500 docks right.
                when (slideMode) {
                    1 ->
                        animateSlideHorizontal(this, xTravel, true)
                    2 ->
                        animateSlideHorizontal(this, xTravel, false)
                    3 ->
                        if (yTravel < (areaHeight - height) / 2 + topBound) {
                            animateSlideVertical(this, yTravel, true)
                        } else {
                            animateSlideVertical(this, yTravel, false)
                        }
                    else ->
                        if (xTravel < (screenWidth - width) / 2) {
                            animateSlideHorizontal(this, xTravel, true)
                        } else {
                            animateSlideHorizontal(this, xTravel, false)
                        }
                }


            }
        }
        return true
    }
}
