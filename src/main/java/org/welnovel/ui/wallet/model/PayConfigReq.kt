/*
 * Request data carrying origin, symbol and amount, where deviceId defaults to
 * AndroidUtilities.getDeviceId(), called for each instance built without one.
 */
package org.welnovel.ui.wallet.model

import org.welnovel.messenger.AndroidUtilities

data class PayConfigReq(
        var origin: String = "",
        var symbol: String = "",
        var amount: String = "",
        var deviceId: String = AndroidUtilities.getDeviceId()
) : LangVersionReq()
