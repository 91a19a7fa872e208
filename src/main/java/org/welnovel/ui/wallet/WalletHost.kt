package org.welnovel.ui.wallet

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.messenger.LocaleController
import org.welnovel.ui.wallet.model.QuoteNumbers
import org.welnovel.ui.wallet.viewModel.WalletControlsViewModel
import tadb.knyvzmmx.frflxcfwv.R

/**
 * The wallet's own page: its quick actions and the account's assets.
 */
class WalletHost : BaseFragment() {

    /** How the wallet's lists look: the colours of rises and falls. */
    class ProfileInfo(val upColor: Int, val downColor: Int)

    override fun createView(context: Context): View {
        actionBar.title = LocaleController.getString("asset", R.string.wallet_assets)
        val text = TextView(context)
        text.text = QuoteNumbers.getWalletInfo().assets.balance.joinToString("\n") { it.coinType + "  " + it.available }
        text.setPadding(AndroidUtilities.dp(16f), AndroidUtilities.dp(16f), AndroidUtilities.dp(16f), AndroidUtilities.dp(16f))
        val controls = WalletControlsViewModel(this)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(ControlsRow.create(context, listOf(controls.firstControl, controls.secondControl, controls.thirdControl, controls.fourthControl)
            .map { ControlsRow.Slot(it.visible, it.img, it.click) }))
        val currency = TextView(context)
        currency.text = LocaleController.getString("Currency", R.string.wallet_currency)
        currency.setPadding(AndroidUtilities.dp(16f), AndroidUtilities.dp(12f), AndroidUtilities.dp(16f), AndroidUtilities.dp(12f))
        currency.setOnClickListener { presentFragment(CurrencyPickerFragment()) }
        layout.addView(currency)
        val paySettings = TextView(context)
        paySettings.text = LocaleController.getString("PaySettings", R.string.wallet_pay_settings)
        paySettings.setPadding(AndroidUtilities.dp(16f), AndroidUtilities.dp(12f), AndroidUtilities.dp(16f), AndroidUtilities.dp(12f))
        paySettings.setOnClickListener { presentFragment(PaySettingsFragment()) }
        layout.addView(paySettings)
        layout.addView(text)
        controls.bindControls(QuoteNumbers.coinDetail.wallet_control)
        fragmentView = layout
        return layout
    }
}
