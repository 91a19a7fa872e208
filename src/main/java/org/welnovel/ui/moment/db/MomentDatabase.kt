package org.welnovel.ui.moment.db

import android.content.Context
import org.welnovel.messenger.ApplicationLoader

/**
 * An account's moments sync state, kept in the "moments<account>" preferences; reset() clears it so
 * the moments are loaded anew.
 */
class MomentDatabase private constructor(private val account: Int) {

    private fun preferences() =
        ApplicationLoader.applicationContext.getSharedPreferences("moments$account", Context.MODE_PRIVATE)

    fun reset() {
        preferences().edit().clear().apply()
    }

    companion object {
        private val instances = arrayOfNulls<MomentDatabase>(5)

        @JvmStatic
        @Synchronized
        fun getInstance(account: Int): MomentDatabase =
            instances[account] ?: MomentDatabase(account).also { instances[account] = it }
    }
}
