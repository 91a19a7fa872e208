/*
 * Shows a success screen with a tinted success icon, a localized message and a Done button.
 * createView first sets up the action bar, then calls buildView. buildView inflates the layout,
 * applies theme colors, wraps the layout in a FrameLayout and assigns it to fragmentView, which
 * createView returns. Both the back button and Done close the screen through finishFragment. The
 * lateinit view fields hold values only after buildView has run.
 */
package org.welnovel.ui.transaction

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import org.welnovel.messenger.LocaleController
import org.welnovel.messenger.qrcode.util.DrawableTintUtils
import org.welnovel.ui.ActionBar.ActionBar
import org.welnovel.ui.ActionBar.Theme
import org.welnovel.ui.wallet.BaseFragment
import tadb.knyvzmmx.frflxcfwv.R

class TransactionSuccessFragment : BaseFragment() {
    private var fragmentContainer: FrameLayout? = null
    /**
     * Set from createView's argument so buildView can load the drawable and color resources; it
     * stays null until buildView runs.
     */
    private var context: Context? = null

    private lateinit var btnOk: TextView
    private lateinit var tv_pay_successful: TextView
    private lateinit var iv_successful: ImageView
    private lateinit var layout_main: LinearLayout

    private fun setupActionBar() {
        actionBar.setTitle(LocaleController.getString("GuaranteedTransactions", R.string.GuaranteedTransactions))
        actionBar.setDefaultBackground()
        actionBar.setBackButtonImage(R.drawable.ic_ab_back)
        actionBar.setCastShadows()
        actionBar.setActionBarMenuOnItemClickListener(object : ActionBar.ActionBarMenuOnItemClick() {
            override fun onItemClick(id: Int) {
                // -1 is the back button
                if (id == -1) {
                    finishFragment()
                }
            }
        })
    }

    private fun buildView(context: Context?) {
        this.context = context
        val inflater = LayoutInflater.from(context)
        val base = inflater.inflate(R.layout.activity_transcation_successful_layout, null, false)
        // Each lookup ends in !!, so a layout missing any of these ids throws a
        // NullPointerException here.
        layout_main = base.findViewById(R.id.layout_main)!!
        layout_main.setBackgroundColor(Theme.getColor("fragmentWhiteBackground"))
        iv_successful = base.findViewById(R.id.iv_successful)!!
        val drawable = this.context?.resources?.getDrawable(R.drawable.icon_trade_success)
        val colorDst = this.context?.resources?.getColor(R.color.color06B464)
        // If context is null, the safe calls above yield null, so drawable!! and colorDst!! throw
        // here.
        val d = DrawableTintUtils.tint(drawable!!, colorDst!!)
        // tint can return null; in that case the image view keeps whatever image the layout gave
        // it.
        d?.let { iv_successful.setImageDrawable(d) }
        tv_pay_successful = base.findViewById<TextView>(R.id.tv_pay_successful)!!
        tv_pay_successful.setText(LocaleController.getString("PotatoPaymentSuccess", R.string.PotatoPaymentSuccess))
        tv_pay_successful.setTextColor(Theme.getColor("key_day323232_nightffffff"))
        btnOk = base.findViewById<TextView>(R.id.btnOk)!!
        btnOk.setText(LocaleController.getString("Done", R.string.Done))
        btnOk.setOnClickListener {
            finishFragment()
        }
        // The container gets the same background color as layout_main and becomes fragmentView.
        fragmentContainer = FrameLayout(context!!)
        fragmentContainer?.addView(base)
        fragmentContainer?.setBackgroundColor(Theme.getColor("fragmentWhiteBackground"))
        fragmentView = fragmentContainer
    }

    override fun createView(context: Context?): View {
        // buildView must run before the return, because fragmentView is assigned only there.
        setupActionBar()
        buildView(context)
        return fragmentView
    }
}
