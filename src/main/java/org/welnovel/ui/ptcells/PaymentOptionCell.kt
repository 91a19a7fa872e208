/*
 * A list row that inflates a payment-option layout into itself and exposes its name, description,
 * arrow and dividers. Each setter changes the visibility or text of one part and returns the same
 * cell, so calls can be chained while a row is built. The description and the arrow take turns:
 * showing the description hides the arrow, and showing the arrow hides the description.
 */
package org.welnovel.ui.ptcells

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import org.welnovel.ui.ActionBar.Theme
import tadb.knyvzmmx.frflxcfwv.R

class PaymentOptionCell : RelativeLayout {
    /**
     * The constructor fills these fields from the inflated layout. The setters dereference them
     * with !!, so a layout missing one of these ids throws on first use. The top divider is the
     * exception, because it is checked for null.
     */
    var nameView: TextView? = null
    var descriptionView: TextView? = null
    var arrowView: ImageView? = null
    var dividerView: View? = null
    var topDividerView: View? = null

    private var selected: Boolean = false
    private var expanded: Boolean = false
    private var pressed: Boolean = false


    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null) : super(context, attrs) {

        // The third argument, true, attaches the inflated views as children of this cell, which is
        // why the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.item_payment, this, true)

        nameView = findViewById(R.id.optionNameView)
        descriptionView = findViewById(R.id.optionDescriptionView)
        arrowView = findViewById(R.id.arrowView)
        dividerView = findViewById(R.id.dividingLineView)
        topDividerView = findViewById(R.id.top_divider)

    }

    fun showDescription(value: String): PaymentOptionCell {
        arrowView!!.setVisibility(View.GONE)
        descriptionView!!.setVisibility(View.VISIBLE)
        descriptionView!!.setText(value)
        return this
    }

    fun showName(value: String): PaymentOptionCell {
        nameView!!.setVisibility(View.VISIBLE)
        nameView!!.setText(value)
        return this
    }

    /**
     * When shown, the arrow is made visible and tinted
     * with the gray icon colour. The description is hidden in either case only when show is true.
     */
    fun setArrowVisible(show: Boolean): PaymentOptionCell {
        if (show) {
            descriptionView!!.setVisibility(View.GONE)
            arrowView!!.setVisibility(View.VISIBLE)
            arrowView!!.setColorFilter(PorterDuffColorFilter(Theme.getColor("windowBackgroundWhiteGrayIcon"), PorterDuff.Mode.MULTIPLY))
        } else {
            arrowView!!.setVisibility(View.GONE)
        }

        return this
    }

    fun setDividerVisible(show: Boolean): PaymentOptionCell {
        dividerView!!.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }

    fun setTopDividerVisible(show: Boolean): PaymentOptionCell {
        if (topDividerView != null) {
            topDividerView?.visibility = if (show) View.VISIBLE else View.GONE
        }
        return this
    }
}
