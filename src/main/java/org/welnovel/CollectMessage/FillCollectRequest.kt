package org.welnovel.CollectMessage

import kotlin.jvm.internal.Ref
import org.welnovel.tgnet.RequestTypes

/**
 * Puts the collected data (a JSON text) into a new CollectRequest.
 */
fun fillCollectRequest(request: Ref.ObjectRef<RequestTypes.CollectRequest>, data: String) {
    request.element = RequestTypes.CollectRequest().apply { this.data = data }
}
