package org.welnovel.ui.wallet.viewModel

import android.content.Context
import android.view.View
import org.welnovel.ui.wallet.model.CoinInfo

/**
 * One picker row: the choice's name, and the mark of the one in use.
 */
class CurrencyViewModel(val context: Context, val isDefault: Boolean, val info: CoinInfo) {

    val name: String
        get() = info.coin_name

    val markVisibility: Int
        get() = if (isDefault) View.VISIBLE else View.GONE
}
