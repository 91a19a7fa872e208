/*
 * Holds a nearby user's profile with distance and signature text, each of which may be null.
 */
package org.welnovel.messenger

import androidx.annotation.Keep
import org.welnovel.tgnet.NetObjects

@Keep
data class DiscoveryNearByData(val user: NetObjects.UserProfile?, val distance: String?,
                               val signature: String?)
