package org.welnovel.ui.wallet.viewModel

import org.welnovel.messenger.NotificationCenter

/**
 * The wallet's coins: a tap on a coin's mark follows it or stops following it, and tells the
 * pages that show the coin.
 */
class WalletViewModel(val account: Int) {

    val items = ArrayList<WalletCoinItemViewModel>()

    fun onCoinClick(symbol: String) {
        val item = items.firstOrNull { it.coinSymbol == symbol } ?: return
        item.focused.set(!item.focused.get())
        NotificationCenter.getInstance(account).postNotificationName(NotificationCenter.walletCoinFocusChanged, symbol, item.focused.get())
    }
}
