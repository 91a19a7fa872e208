package org.welnovel.messenger.config

import android.content.Context
import org.welnovel.messenger.ApplicationLoader

/**
 * An account's settings that the server or the user set: kept in the account's preferences.
 */
class ConfigManager private constructor(private val account: Int) {

    private val prefs = ApplicationLoader.applicationContext.getSharedPreferences("accountConfig$account", Context.MODE_PRIVATE)

    /** How price moves are coloured: 1 is rises red and falls green, 0 the reverse. */
    fun getQuotationColorMode(): Int = prefs.getInt("quotationColorMode", 0)

    companion object {
        private val instances = arrayOfNulls<ConfigManager>(5)

        @JvmStatic
        fun getInstance(account: Int): ConfigManager = synchronized(instances) {
            instances[account] ?: ConfigManager(account).also { instances[account] = it }
        }
    }
}
