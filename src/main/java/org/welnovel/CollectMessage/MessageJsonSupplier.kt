/*
 * Declares a contract for objects that supply a message as a JSONObject.
 */
package org.welnovel.CollectMessage

import org.json.JSONObject
import androidx.annotation.Nullable

interface MessageJsonSupplier {

    /**
     * Callers must handle a null result.
     */
    @Nullable
    fun getJsonMessage(): JSONObject?

}
