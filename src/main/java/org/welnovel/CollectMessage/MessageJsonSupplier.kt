package org.welnovel.CollectMessage

import org.json.JSONObject
import pa.Nullable

interface MessageJsonSupplier {

    /**
     * May return null, so callers must handle a missing message.
     */
    @Nullable
    fun getJsonMessage(): JSONObject?

}
