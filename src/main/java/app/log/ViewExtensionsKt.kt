/*
 * Small extensions: dp-to-pixel conversion by display density, walking a view's context wrappers
 * to its ShadowActivity, copying a ViewGroup's children into a list, and comparing Calendars by
 * day.
 */
package app.log

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import com.tencent.shadow.core.runtime.ShadowActivity
import java.util.Calendar

/**
 * 将dp转换为px
 */
fun Context.dpToPx(dp: Float): Int {
    // toInt truncates, so 1.5 dp at density 2.0 gives 3 px, while 0.4 dp gives 0 because 0.8 is
    // cut down.
    return dpToPxFloat(dp).toInt()
}

fun Context.dpToPxFloat(dp: Float): Float {
    return resources.displayMetrics.density * dp
}

/**
 * 获取直接包含此View的Activity
 */
fun View.findActivity(): ShadowActivity? {
    var context: Context? = this.context
    // Unwraps baseContext layer by layer and gives null once a context that is not a wrapper is
    // reached.
    while (context is ContextWrapper) {
        if (context is ShadowActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun ViewGroup.getChildViews(): ArrayList<View> {
    val result = arrayListOf<View>()
    for (i in 0 until this.childCount) {
        result.add(getChildAt(i))
    }
    return result
}

/**
 * Compares year, month and day of month only, each read in its own Calendar's time zone.
 */
fun Calendar.isSameDay(other: Calendar): Boolean {
    return this.get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
            this.get(Calendar.MONTH) == other.get(Calendar.MONTH) &&
            this.get(Calendar.DAY_OF_MONTH) == other.get(Calendar.DAY_OF_MONTH)
}
