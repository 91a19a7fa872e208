package org.welnovel.ui.wallet.viewModel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * One coin row: its symbol, name and picture, and whether the user follows it.
 */
class WalletCoinItemViewModel(val coinSymbol: String, icon: String, focused: Boolean) {

    val coinName = ObservableField(coinSymbol)
    val coinIcon = ObservableField(icon)
    val focused = ObservableBoolean(focused)
}
