package org.welnovel.ui.wallet.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.ui.wallet.model.CoinDetail

/**
 * The announcements, one line at a time behind a dot, each shown for the interval; a tap hands on
 * the page of the one shown.
 */
class TextBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    private var items: List<CoinDetail.Banner.Item> = emptyList()
    private var interval = 3000
    private var position = 0
    private val next = Runnable { show(position + 1) }

    init {
        setSingleLine()
        gravity = Gravity.CENTER_VERTICAL
        setOnClickListener { items.getOrNull(position)?.let { listener?.invoke(it.url, position) } }
    }

    private var listener: ((String, Int) -> Unit)? = null

    fun setItems(list: List<CoinDetail.Banner.Item>, dot: Drawable, textSizeSp: Int, dotPaddingDp: Int) {
        items = list
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp.toFloat())
        setCompoundDrawablesRelativeWithIntrinsicBounds(dot, null, null, null)
        compoundDrawablePadding = AndroidUtilities.dp(dotPaddingDp.toFloat())
        show(0)
    }

    fun setItemOnClickListener(listener: (String, Int) -> Unit) {
        this.listener = listener
    }

    fun setInterval(interval: Int) {
        this.interval = interval
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (items.size > 1) {
            AndroidUtilities.cancelRunOnUIThread(next)
            AndroidUtilities.runOnUIThread(next, interval.toLong())
        }
    }

    override fun onDetachedFromWindow() {
        AndroidUtilities.cancelRunOnUIThread(next)
        super.onDetachedFromWindow()
    }

    private fun show(index: Int) {
        AndroidUtilities.cancelRunOnUIThread(next)
        if (items.isEmpty()) {
            text = ""
            return
        }
        position = index % items.size
        text = items[position].text
        if (items.size > 1) {
            AndroidUtilities.runOnUIThread(next, interval.toLong())
        }
    }
}
