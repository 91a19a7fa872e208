/*
 * LitePal-persisted record of one period: start and end times plus a network state.
 */
package org.welnovel.messenger.voip.db.model

import org.litepal.crud.LitePalSupport

data class AppActivePeriod(
    var id: Long = 0,
    var startTime: Int = 0,
    var endTime: Int = 0,
    var latestNetworkState: Int = 0
) : LitePalSupport()
