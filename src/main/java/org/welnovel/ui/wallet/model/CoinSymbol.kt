package org.welnovel.ui.wallet.model

import hb.InfoRecord

/**
 * A coin the user can receive or exchange into: its symbol and icon.
 */
class CoinSymbol : InfoRecord {
    var symbol = ""
    var pic_url = ""
}
