/*
 * Response model holding a guid, username, CoinSymbol list and QR record URL, all defaulting to
 * empty values.
 */
package org.welnovel.ui.wallet.model

import java.util.ArrayList

data class QrCodeInfoRes(
        var guid: String = "",
        var username: String = "",
        var symbols: ArrayList<CoinSymbol> = arrayListOf(),
        var qr_record_url: String = ""
) : BaseResponse() {
    /**
     * Lists the four fields in declaration order, using their property names as labels.
     */
    override fun toString(): String {
        return "QrCodeInfoRes(guid=$guid, username=$username, symbols=$symbols, qr_record_url=$qr_record_url)"
    }
}
