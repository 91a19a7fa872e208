package org.welnovel.ui.moment

import android.content.Context
import org.welnovel.messenger.ApplicationLoader
import tadb.knyvzmmx.frflxcfwv.R

/**
 * The moments server: its base URL is the "base_url" setting of the "moment" preferences (default:
 * the moment_base_url resource).
 */
class MomentManager private constructor() {

    val baseUrl: String
        get() = ApplicationLoader.applicationContext.getSharedPreferences("moment", Context.MODE_PRIVATE)
            .getString("base_url", null) ?: ApplicationLoader.applicationContext.getString(R.string.moment_base_url)

    /** Encrypted text can't be read here: no key for it ships with the app. */
    fun decrypt(text: String): String {
        throw IllegalStateException("encrypted text can't be decrypted")
    }

    companion object {
        private val instance = MomentManager()

        @JvmStatic
        fun getInstance(): MomentManager = instance
    }

    /**
     * The SDK API (client apps' sign-in): the "sdk_api_url" setting of the "moment" preferences
     * (default: the sdk_api_url resource), ending with a slash.
     */
    fun getSdkApiUrl(): String {
        val url = ApplicationLoader.applicationContext.getSharedPreferences("moment", Context.MODE_PRIVATE)
            .getString("sdk_api_url", null) ?: ApplicationLoader.applicationContext.getString(R.string.sdk_api_url)
        return if (endsWithSlash(url)) url else "$url/"
    }

    fun endsWithSlash(url: String): Boolean = url.endsWith("/")

    /**
     * The FansX site: the "fansx_url" setting of the "moment" preferences (default: the fansx_url
     * resource), without a trailing slash.
     */
    val fansXUrl: String
        get() = (ApplicationLoader.applicationContext.getSharedPreferences("moment", Context.MODE_PRIVATE)
            .getString("fansx_url", null) ?: ApplicationLoader.applicationContext.getString(R.string.fansx_url)).trimEnd('/')
}
