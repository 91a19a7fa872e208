package org.welnovel.ui.fans

/**
 * An order the FansX page created: its trade number, the amount and the coin to pay it in.
 */
data class FansOrder(var tradeNo: String = "", var amount: String = "", var currency: String = "")
