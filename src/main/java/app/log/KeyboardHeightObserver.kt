/*
 * Resizes an activity's first content child so it fits above the soft keyboard. attach builds an
 * observer that registers a global layout listener on that child. On each layout pass the listener
 * measures the visible frame bottom plus the status bar height. When that value has changed since
 * the last pass, it sets the child's height to either the visible area or the full root height and
 * requests a new layout. Nothing else keeps a reference to the observer; the listener lambda holds
 * it.
 */
package app.log

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import com.tencent.shadow.core.runtime.ShadowActivity
import com.web.browser.AppContextHolder

class KeyboardHeightObserver private constructor(activity: ShadowActivity) {
    private var layoutParams: FrameLayout.LayoutParams? = null
    private var childView: View? = null
    private var lastVisibleHeight: Int = 0

    init {
        // The content frame must exist and have a child, or the later uses of childView fail.
        val contentView = activity.findViewById<FrameLayout>(android.R.id.content)!!
        childView = contentView.getChildAt(0)
        childView?.viewTreeObserver?.addOnGlobalLayoutListener { adjustContentHeight() }
        layoutParams = childView?.layoutParams as FrameLayout.LayoutParams?
    }

    private fun getVisibleHeight(): Int {
        val windowVisibleDisplayFrame = Rect()
        childView!!.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame)
        return windowVisibleDisplayFrame.bottom + AppContextHolder.getStatusBarHeight()
    }

    private fun adjustContentHeight() {
        val visibleHeight = getVisibleHeight()
        // Skipping unchanged values stops each requestLayout from setting the height again on the
        // layout pass it triggers.
        if (visibleHeight != lastVisibleHeight) {
            val totalHeight = childView!!.rootView.height
            // For example, a root of 2000 and a visible height of 1200 give a difference of 800.
            // That is above 2000/4 = 500, so the height becomes 1200. A difference of 100 keeps
            // the full 2000.
            val heightDifference = totalHeight - visibleHeight
            // 估计键盘高度
            if (heightDifference > totalHeight / 4) {
                // 键盘可见
                layoutParams?.height = totalHeight - heightDifference
            } else {
                // 键盘隐藏
                layoutParams?.height = totalHeight
            }
            childView!!.requestLayout()
            lastVisibleHeight = visibleHeight
        }
    }

    companion object {
        fun attach(activity: ShadowActivity) {
            KeyboardHeightObserver(activity)
        }
    }

}
