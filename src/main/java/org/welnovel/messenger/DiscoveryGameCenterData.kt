/*
 * Pairs a game URL with its name; neither may be null.
 */
package org.welnovel.messenger

import androidx.annotation.Keep

@Keep
data class DiscoveryGameCenterData(
        val gameUrl: String,
        val gameName: String
)
