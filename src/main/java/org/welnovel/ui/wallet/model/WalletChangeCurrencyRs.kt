/*
 * Response reporting a boolean result, false by default, plus a CoinDetail that defaults to a
 * freshly constructed one.
 */
package org.welnovel.ui.wallet.model

data class WalletChangeCurrencyRs(var result: Boolean = false, var coin_detail: CoinDetail = CoinDetail()) : BaseResponse() {
    override fun toString(): String {
        return "WalletChangeCurrencyRs(result=$result, coin_detail=$coin_detail)"
    }
}
