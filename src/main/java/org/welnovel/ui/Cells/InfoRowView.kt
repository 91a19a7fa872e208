/*
 * A footer-style row with a title on the left and a value on the right, both small and grey. The
 * row is 96dp tall with bottom gravity and 10dp of bottom padding, so the text sits along its
 * lower edge.
 */
package org.welnovel.ui.Cells

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.ui.ActionBar.Theme
import org.welnovel.ui.components.LayoutHelper

class InfoRowView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val valueView: TextView

    /**
     * An integer state callers can store on the row.
     */
    var stateValue: Int = 0

    init {
        titleView = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(Theme.getColor("key_dayb2b2b2_night979799"))
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }

        valueView = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(Theme.getColor("key_dayb2b2b2_night979799"))
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }

        orientation = HORIZONTAL
        gravity = Gravity.BOTTOM
        setPadding(AndroidUtilities.dp(16f), 0, AndroidUtilities.dp(16f), AndroidUtilities.dp(10f))

        // The title takes all the width the value leaves, so the value stays flush against the
        // right padding.
        addView(titleView, LayoutHelper.createLinear(0, -2, 1f))
        addView(valueView, LayoutHelper.createLinear(-2, -2))

        // Sets match-parent width and a fixed 96dp height. A parent that adds the row with its own
        // layout params will replace these.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(96f))
    }

    fun setTitle(label: String) { titleView.text = label }

}
