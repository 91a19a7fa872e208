package org.welnovel.ui.wallet.model

/**
 * A withdrawal from the wallet to an address: the amount, and the payment password encrypted
 * under the exchanged key (pubkeyid).
 */
class WalletWithdrawModel {
    class Request(var coin_type: String = "", var address: String = "", var amount: String = "",
                  var pwd: String = "", var pubkeyid: String = "") : LangVersionReq()
}
