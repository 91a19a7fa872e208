/*
 * Holds one LitePal-persisted cover change task per uid, with the file path and its progress
 * flags.
 */
package org.welnovel.ui.moment.db.dbmodel

import org.litepal.crud.LitePalSupport

/**
 * Both flags start false, so a new task is neither running nor finished.
 */
data class CoverChangeTaskDM (var uid: Int = 0,
                              var filePath: String = "",
                              var isSuccess: Boolean = false,
                              var isChanging: Boolean = false):LitePalSupport()
