package org.welnovel.ui.wallet.viewModel

import androidx.databinding.ObservableField
import org.welnovel.ui.wallet.adapter.CoinAmount
import org.welnovel.ui.wallet.adapter.CoinAmountViewModel
import org.welnovel.ui.wallet.adapter.FastBuyCoinSelectAdapter
import org.welnovel.ui.wallet.view.AmountSelectView

/**
 * The quick-buy amounts: a tap on one selects it (and only it) as the amount to buy.
 */
class WalletAmountViewModel(coin: String) {

    val adapter = FastBuyCoinSelectAdapter(AmountSelectView.WalletAmountProfile(coin), this)
    val amount = ObservableField<CoinAmount>()

    fun onAmountClick(item: CoinAmountViewModel?) {
        if (item == null) {
            return
        }
        adapter.select(item)
        amount.set(item.amount)
    }
}
