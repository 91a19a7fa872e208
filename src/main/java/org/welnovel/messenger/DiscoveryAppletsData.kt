/*
 * Pairs an applet URL with its name; neither may be null.
 */
package org.welnovel.messenger

import androidx.annotation.Keep

@Keep
data class DiscoveryAppletsData(
        val appletsUrl: String,
        val appletsName: String
)
