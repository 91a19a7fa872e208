/*
 * Request model carrying a message id and transaction id for cancelling a transaction; both
 * default to empty strings.
 */
package org.welnovel.ui.wallet.model

data class CancelTransactionReqData(var msgId: String = "",
        var transId: String = "") : LangVersionReq() {
    override fun toString(): String {
        return "CancelTransacationReqData(msgId=$msgId, transId=$transId)"
    }
}
