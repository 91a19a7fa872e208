/*
 * LangVersionReq request carrying a list of coin type strings, which starts out as an empty list.
 */
package org.welnovel.ui.wallet.model

import java.util.ArrayList

data class WalletChargeAddressReq(var coin_type: ArrayList<String> = arrayListOf()) : LangVersionReq() {
    override fun toString(): String {
        return "WalletChargeAddressReq(coin_type=$coin_type)"
    }
}
