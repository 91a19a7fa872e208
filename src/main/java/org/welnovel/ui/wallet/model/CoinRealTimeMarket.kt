/*
 * Holds one coin's symbol, Double rate, and the trendsper and open strings as an InfoRecord.
 */
package org.welnovel.ui.wallet.model

import hb.InfoRecord

data class CoinRealTimeMarket constructor(
        val symbol:String,
        val rate:Double,
        val trendsper:String,
        val open:String) : InfoRecord {
}
