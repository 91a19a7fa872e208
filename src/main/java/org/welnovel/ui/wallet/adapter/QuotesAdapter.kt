/*
 * Shows quotes, wrapping each Quote in a QuoteItem that the view holder binds. setQuotes replaces
 * the whole list and sendsGet size-change and full-change notices. flashQuote finds a row by
 * symbol, and sortBy reorders rows in place by a signed column code.
 */
package org.welnovel.ui.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.welnovel.messenger.databinding.QuotesItemBinding
import org.welnovel.ui.wallet.WalletHost
import org.welnovel.ui.wallet.model.Quote
import org.welnovel.ui.wallet.model.QuoteNumbers
import org.welnovel.ui.wallet.viewModel.QuotesViewModel

class QuotesAdapter(
    val profile: WalletHost.ProfileInfo,
    val viewModel: QuotesViewModel,
) : RecyclerView.Adapter<QuoteViewHolder>() {

    private var data: ArrayList<QuoteItem> = ArrayList()

    override fun onBindViewHolder(holder: QuoteViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuoteViewHolder {
        val binding = QuotesItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // These are the same for every row, so they are set once per holder, while bind sets the
        // per-row data.
        binding.profile = profile
        binding.viewModel = viewModel
        return QuoteViewHolder(binding)
    }

    fun setQuotes(quotes: ArrayList<Quote>) {
        // Example: with 3 rows shown and 5 quotes arriving, delta is 2, so positions 3 and 4 are
        // reported as inserted. With 5 shown and 3 arriving, 2 rows from position 3 are reported
        // as removed.
        val sizeDelta = quotes.size - data.size;
        data.clear()
        for (quote in quotes) {
            data.add(QuoteItem(quote));
        }
        if (sizeDelta > 0) {
            notifyItemRangeInserted(quotes.size - sizeDelta, sizeDelta)
        } else if (sizeDelta < 0) {
            notifyItemRangeRemoved(quotes.size, -sizeDelta)
        }
        notifyItemRangeChanged(0, data.size)
    }

    fun flashQuote(quote: Quote) {
        // Rows are matched on symbol only and the first match wins; with no match nothing happens.
        // The passed quote is not stored.
        val found = data.firstOrNull { quote.symbol == it.quote.symbol }
        found?.flash()
    }

    /**
     * The absolute value picks the column: 1 symbol, 2 volume, 3 price, 4 gain. The sign picks the
     * direction, positive ascending. Other values keep the order but still refresh the rows.
     */
    fun sortBy(sort: Int) {
        when(Math.abs(sort)) {
            1 -> {
                if (sort > 0) {
                    // A list of zero or one item has nothing to reorder.
                    if (data.size > 1)
                        data.sortBy { quote ->
                            quote.quote.symbol
                        }
                } else {
                    if (data.size > 1)
                        data.sortByDescending { quote ->
                            quote.quote.symbol
                        }
                }

            }
            2 -> {
                if (sort > 0) {
                    if (data.size > 1)
                        data.sortBy { quote ->
                            QuoteNumbers.parseNumber(quote.quote.vol)
                        }
                } else {
                    if (data.size > 1)
                        data.sortByDescending { quote ->
                            QuoteNumbers.parseNumber(quote.quote.vol)
                        }
                }
            }
            3 -> {
                if (sort > 0) {
                    if (data.size > 1)
                        data.sortBy { quote ->
                            QuoteNumbers.parseNumber(quote.quote.curprice)
                        }
                } else {
                    if (data.size > 1)
                        data.sortByDescending { quote ->
                            QuoteNumbers.parseNumber(quote.quote.curprice)
                        }
                }
            }
            4 -> {
                if (sort > 0) {
                    if (data.size > 1)
                        data.sortBy { quote ->
                            quote.quote.gain
                        }
                } else {
                    if (data.size > 1)
                        data.sortByDescending { quote ->
                            quote.quote.gain
                        }
                }
            }
        }

        // The sort gives no per-move notices, so every row is rebound.
        notifyItemRangeChanged(0, data.size)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
