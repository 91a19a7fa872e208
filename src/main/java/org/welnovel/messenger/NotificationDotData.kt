/*
 * Describes one notification dot: location, version, style, display flags, icon id and read state.
 * Only loc and read have no defaults.
 */
package org.welnovel.messenger

import androidx.annotation.Keep

@Keep
data class NotificationDotData(
        var loc: String?,
        var ver: Int = 0,
        var style: Int = 0,
        var cascade: Boolean = false,
        var firstShow: Boolean = false,
        var keepShow: Boolean = false,
        var iconId: Long = 0,
        var read: Boolean)
