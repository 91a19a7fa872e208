package org.welnovel.ui.wallet

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import org.welnovel.messenger.LocaleController
import tadb.knyvzmmx.frflxcfwv.R

/**
 * Buying coins from the main page.
 */
class WalletBuyCoinsV2Fragment : BaseFragment() {

    override fun createView(context: Context): View {
        actionBar.title = LocaleController.getString("BuyCoins", R.string.wallet_buy_coins)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        fragmentView = layout
        return layout
    }
}
