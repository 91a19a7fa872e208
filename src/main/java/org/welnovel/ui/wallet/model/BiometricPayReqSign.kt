/*
 * Holds the fields of a biometric payment signing request as a JsonBean subclass; every property
 * is mutable and has a default.
 */
package org.welnovel.ui.wallet.model

import org.welnovel.messenger.AndroidUtilities
import org.welnovel.messenger.UserConfig

/**
 * When built without them, deviceId comes from AndroidUtilities and userId from the selected
 * account's UserConfig client id, converted to Int.
 */
data class BiometricPayReqSign(var orderId: String = "",
    var payType: String = "",
    var nonce: Long = 0,
    var pubkeyId: Int = 0,
    var token: String = "",
    var deviceId: String = AndroidUtilities.getDeviceId(),
    var userId: Int = UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId().toInt(),
    var amount: String = "",
    var coinType: String = ""
) : JsonBean() {


}
