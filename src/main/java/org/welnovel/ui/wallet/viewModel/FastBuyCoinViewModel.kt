/*
 * Holds bindable display fields for one coin's quote and balance. bind copies a CoinInfo into
 * them, formats numbers through QuoteNumbers, and rereads the account's quotation color mode so
 * the up and down colors follow its current setting. Fields whose source is empty keep their
 * previous values, so rebinding with partial data can leave stale text.
 */
package org.welnovel.ui.wallet.viewModel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import java.math.BigDecimal

import org.welnovel.messenger.LocaleController
import org.welnovel.messenger.UserConfig
import org.welnovel.messenger.config.ConfigManager
import org.welnovel.ui.ActionBar.Theme
import org.welnovel.ui.wallet.model.CoinDetail
import org.welnovel.ui.wallet.model.QuoteNumbers

import tadb.knyvzmmx.frflxcfwv.R

class FastBuyCoinViewModel {

    var detail: CoinDetail.CoinInfo? = null

    val coin = ObservableField<String>("")
    val symbol = ObservableField<String>("")
    val price = ObservableField<String>("")
    val trendsPercent = ObservableField<String>("")
    val trends = ObservableField<String>("")
    val picUrl = ObservableField<String>("")
    val trendUp = ObservableBoolean(false)
    val loading = ObservableBoolean(false)
    val balance = ObservableField<String>("")//可用余额

    val colorMode = ObservableInt(ConfigManager.getInstance(UserConfig.selectedAccount).getQuotationColorMode())
    /**
     * Mode 1 swaps the scheme, giving red for up and green for down; any other value gives green
     * up and red down.
     */
    val upColor = ObservableInt( Theme.getColor(if (colorMode.get() == 1)  "key_walletFocusItemQuotationRed" else "key_walletFocusItemQuotationGreen"))
    val downColor = ObservableInt( Theme.getColor(if (colorMode.get() == 1)  "key_walletFocusItemQuotationGreen" else "key_walletFocusItemQuotationRed"))

    fun bind(data: CoinDetail.CoinInfo) {
        detail = data
        coin.set(data.coin)
        // BigDecimal throws NumberFormatException for non-numeric text, so only emptiness is
        // guarded here.
        if (data.price.length > 0) {
            val decimal = BigDecimal(data.price)
            price.set(QuoteNumbers.format(decimal))
        }
        if(data.balance.length > 0){
            balance.set(LocaleController.formatString(R.string.CoinHold, data.balance))
        }
        val currency = QuoteNumbers.currencyConfMap()[data.lc] as CoinDetail.CurrencyConf?
        currency?.let { symbol.set(currency.symbol) }
        // Minus signs are stripped from both trend values, so direction is carried only by
        // trendUp, which is true when trends_state is 1.
        trendsPercent.set(data.trends_percent.replace("-", ""))
        if (data.trends.length > 0) {
            val decimal = BigDecimal(data.trends.replace("-", ""))
            trends.set(QuoteNumbers.format(decimal))
        }
        picUrl.set(data.pic_url)
        trendUp.set(data.trends_state == 1)


        colorMode.set(ConfigManager.getInstance(UserConfig.selectedAccount).getQuotationColorMode())
        upColor.set(Theme.getColor(if (colorMode.get() == 1)  "key_walletFocusItemQuotationRed" else "key_walletFocusItemQuotationGreen"))
        downColor.set(Theme.getColor(if (colorMode.get() == 1)  "key_walletFocusItemQuotationGreen" else "key_walletFocusItemQuotationRed"))
    }


}
