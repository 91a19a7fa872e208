/*
 * Request base whose lang defaults to the current locale's short name and version to "19"; Gson
 * serializes the runtime object, so subclass fields come out alongside these two.
 */
package org.welnovel.ui.wallet.model

import com.google.gson.GsonBuilder
import hb.InfoRecord
import org.welnovel.messenger.LocaleController
import org.welnovel.tgnet.NetObjects

/**
 * request body基本元
 */
open class LangVersionReq(
        var lang: String = LocaleController.getInstance().currentLocaleInfo.shortName,
        var version: String = "19") : InfoRecord {

    fun toJson(): NetObjects.JsonBody {
        return NetObjects.JsonBody().apply {
            // The qualified this is needed because plain this inside apply is the JsonBody.
            data = GsonBuilder().create().toJson(this@LangVersionReq)
        }
    }

    override fun toString(): String {
        return GsonBuilder().create().toJson(this)
    }
}
