/*
 * Holds one live entry: its text fields may be null, but its numeric fields always carry values.
 */
package org.welnovel.messenger

import androidx.annotation.Keep

@Keep
data class DiscoveryGameLiveData(
    val coverUrl: String?,
    val currentHot: Int,
    val nickName: String?,
    val id: Long,
    val title: String?,
    val feeType: Int,
    val gameIcon: String?
)
