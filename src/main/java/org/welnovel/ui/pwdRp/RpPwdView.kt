/*
 * A horizontal row of 8 digit boxes that all start hidden. fillDigits reveals one box per
 * character of the given string, in order, and leaves the remaining boxes as they were.
 */
package org.welnovel.ui.pwdRp

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.ui.ActionBar.Theme
import org.welnovel.ui.components.LayoutHelper

class RpPwdView : LinearLayout {
    private val digitViews: Array<TextView?> = arrayOfNulls(8)

    constructor(context: Context, attr: AttributeSet? = null) : super(context, attr) {
        setOrientation(HORIZONTAL)
        // A single GradientDrawable instance becomes the background of all 8 boxes, so a change
        // made to it later shows on every box.
        val bg = GradientDrawable()
        bg.setCornerRadius(AndroidUtilities.dpf(4f))
        bg.setStroke(AndroidUtilities.dp(1.5f), Theme.getColor(Theme.key_pwdDigitColor))


        for (i in digitViews.indices) {
            val digitTextView = TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                setTextColor(Theme.getColor(Theme.key_pwdDigitColor))
                gravity = Gravity.CENTER
                setBackground(bg)
                visibility = View.GONE
                digitViews[i] = this
            }
            addView(digitTextView, LayoutHelper.createLinear(24, 24, Gravity.CENTER_VERTICAL, 2, 0, 0, 0))
        }
    }

    fun fillDigits(pswStr: String) {
        var pswStr = pswStr
        // Input longer than 8 characters is cut to its first 8.
        if (pswStr.length > digitViews.size) pswStr = pswStr.substring(0, digitViews.size)
        for (i in digitViews.indices) {
            val digit: TextView? = digitViews[i]
            // The loop stops after the last character. For example, "123" fills boxes 0 to 2 and
            // leaves boxes 3 to 7 untouched, so boxes shown by an earlier, longer call stay
            // visible with their old digits.
            if (i > pswStr.length - 1) break
            digit?.let {
                it.setVisibility(View.VISIBLE)
                it.text = pswStr[i].toString()
            }
        }
    }
}
