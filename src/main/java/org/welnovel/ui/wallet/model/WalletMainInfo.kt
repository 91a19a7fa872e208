package org.welnovel.ui.wallet.model

import hb.InfoRecord

/**
 * The wallet's account: the bill page, the number formats, the currencies and the assets.
 */
class WalletMainInfo : InfoRecord {
    var bill_url = ""
    var bill_state = 1
    var otc_url = ""
    var precision = ArrayList<CoinDetail.Precision>()
    var currency_conf = ArrayList<CoinDetail.CurrencyConf>()
    var assets = Assets()

    class Assets : BaseResponse() {
        var balance = ArrayList<Balance>()
    }

    class Balance : InfoRecord {
        var coinType = ""
        var available = ""
        var pending = ""
        var focused = 0

        fun setFocusedFlag(flag: Int) {
            focused = flag
        }
    }
}
