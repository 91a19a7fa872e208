package org.welnovel.ui.wallet

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.welnovel.messenger.LocaleController
import org.welnovel.tgnet.LoginRequests
import org.welnovel.ui.moment.util.RxTransformers
import org.welnovel.ui.wallet.adapter.CurrencyPickerAdapter
import org.welnovel.ui.wallet.model.CoinInfo
import org.welnovel.ui.wallet.model.QuoteNumbers
import org.welnovel.ui.wallet.model.WalletCurrencyReq
import org.welnovel.ui.wallet.model.WalletCurrencyRes
import org.welnovel.ui.wallet.viewModel.CurrencyPickerViewModel
import tadb.knyvzmmx.frflxcfwv.R

/**
 * Picks the currency the wallet shows prices in: the server's currencies, the one in use marked.
 */
class CurrencyPickerFragment : BaseFragment() {

    private lateinit var list: RecyclerView

    override fun createView(context: Context): View {
        actionBar.title = LocaleController.getString("Currency", R.string.wallet_currency)
        list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        fragmentView = list
        loadCurrencies(context)
        return list
    }

    @SuppressLint("CheckResult")
    private fun loadCurrencies(context: Context) {
        val request = LoginRequests.WalletDataRequest().apply {
            header = QuoteNumbers.HEADER_CURRENCY
            data = WalletCurrencyReq().toJson()
        }
        connection.sendRequest(request, WalletCurrencyRes::class.java)
            .compose(RxTransformers.forRequest())
            .subscribe({ res ->
                val current = res.currency_list.firstOrNull { it.state == 1 }?.currency ?: ""
                val items = ArrayList(res.currency_list.map { CoinInfo(it.currency) })
                list.adapter = CurrencyPickerAdapter(context, current, items, CurrencyPickerViewModel(this))
            }) { showAlert(it.message ?: "") }
    }
}
