package org.welnovel.CollectMessage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import org.welnovel.messenger.UserConfig
import org.welnovel.tgnet.ConnectionsManager
import org.welnovel.tgnet.NetObjects
import org.welnovel.tgnet.RequestTypes
import org.welnovel.tgnet.RpcResponse

suspend fun sendCollectMessageCoroutine(data: String) {

    val request = Ref.ObjectRef<RequestTypes.CollectRequest>()

    // Build the request off the main thread, then send it from the main thread
    withContext(Dispatchers.IO) {
        fillCollectRequest(request, data)
    }

    // If filling leaves the reference empty, nothing is sent and the main-thread step is skipped.
    val collectRequest = request.element ?: return

    // Only the send runs on the main thread; building stays on IO above.
    withContext(Dispatchers.Main) {
        sendCollectRequest(collectRequest)
    }
}

private fun sendCollectRequest(request: RequestTypes.CollectRequest) {
    ConnectionsManager.getInstance(UserConfig.selectedAccount).sendRequest(request) { response, error -> onRpcResponse(response, error) }
}

/**
 * True only when the response is a NetObjects.JsonBody.
 */
private fun onRpcResponse(response: RpcResponse?, error: NetObjects.RpcError?) = response is NetObjects.JsonBody
