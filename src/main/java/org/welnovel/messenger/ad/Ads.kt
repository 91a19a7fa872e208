/*
 * Groups ad items by placement; the _v2 placements nest lists of lists, and any placement may be
 * null.
 */
package org.welnovel.messenger.ad

import hb.InfoRecord

data class Ads(
    val chat: List<AdItem>?,
    val timeline: List<AdItem>?,
    val timeline_v2: List<List<AdItem>>?,
    val nearby: List<AdItem>?,
    val nearby_v2: List<List<AdItem>>?,
    val dialog: List<AdItem>?,
    val wallet: List<AdItem>?,
    val nearby_top: List<AdItem>?,
    val discovery: List<AdItem>?
) : InfoRecord
