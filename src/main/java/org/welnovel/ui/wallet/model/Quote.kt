/*
 * Holds one symbol's market figures, mostly strings, with gain as a Double and focus as an Int.
 */
package org.welnovel.ui.wallet.model

import hb.InfoRecord

/**
 * Every field has a default, so a Quote needs no arguments.
 */
data class Quote constructor(
        var symbol:String ="",
        var curprice:String ="",
        var high:String ="",
        var low:String ="",
        var amount:String ="",
        var vol:String ="",
        var gain:Double =0.0,
        var base:String ="",
        var focus:Int=0
        ): InfoRecord {

}
