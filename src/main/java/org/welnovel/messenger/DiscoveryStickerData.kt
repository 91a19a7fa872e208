/*
 * Holds an optional distance and signature pair, and @Keep keeps it from being removed or renamed
 * by code shrinking.
 */
package org.welnovel.messenger

import androidx.annotation.Keep

@Keep
data class DiscoveryStickerData(val distance: String?,
                                val signature: String?)
