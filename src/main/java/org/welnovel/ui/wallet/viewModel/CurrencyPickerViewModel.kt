package org.welnovel.ui.wallet.viewModel

import android.annotation.SuppressLint
import org.welnovel.tgnet.LoginRequests
import org.welnovel.ui.moment.util.RxTransformers
import org.welnovel.ui.wallet.BaseFragment
import org.welnovel.ui.wallet.model.CoinInfo
import org.welnovel.ui.wallet.model.QuoteNumbers
import org.welnovel.ui.wallet.model.WalletChangeCurrencyReq
import org.welnovel.ui.wallet.model.WalletChangeCurrencyRs

/**
 * The currency picker: a tap asks the server to show the wallet in that currency; the wallet
 * home it answers becomes the app's, and the page closes.
 */
class CurrencyPickerViewModel(val fragment: BaseFragment) {

    @SuppressLint("CheckResult")
    fun pick(item: CoinInfo) {
        val request = LoginRequests.WalletDataRequest().apply {
            header = QuoteNumbers.HEADER_CURRENCY
            data = WalletChangeCurrencyReq(currency = item.coin_name).toJson()
        }
        fragment.connection.sendRequest(request, WalletChangeCurrencyRs::class.java)
            .compose(RxTransformers.forRequest())
            .subscribe({
                if (it.result) {
                    QuoteNumbers.setCoinDetail(fragment.currentAccount, it.coin_detail)
                    fragment.finishFragment()
                }
            }) { fragment.showAlert(it.message ?: "") }
    }
}
