package org.welnovel.ui.wallet

import android.content.Context
import android.view.View
import android.widget.TextView
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.messenger.LocaleController
import org.welnovel.ui.wallet.model.QuoteNumbers
import tadb.knyvzmmx.frflxcfwv.R

/**
 * The wallet's own page: the account's assets.
 */
class WalletHost : BaseFragment() {

    /** How the wallet's lists look: the colours of rises and falls. */
    class ProfileInfo(val upColor: Int, val downColor: Int)

    override fun createView(context: Context): View {
        actionBar.title = LocaleController.getString("asset", R.string.wallet_assets)
        val text = TextView(context)
        text.text = QuoteNumbers.getWalletInfo().assets.balance.joinToString("\n") { it.coinType + "  " + it.available }
        text.setPadding(AndroidUtilities.dp(16f), AndroidUtilities.dp(16f), AndroidUtilities.dp(16f), AndroidUtilities.dp(16f))
        fragmentView = text
        return text
    }
}
