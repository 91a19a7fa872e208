/*
 * Has the same shape as DiscoveryAppletsData: a URL and a name, both non-null.
 */
package org.welnovel.messenger

import androidx.annotation.Keep

@Keep
data class DiscoveryRobotsData(
        val appletsUrl: String,
        val appletsName: String
)
