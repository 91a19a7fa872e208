/*
 * Response envelope pairing an active name and errno with an untyped data payload.
 */
package org.welnovel.ui.wallet.model

import hb.InfoRecord

data class ReceiveData(var active: String = "", var errno: Int, var data: Any = Object()) : InfoRecord {
    override fun toString(): String {
        return "RecieveData(active=$active, errno=$errno, data=$data)"
    }
}
