package org.welnovel.ui.wallet.viewModel

import androidx.databinding.ObservableField
import org.welnovel.messenger.NotificationCenter
import org.welnovel.ui.wallet.model.CoinDetail

/**
 * The wallet's coins: a tap on a coin's mark follows it or stops following it, and tells the
 * pages that show the coin; the assets' total and the wallet's announcements, for its header.
 */
class WalletViewModel(val account: Int) {

    val items = ArrayList<WalletCoinItemViewModel>()
    val totalAssets = ObservableField("")
    val announcements = ObservableField(ArrayList<CoinDetail.Banner.Item>())

    fun onCoinClick(symbol: String) {
        val item = items.firstOrNull { it.coinSymbol == symbol } ?: return
        item.focused.set(!item.focused.get())
        NotificationCenter.getInstance(account).postNotificationName(NotificationCenter.walletCoinFocusChanged, symbol, item.focused.get())
    }
}
