package org.welnovel.ui.fans

import org.welnovel.ui.wallet.model.LangVersionReq

/**
 * Pays a FansX order from the wallet: the password encrypted with the exchanged key and that key's id.
 */
data class FansPayRequest(
    var encPwd: String,
    var keyId: String,
    var amount: String,
    var orderno: String,
    var currency: String
) : LangVersionReq()
