package org.welnovel.ui.moment.db.dbmodel

import org.litepal.crud.LitePalSupport

/**
 * 摘要
 */
data class MomentSummary(
    var url:String="",
    var content:String="",
    var imgFileName:String="",
    var imgKey:String="",

) : LitePalSupport()
