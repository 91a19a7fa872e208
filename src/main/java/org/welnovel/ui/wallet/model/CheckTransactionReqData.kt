/*
 * Request model carrying a message id and transaction id for checking a transaction; both default
 * to empty strings.
 */
package org.welnovel.ui.wallet.model

data class CheckTransactionReqData(var msgId: String = "",
        var transId: String = ""
) : LangVersionReq() {
    override fun toString(): String {
        return "CheckTransactionReqData(msgId=$msgId, transId=$transId)"
    }
}
