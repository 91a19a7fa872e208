/*
 * Payment record implementing InfoRecord: amount, coin type, message and transfer ids, status and
 * two user ids.
 */
package org.welnovel.ui.wallet.model

import hb.InfoRecord

data class PcPayData(
    var amount: String="",
    var coin_type: String="",
    var msgId: String="",
    var status: Int=0,
    var transId: String="",
    var uid_from: Int=0,
    var uid_to: Int=0
): InfoRecord
