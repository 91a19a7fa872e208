/*
 * Wraps a nullable, mutable list of notification dot entries, kept by @Keep.
 */
package org.welnovel.messenger

import androidx.annotation.Keep

@Keep
data class NotificationDotList(var list: ArrayList<NotificationDotData>?)
