/*
 * Stores a cover record as a LitePal table row, keyed by uid, with its key, file name and creation
 * time.
 */
package org.welnovel.ui.moment.db.dbmodel

import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

/**
 * unique = true puts a unique constraint on uid, so saving a second row with the same uid fails.
 */
data class CoverDM(@Column(unique = true)
              var uid: Int = 0,
              var coverKey: String = "",
              var fileName: String = "",
              var createTime: Long = 0):LitePalSupport()
