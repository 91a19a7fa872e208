/*
 * Data class holding the fields of a pay-way setting request on top of LangVersionReq, with action
 * defaulting to "get".
 */
package org.welnovel.ui.wallet.model

import org.welnovel.messenger.AndroidUtilities

data class PayWaySetRequest(
        var pubkeyId:Int = 0,
        var pwd:String = "",
        var pubkey:String = "",
        var action:String = "get",
        var deviceId:String = AndroidUtilities.getDeviceId()
):LangVersionReq() {
    override fun toString(): String {
        return "GetPayWaySetReq(pubkeyId=$pubkeyId, pwd=$pwd, pubkey=$pubkey, action=$action, deviceId=$deviceId)"
    }
}
