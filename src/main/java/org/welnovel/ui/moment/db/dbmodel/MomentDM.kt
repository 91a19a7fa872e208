package org.welnovel.ui.moment.db.dbmodel

import org.litepal.crud.LitePalSupport

/**
 * A moment (post) stored locally; isSending while it is being sent, isPublish once the server has it.
 */
data class MomentDM(
    var mid: Long = 0,
    var uid: Long = 0,
    var content: String = "",
    var createTime: Long = 0,
    var isPublish: Boolean = false,
    var isSending: Boolean = false
) : LitePalSupport()
