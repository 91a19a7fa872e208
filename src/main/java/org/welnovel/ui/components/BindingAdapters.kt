/*
 * Supplies data binding adapters that map layout attributes onto setters for images, backgrounds,
 * a text banner, a chart, a RecyclerView and compound drawables. The binding framework calls each
 * top-level function with the view and the bound value whenever that value changes. None of them
 * keeps state between calls. The JvmName gives Java callers one fixed class name for these
 * functions.
 */
@file:JvmName("BindingAdapters")

package org.welnovel.ui.components

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.util.Consumer
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import org.welnovel.messenger.AndroidUtilities
import org.welnovel.ui.wallet.model.CoinDetail
import org.welnovel.ui.wallet.view.ChartView
import org.welnovel.ui.wallet.view.TextBannerView

import tadb.knyvzmmx.frflxcfwv.R

@BindingAdapter("imgUrl")
fun setImageUrl(imageView: BackupImageView, url: String?) {
    // A null or empty URL returns before anything is set, so the view keeps whatever image and
    // radius it already had.
    if (url.isNullOrEmpty()) return
    imageView.setRoundRadius(AndroidUtilities.dp(6f))
    imageView.setImage(url, null, null)
}

@BindingAdapter("bgColor")
fun setViewBackgroundColor(traceView: View, color: Int) {
    traceView.setBackgroundColor(color)
}

@BindingAdapter("bgRes")
fun setViewBackgroundRes(traceView: View, resId: Int) {
    traceView.setBackgroundResource(resId)
}

@BindingAdapter("looperRes")
@SuppressLint("RtlHardcoded")
fun setLooperItems(looperView: TextBannerView, res: ArrayList<CoinDetail.Banner.Item>) {
    // mutate() gives this banner its own drawable state, so changes made through it do not spread
    // to other users of the same resource.
    val dot = looperView.context.resources.getDrawable(R.drawable.btn_dw_home_ad).mutate()
    looperView.setItems(res, dot, 12, 3)
}

@BindingAdapter("looperClick")
fun setLooperClickListener(looperView: TextBannerView, click: Consumer<String>) {
    // Only the clicked item's string reaches the consumer; the position is dropped.
    looperView.setItemOnClickListener { item, position ->
        click.accept(item)
    }
}

@BindingAdapter("looperInterval")
fun setLooperInterval(looperView: TextBannerView, interval: Int) {
    looperView.setInterval(interval)
}

@BindingAdapter("bgDrawable")
fun setViewBackgroundDrawable(traceView: View, res: Drawable) {
    traceView.setBackground(res)
}

@BindingAdapter("bgSelector")
fun setBackgroundSelector(traceView: View, res: StateListDrawable) {
    traceView.setBackgroundDrawable(res)
}

@BindingAdapter("chartData")
fun setChartData(chartView: ChartView, data: CoinDetail.ChartData) {
    chartView.setData(data)
}

@BindingAdapter("chartColor")
fun setChartColor(chartView: ChartView, color: Int) {
    chartView.setColor(color)
}

@BindingAdapter("chartGradient")
fun setChartGradient(chartView: ChartView, resId: Int) {
    // The gradient becomes the chart view's own background resource; the chart's data and color
    // are left alone.
    chartView.setBackgroundResource(resId)
}

@BindingAdapter("imgClick")
fun setImageClickListener(imageView: BackupImageView, click: Consumer<View>) {
    imageView.setOnClickListener {
        // The consumer receives the bound image view itself.
        click.accept(imageView)
    }
}

@BindingAdapter("imageStroke")
fun setImageStroke(imageView: BackupImageView, stroke: Boolean) {
    imageView.setStroke(stroke)
}

@BindingAdapter("imageBitmap")
fun setImageBitmap(imageView: ImageView, bitmap: Bitmap?) {
    imageView.setImageBitmap(bitmap)
}

@BindingAdapter("adapter")
fun setRecyclerAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
    // A null adapter is ignored, so a RecyclerView that already has an adapter keeps it.
    adapter?.let {
        recyclerView.setAdapter(adapter)
    }
}

@BindingAdapter("drawableEnd")
fun setDrawableEnd(textView: TextView, drawable: Drawable?) {
    // compoundDrawables lists left, top, right and bottom. Slots 0, 1 and 3 are passed back, so
    // only the end drawable is replaced, and a null drawable clears it.
    val drawables = textView.compoundDrawables
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
        drawables[0], drawables[1],
        drawable,
        drawables[3]
    )
}

@BindingAdapter("imageDrawable")
fun setImageDrawable(imageView: ImageView, drawable: Drawable?) {
    imageView.setImageDrawable(drawable)
}
