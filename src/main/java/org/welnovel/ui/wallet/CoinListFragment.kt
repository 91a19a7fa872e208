package org.welnovel.ui.wallet

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.messenger.LocaleController
import org.welnovel.ui.wallet.model.QuoteNumbers
import tadb.knyvzmmx.frflxcfwv.R

/**
 * The wallet's coins, as the server last listed them.
 */
class CoinListFragment : BaseFragment() {

    override fun createView(context: Context): View {
        actionBar.title = LocaleController.getString("CoinList", R.string.wallet_coin_list)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        for (coin in QuoteNumbers.coinDetail.coin_info) {
            val row = TextView(context)
            row.text = coin.coin + "  " + coin.price
            row.setPadding(AndroidUtilities.dp(16f), AndroidUtilities.dp(12f), AndroidUtilities.dp(16f), AndroidUtilities.dp(12f))
            layout.addView(row)
        }
        fragmentView = layout
        return layout
    }
}
