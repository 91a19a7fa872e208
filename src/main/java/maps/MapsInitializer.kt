package maps

import android.content.Context

/**
 * Prepares a maps SDK before its first use.
 */
interface MapsInitializer {
    fun init(context: Context)
}
