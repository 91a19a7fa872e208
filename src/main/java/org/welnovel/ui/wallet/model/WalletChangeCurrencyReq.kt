/*
 * Currency change request; action defaults to "change", and currency stays empty unless set.
 */
package org.welnovel.ui.wallet.model

data class WalletChangeCurrencyReq(
        var action: String = "change",
        var currency: String = ""
) : LangVersionReq()
