package org.welnovel.ui.wallet.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.ui.wallet.model.CoinDetail

/**
 * A coin's price line: the chart's prices across the width, the lowest at the bottom.
 */
class ChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var prices: List<Double> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = AndroidUtilities.dp(1.5f).toFloat()
    }

    fun setData(data: CoinDetail.ChartData) {
        prices = data.prices
        invalidate()
    }

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (prices.size < 2) {
            return
        }
        val low = prices.minOrNull()!!
        val range = (prices.maxOrNull()!! - low).takeIf { it > 0 } ?: 1.0
        val path = Path()
        prices.forEachIndexed { i, price ->
            val x = width * i / (prices.size - 1f)
            val y = (height - (price - low) / range * height).toFloat()
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        canvas.drawPath(path, paint)
    }
}
