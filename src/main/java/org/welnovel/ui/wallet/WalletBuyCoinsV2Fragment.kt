package org.welnovel.ui.wallet

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.messenger.LocaleController
import org.welnovel.ui.moment.util.RxTransformers
import org.welnovel.ui.wallet.adapter.CoinAmount
import org.welnovel.ui.wallet.adapter.PayType
import org.welnovel.ui.wallet.model.CoinDetail
import org.welnovel.ui.wallet.model.ResponseWrapper
import org.welnovel.ui.wallet.model.QuoteNumbers
import org.welnovel.ui.wallet.view.PayTypeSelectDialog
import org.welnovel.ui.wallet.viewModel.CoinValueComparator
import org.welnovel.ui.wallet.viewModel.WalletAmountViewModel
import tadb.knyvzmmx.frflxcfwv.R

/**
 * Buying coins from the main page (the control that opened it names the coin and the quick-buy
 * amounts in the user's currency): the amounts, one of which is chosen, and the way to pay,
 * picked among those the server offers.
 */
class WalletBuyCoinsV2Fragment(private val control: CoinDetail.WalletControl.ControlInfo) : BaseFragment() {

    val amounts = WalletAmountViewModel(control.coin_type)
    var payType: PayType? = null
        private set
    var payTypeDialog: PayTypeSelectDialog? = null
        private set

    override fun createView(context: Context): View {
        actionBar.title = LocaleController.getString("BuyCoins", R.string.wallet_buy_coins)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = amounts.adapter
        layout.addView(list)
        val pay = TextView(context)
        pay.text = LocaleController.getString("PayWith", R.string.wallet_pay_with)
        pay.setPadding(AndroidUtilities.dp(16f), AndroidUtilities.dp(12f), AndroidUtilities.dp(16f), AndroidUtilities.dp(12f))
        pay.setOnClickListener { choosePayType(context, pay) }
        layout.addView(pay)
        val sign = QuoteNumbers.currencyConfMap()[control.currency]?.symbol ?: ""
        amounts.adapter.updateAmounts(control.amounts.map { CoinAmount(it, sign) }.sortedWith(CoinValueComparator()))
        fragmentView = layout
        return layout
    }

    @SuppressLint("CheckResult")
    private fun choosePayType(context: Context, pay: TextView) {
        requestPayTypes(connection).subscribe({ answer ->
                payTypeDialog = PayTypeSelectDialog(context, ArrayList(answer.data.orEmpty().filter { it.enabled })) {
                    payType = it
                    pay.text = LocaleController.getString("PayWith", R.string.wallet_pay_with) + " " + it.name
                }.apply { show() }
            }) { showAlert(it.message ?: "") }
    }

    companion object {
        const val HEADER_PAY_TYPES = 7

        /** Asks the wallet server for the pay types. */
        fun requestPayTypes(connection: WalletConnection) =
            connection.sendRequest<ResponseWrapper<ArrayList<PayType>>>(QuoteNumbers.request(HEADER_PAY_TYPES), object : TypeToken<ResponseWrapper<ArrayList<PayType>>>() {}.type)
                .compose(RxTransformers.forRequest())
    }
}
