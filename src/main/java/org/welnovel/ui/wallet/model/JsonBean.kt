/*
 * Base class whose instances turn their own fields into JSON with Gson, either wrapped in a
 * NetObjects.JsonBody or as their string form.
 */
package org.welnovel.ui.wallet.model

import com.google.gson.GsonBuilder
import hb.InfoRecord
import org.welnovel.tgnet.NetObjects

open class JsonBean: InfoRecord {
    fun toJson(): NetObjects.JsonBody {
        val jsonBody = NetObjects.JsonBody()
        // Gson reads the object's runtime class, so fields declared in subclasses are part of the
        // serialized data.
        jsonBody.data = GsonBuilder().create().toJson(this)
        return jsonBody
    }


    override fun toString(): String {
        return GsonBuilder().create().toJson(this)
    }

}
