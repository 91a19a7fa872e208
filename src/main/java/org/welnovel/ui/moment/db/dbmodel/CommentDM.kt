package org.welnovel.ui.moment.db.dbmodel

import org.litepal.crud.LitePalSupport

/**
 * A comment on a moment, stored locally; the comment orderings sort by aid and createTime.
 */
data class CommentDM(
    var aid: Long = 0,
    var createTime: Long = 0
) : LitePalSupport()
