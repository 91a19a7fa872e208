/*
 * A settings-style horizontal row that shows a title on the left, a value that fills the remaining
 * width and an optional small right arrow. Every setter returns the row so calls can be chained,
 * and `updateArrow` keeps the value's right margin in step with whether the arrow takes up space.
 */
package org.welnovel.ui.Cells

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.ui.ActionBar.Theme
import org.welnovel.ui.components.LayoutHelper
import tadb.app.res.R

class ArrowTextRow(context: Context) : LinearLayout(context) {

    /**
     * Public so callers can style or read the value text directly. The title and arrow stay
     * private.
     */
    val valueView: TextView
    private val titleView: TextView
    private val arrowView: ImageView

    init {
        titleView = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            isSingleLine = true
            gravity = Gravity.CENTER_VERTICAL
            setTextColor(Theme.getColor("key_global_general_text_color"))
        }

        valueView = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            setTextColor(Theme.getColor("key_personalinfo_hint_color"))
        }

        arrowView = ImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_right)
        }

        orientation = HORIZONTAL
        addView(titleView, LayoutHelper.createLinear(-2, -2, Gravity.CENTER_VERTICAL, 16, 0, 0, 0))
        // Zero width with weight 1 makes the value take all the width the title and arrow leave,
        // so a long value is cut off with an ellipsis at its end.
        addView(valueView, LayoutHelper.createLinear(0, -2, 1f, Gravity.RIGHT or Gravity.CENTER_VERTICAL, 16f, 0f, 16f, 0f))
        addView(arrowView, LayoutHelper.createLinear(12, 12, Gravity.CENTER_VERTICAL, 0, 0, 16, 0))
    }

    /**
     * Only the value text is clickable, not the whole row.
     */
    fun setValueClickListener(action: (() -> Unit)): ArrowTextRow {
        valueView.setOnClickListener { action() }
        return this
    }

    fun setTitle(label: CharSequence?): ArrowTextRow {
        titleView.text = label
        // A null or empty title removes the title view and its left margin from the layout, so the
        // value then starts from the row's left edge plus its own 16 margin.
        titleView.visibility = if (label == null || label.isEmpty()) View.GONE else View.VISIBLE
        return this
    }

    fun setValue(text: CharSequence?): ArrowTextRow {
        valueView.text = text
        return this
    }

    @JvmOverloads
    fun updateArrow(show: Boolean, placeHolder: Boolean = false): ArrowTextRow {
        if (show) {
            arrowView.visibility = View.VISIBLE
            val lp = valueView.layoutParams as LinearLayout.LayoutParams
            lp.rightMargin = AndroidUtilities.dp(36f)
            valueView.layoutParams = lp
        } else {
            if (placeHolder) {
                // INVISIBLE keeps the arrow's space, so this row's value lines up with rows that
                // do show an arrow.
                arrowView.visibility = View.INVISIBLE
                val lp = valueView.layoutParams as LinearLayout.LayoutParams
                lp.rightMargin = AndroidUtilities.dp(36f)
                valueView.layoutParams = lp
            } else {
                // GONE frees the arrow's space, so the margin drops back to the 16 set at
                // construction.
                arrowView.visibility = View.GONE
                val lp = valueView.layoutParams as LinearLayout.LayoutParams
                lp.rightMargin = AndroidUtilities.dp(16f)
                valueView.layoutParams = lp
            }
        }
        return this
    }
}
