package org.welnovel.CollectMessage

import org.welnovel.messenger.FileLog
import org.welnovel.tgnet.ConnectionsManager
import org.welnovel.tgnet.RequestTypes

/**
 * Fire-and-forget send: only a non-null error is logged, and success is silent.
 */
fun sendNearbyMessageCoroutine(request: RequestTypes.CollectRequest) {
    ConnectionsManager.N0()
        .u1(request) { response, error ->
            if (error != null) {
                FileLog.x("send nearby message fail:${error.code} ${error.text}")
            }
        }
}
