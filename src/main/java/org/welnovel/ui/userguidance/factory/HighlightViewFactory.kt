package org.welnovel.ui.userguidance.factory

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.ui.components.ActionCallback
import tadb.knyvzmmx.frflxcfwv.R

/**
 * Builds the guidance step's panel shown under the spotlight: a tip and a button that ends the
 * guidance.
 */
class HighlightViewFactory {

    fun createHighlightView(highlightView: View?, highlightClick: ActionCallback?, done: ActionCallback?): View? {
        val context = highlightView?.context ?: return null
        val panel = LinearLayout(context)
        panel.orientation = LinearLayout.VERTICAL
        panel.gravity = Gravity.CENTER_HORIZONTAL
        val padding = AndroidUtilities.dp(24f)
        panel.setPadding(padding, padding, padding, padding)
        val tip = TextView(context)
        tip.setText(R.string.GuidanceTip)
        tip.setTextColor(Color.WHITE)
        tip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        tip.gravity = Gravity.CENTER
        panel.addView(tip)
        val button = Button(context)
        button.setText(R.string.GuidanceDone)
        button.setOnClickListener { done?.call() }
        panel.addView(button)
        return panel
    }
}
