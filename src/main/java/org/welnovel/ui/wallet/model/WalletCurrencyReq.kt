/*
 * Request that extends LangVersionReq, with an action field that defaults to "get".
 */
package org.welnovel.ui.wallet.model

data class WalletCurrencyReq(
        var action:String= "get"): LangVersionReq() {
}
