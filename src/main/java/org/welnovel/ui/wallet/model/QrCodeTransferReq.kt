/*
 * Mutable request fields with empty or zero defaults, so it can be built empty and filled in; it
 * extends LangVersionReq.
 */
package org.welnovel.ui.wallet.model

data class QrCodeTransferReq (
        var pwd: String="",
        var pubkeyid: Int=0,
        var amount: String="",
        var coin_type: String="",
        var guid: String="",
        var username: String="",
        var dedup: Long=0L,
        var payType: String="",
        var origin: String=""): LangVersionReq() {
}
