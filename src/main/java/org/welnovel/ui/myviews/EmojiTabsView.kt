package org.welnovel.ui.myviews

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * The emoji keyboard's pages, one a category, swiped sideways; it tells a listener of the page
 * shown.
 */
class EmojiTabsView(context: Context) : FrameLayout(context) {

    private val pager = ViewPager(context)
    private var pageChangeListener: ((Int) -> Unit)? = null

    init {
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = PAGES

            override fun isViewFromObject(view: View, item: Any) = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = TextView(container.context)
                page.gravity = Gravity.CENTER
                page.text = (position + 1).toString()
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                pageChangeListener?.invoke(position)
            }
        })
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setHeaderCallback(callback: ((Any?) -> Unit)?) {
    }

    fun setPageChangeListener(listener: (Int) -> Unit) {
        pageChangeListener = listener
    }

    /** Whether the pages are laid out and can be shown. */
    fun isReady() = pager.childCount > 0

    fun scrollToPage(page: Int) {
        if (page < PAGES) {
            pager.currentItem = page
        }
    }

    companion object {
        const val PAGES = 9
    }
}
