/*
 * Draws a filled wave rotated 135 degrees and a rounded square turned 45 degrees whose left edge
 * drifts back and forth. onMeasure sets the paint and the wave and square geometry, so it must run
 * before the first draw. Each onDraw shifts the wave phase and the square by one step and posts
 * another invalidate, so the view keeps animating while it is drawn.
 */
package org.welnovel.ui.nearby

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.ui.ActionBar.Theme

class NearByWaveView : View {

    // 绘制波的画笔
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 波峰的高度
    private var waveAmplitude = 90f
    // 屏幕的宽度
    private var screenWidth = AndroidUtilities.displayMetrics.widthPixels
    // 波浪图中的宽度，一个峰宽+一个谷宽
    private var waveWidth: Int = 0
    // 波浪图中心所在y轴的位置
    private var waveCenterY: Float = 0.toFloat()

    // 波向右移动的偏移量
    private var wavePhase: Float = 0.toFloat()

    private val indicatorRect = RectF()
    private var rectSize: Int = AndroidUtilities.dp(380f)

    private var rightBound: Int = AndroidUtilities.dp(275f)
    private var leftBound: Int = AndroidUtilities.dp(265f)

    private var cornerRadius: Float = AndroidUtilities.dp(50f).toFloat()

    private var moveDirection: Int = -1

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)



    // 构建波浪图路径
    private fun buildWavePath(): Path {

        // The path starts one and a half wave widths left of the origin and adds five half-wave
        // quadratic segments. Each control point sits a quarter width in, and all are shifted by
        // wavePhase. Closing through the view's bottom corners fills the area below the curve.
        val halfWidth = waveWidth / 2f
        val wavePath = Path()
        wavePath.moveTo(-halfWidth * 3, waveCenterY)

        for (i in -3 until 2) {
            // 加上偏移量实现平移
            wavePath.quadTo(i * halfWidth + halfWidth / 2 + wavePhase, computeWaveY(i).toFloat(), i * halfWidth + halfWidth + wavePhase, waveCenterY)
        }

        wavePath.lineTo(width.toFloat(), height.toFloat())
        wavePath.lineTo(0f, height.toFloat())
        wavePath.close()

        return wavePath
    }

    /**
     * 计算每个拐点Y轴的位置
     */
    private fun computeWaveY(num: Int): Int {

        val controllPointer: Float

        // Kotlin keeps the sign of %, so -3 % 2 is -1, not 0. Negative odd indices still fall to
        // the else branch and curve upward, since y grows downward.
        if (num % 2 == 0)
            controllPointer = waveCenterY + waveAmplitude
        else
            controllPointer = waveCenterY - waveAmplitude

        return controllPointer.toInt()
    }

    private fun advanceWave() {
        wavePhase += 3f
        // A peak and a trough together span waveWidth, so the shape repeats every waveWidth and
        // the reset to 0 barely shifts it.
        if (wavePhase > waveWidth)
            wavePhase = 0f
        // The square moves one pixel per frame, starting at rightBound and heading left, and turns
        // back once its left edge leaves the range leftBound to rightBound.
        indicatorRect.left += moveDirection
        if(indicatorRect.left > rightBound || indicatorRect.left < leftBound)
            moveDirection = -moveDirection

        postInvalidate()
    }


    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // 以中心点为起点旋转135度
        canvas.rotate(135f,screenWidth /2f,screenWidth / 2f)
        // 绘制波浪
        canvas.drawPath(buildWavePath(), paint)
        canvas.restore()


        canvas.save()
        // 以中心点为起点旋转45度
        canvas.rotate(45f,indicatorRect.left + indicatorRect.width() / 2 ,indicatorRect.top + indicatorRect.height() / 2)
        // 绘制正方形
        canvas.drawRoundRect(indicatorRect,cornerRadius,cornerRadius,paint)
        canvas.restore()

        advanceWave()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), View.getDefaultSize(suggestedMinimumHeight, heightMeasureSpec))
        paint.setColor(Theme.getColor("key_nearbyWaveDefault"))
        paint.style = Paint.Style.FILL

        // 一个周期长度为屏幕宽度的1.5倍
        waveWidth = (1.5 * screenWidth).toInt()
        waveCenterY = screenWidth / 2f

        // 初始化正方形的左右两边的开始位置
        indicatorRect.left = rightBound.toFloat()
        indicatorRect.bottom = AndroidUtilities.displaySize.y.toFloat()
        indicatorRect.top = indicatorRect.bottom - rectSize
        indicatorRect.right = rightBound + rectSize.toFloat()

    }
}
