/*
 * InfoRecord holding a user id, guid, username and coin type for a QR-code payment; userId
 * defaults to 0, strings to empty.
 */
package org.welnovel.ui.wallet.model

import hb.InfoRecord

data class QrCodePaymentInfo(
        var userId: Int = 0,
        var guid: String = "",
        var username: String = "",
        var coinType: String = ""
) : InfoRecord {

    override fun toString(): String {
        return "QrCodePaymentInfo(userId=$userId, guid=$guid, username=$username, coinType=$coinType)"
    }
}
