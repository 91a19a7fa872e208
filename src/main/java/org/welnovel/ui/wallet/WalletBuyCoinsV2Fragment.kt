package org.welnovel.ui.wallet

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.welnovel.messenger.LocaleController
import org.welnovel.ui.wallet.adapter.CoinAmount
import org.welnovel.ui.wallet.viewModel.WalletAmountViewModel
import tadb.knyvzmmx.frflxcfwv.R

/**
 * Buying coins from the main page: the quick-buy amounts, one of which is chosen.
 */
class WalletBuyCoinsV2Fragment : BaseFragment() {

    val amounts = WalletAmountViewModel("USDT")

    override fun createView(context: Context): View {
        actionBar.title = LocaleController.getString("BuyCoins", R.string.wallet_buy_coins)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = amounts.adapter
        layout.addView(list)
        amounts.adapter.updateAmounts(listOf(50.0, 100.0, 500.0, 1000.0).map { CoinAmount(it, "$") })
        fragmentView = layout
        return layout
    }
}
