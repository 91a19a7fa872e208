/*
 * Carries a single uid for a transaction-config request, extending LangVersionReq.
 */
package org.welnovel.ui.wallet.model

data class TransactionConfigRequest(
        var uid:Int = 0
): LangVersionReq() {
    override fun toString(): String {
        return "TransactionConfigReq(uid=$uid)"
    }

}
