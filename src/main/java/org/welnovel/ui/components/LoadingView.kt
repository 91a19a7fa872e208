package org.welnovel.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * A spinner over the page while a request runs; hidden until showLoading.
 */
class LoadingView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    init {
        addView(ProgressBar(context), LayoutHelper.createFrame(48, 48, Gravity.CENTER))
        visibility = GONE
        isClickable = true
    }

    fun showLoading() {
        visibility = VISIBLE
    }

    fun hideLoading() {
        visibility = GONE
    }
}
