/*
 * Holds a moment's user profile and time tip, with uid, mid and flags defaulting to zero.
 */
package org.welnovel.messenger

import androidx.annotation.Keep
import org.welnovel.tgnet.NetObjects

@Keep
data class DiscoveryMoment(val user: NetObjects.UserProfile?, val timeTip: String?, var uid: Long = 0, var mid: Long = 0,
                           val flags: Int = 0)
