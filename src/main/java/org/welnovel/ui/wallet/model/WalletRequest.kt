package org.welnovel.ui.wallet.model

/**
 * Asks the wallet about the given coins.
 */
data class WalletRequest(val coin_type: ArrayList<String>) : LangVersionReq()
