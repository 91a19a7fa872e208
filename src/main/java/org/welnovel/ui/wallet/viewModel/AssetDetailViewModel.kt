package org.welnovel.ui.wallet.viewModel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import org.welnovel.ui.wallet.BaseFragment
import org.welnovel.ui.wallet.model.WalletMainInfo

/**
 * One coin's assets as its detail page shows them.
 */
class AssetDetailViewModel(val fragment: BaseFragment) {

    val available = ObservableField("")
    val pending = ObservableField("")
    val isFocused = ObservableBoolean(false)
    val isCoinInfoMissing = ObservableBoolean(false)

    fun setFocused(value: Boolean) {
        isFocused.set(value)
    }

    fun setBalance(balance: WalletMainInfo.Balance) {
        available.set(balance.available)
        pending.set(balance.pending)
        isFocused.set(balance.focused == 1)
    }
}
