package org.welnovel.ui.wallet.viewModel

import androidx.databinding.ObservableField
import org.welnovel.ui.wallet.adapter.QuoteItem

/**
 * The quotes list: the quote last tapped.
 */
class QuotesViewModel {

    val selected = ObservableField<QuoteItem>()

    fun select(item: QuoteItem) {
        selected.set(item)
    }
}
