package org.welnovel.ui.wallet

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.messenger.LocaleController
import org.welnovel.ui.ActionBar.Theme
import org.welnovel.ui.moment.util.RxTransformers
import org.welnovel.ui.wallet.adapter.QuotesAdapter
import org.welnovel.ui.wallet.model.Quotes
import org.welnovel.ui.wallet.model.QuoteNumbers
import org.welnovel.ui.wallet.viewModel.QuotesViewModel
import tadb.knyvzmmx.frflxcfwv.R

/**
 * The market: every coin's quote from the server; a tap on a column's title sorts by it, a
 * second tap reverses the order.
 */
class CoinListFragment : BaseFragment() {

    val viewModel = QuotesViewModel()
    lateinit var adapter: QuotesAdapter
    private var sort = 0

    override fun createView(context: Context): View {
        actionBar.title = LocaleController.getString("CoinList", R.string.wallet_coin_list)
        adapter = QuotesAdapter(WalletHost.ProfileInfo(Theme.getColor("key_walletFocusItemQuotationGreen"),
            Theme.getColor("key_walletFocusItemQuotationRed")), viewModel)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        val header = LinearLayout(context)
        val titles = intArrayOf(R.string.wallet_quote_symbol, R.string.wallet_quote_volume, R.string.wallet_quote_price, R.string.wallet_quote_gain)
        for (i in titles.indices) {
            val title = TextView(context)
            title.setText(titles[i])
            title.setPadding(AndroidUtilities.dp(16f), AndroidUtilities.dp(8f), 0, AndroidUtilities.dp(8f))
            title.setOnClickListener { sortBy(i + 1) }
            header.addView(title, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        layout.addView(header)
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        layout.addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        fragmentView = layout
        loadQuotes()
        return layout
    }

    private fun sortBy(key: Int) {
        sort = if (sort == key) -key else key
        adapter.sortBy(sort)
    }

    @SuppressLint("CheckResult")
    private fun loadQuotes() {
        connection.sendRequest(QuoteNumbers.request(HEADER_QUOTES), Quotes::class.java)
            .compose(RxTransformers.forRequest())
            .subscribe({
                adapter.setQuotes(it.quotes)
                if (sort != 0) {
                    adapter.sortBy(sort)
                }
            }) { showAlert(it.message ?: "") }
    }

    companion object {
        const val HEADER_QUOTES = 4
    }
}
