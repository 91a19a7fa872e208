/*
 * A web view that passes every scroll position change to one optional listener after the base
 * handling runs; setting a new listener replaces the previous one.
 */
package org.welnovel.ui.components

import android.content.Context
import com.tencent.shadow.core.runtime.ShadowWebView

class ScrollWebView(context: Context) : ShadowWebView(context) {

    open interface OnScrollListener {
        fun onScrolled(x: Int, y: Int, oldx: Int, oldy: Int)
    }

    private var scrollListener: OnScrollListener? = null

    fun setScrollListener(scrollListener: OnScrollListener) {
        this.scrollListener = scrollListener
    }

    override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
        super.onScrollChanged(x, y, oldx, oldy)
        scrollListener?.onScrolled(x, y, oldx, oldy)
    }
}
