/*
 * Currency list response where each entry pairs a currency name with an integer state.
 */
package org.welnovel.ui.wallet.model

import hb.InfoRecord

/**
 * 币种支持列表返回
 */
data class WalletCurrencyRes(var currency_list: ArrayList<CurrencyListData> = ArrayList()) : BaseResponse() {
    data class CurrencyListData(var currency: String = "", var state: Int = 0) : InfoRecord
}
