package org.welnovel.ui.wallet.model

import hb.InfoRecord

/**
 * The wallet home: the user's followed coins, the number formats, the currencies and the quick
 * actions.
 */
class CoinDetail : InfoRecord {
    var coin_info = ArrayList<CoinInfo>()
    var precision = ArrayList<Precision>()
    var currency_conf = ArrayList<CurrencyConf>()
    var wallet_control = WalletControl()

    class CoinInfo : InfoRecord {
        var coin = ""
        var price = ""
        var balance = ""
        var lc = ""
        var trends_percent = ""
        var trends = ""
        var pic_url = ""
        var trends_state = 0
        var status = 0
    }

    class Precision : InfoRecord {
        var coin_type = ""
        var precision = 8
    }

    class CurrencyConf : InfoRecord {
        var currency = ""
        var symbol = ""
    }

    class WalletControl : InfoRecord {
        var info = ArrayList<ControlInfo>()

        class ControlInfo : InfoRecord {
            var type = ""
            var pic_url = ""
            var web_url = ""
            /** Buying coins: the coin, and the quick-buy amounts in the user's currency. */
            var coin_type = ""
            var currency = ""
            var amounts = ArrayList<Double>()
        }
    }

    /** The wallet's announcements: each one's text and the page it leads to. */
    class Banner : InfoRecord {
        class Item : InfoRecord {
            var text = ""
            var url = ""
        }
    }

    /** A price chart: the prices, oldest first. */
    class ChartData : InfoRecord {
        var prices = ArrayList<Double>()
    }
}
