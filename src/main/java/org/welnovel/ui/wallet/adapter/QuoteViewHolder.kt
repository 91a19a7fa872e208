/*
 * Keeps one quote row's binding; each bind sets the row's QuoteItem and calls its flash.
 */
package org.welnovel.ui.wallet.adapter

import androidx.recyclerview.widget.RecyclerView
import org.welnovel.messenger.databinding.QuotesItemBinding

class QuoteViewHolder(
    val binding: QuotesItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: QuoteItem) {
        binding.quoteItem = viewModel
        viewModel.flash()
    }

}
