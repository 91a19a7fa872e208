package org.welnovel.ui.wallet.model

/**
 * A transfer from the wallet to another user.
 */
class WalletTransferModel {
    class Request(var coin_type: String = "", var amount: String = "", var to_name: String = "") : LangVersionReq()
}
