package org.welnovel.ui.wallet.model

/**
 * A withdrawal from the wallet to an address.
 */
class WalletWithdrawModel {
    class Request(var coin_type: String = "", var address: String = "") : LangVersionReq()
}
