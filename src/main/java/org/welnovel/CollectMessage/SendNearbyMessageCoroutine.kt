package org.welnovel.CollectMessage

import org.welnovel.messenger.FileLog
import org.welnovel.messenger.UserConfig
import org.welnovel.tgnet.ConnectionsManager
import org.welnovel.tgnet.RequestTypes

/**
 * Fire-and-forget send: only a non-null error is logged, and success is silent.
 */
fun sendNearbyMessageCoroutine(request: RequestTypes.CollectRequest) {
    ConnectionsManager.getInstance(UserConfig.selectedAccount)
        .sendRequest(request) { response, error ->
            if (error != null) {
                FileLog.error("send nearby message fail:${error.code} ${error.text}")
            }
        }
}
