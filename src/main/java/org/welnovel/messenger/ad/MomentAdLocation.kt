package org.welnovel.messenger.ad

import java.io.Serializable

/**
 * 广告的位置信息
 */
data class MomentAdLocation(
    var postTime: Long,
    var adJsonHash: Int,
    val checkHash: Int
) : Serializable
