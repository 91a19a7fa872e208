package com.web.browser.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "history", indices = [
        Index(value = ["time"], name = "history_time_idx"),
        Index(value = ["title"], name = "history_title_idx"),
        Index(value = ["url"], name = "history_url_idx")
    ]
)
/**
 * isHidden, isBlocked and incognito are not stored, so every row read back has them false. pinned
 * is still a column despite being deprecated.
 */
class History {
    /**
     * Auto-generated id for history item.
     */
    @PrimaryKey(autoGenerate = true)
    var historyId: Long = 0

    /**
     * Datetime of visit page.
     */
    var time: Long = 0

    /**
     * Favorite marker.
     */
    @Deprecated("Not used anymore")
    var pinned: Boolean? = null

    /**
     * Is hidden from visible to user.
     */
    @Ignore
    var isHidden: Boolean = false

    @Ignore
    var isBlocked: Boolean = false

    @Ignore
    var incognito: Boolean = false

    /**
     * Visited url.
     */
    var url = ""

    /**
     * Stored with an empty default; nothing here derives it from url.
     */
    var domain = ""

    /**
     * Cached title of item. In some cases is empty.
     */
    var title: String? = null

    companion object {
        /**
         * Simple create an object for methods in Activities.
         * @param visitTime Datetime of visit page.
         * @return History object with time field set.
         */
        fun create(visitTime: Long): History {
            // A new item starts with isHidden true, unlike rows loaded from the database.
            val webHistory = History()
            webHistory.time = visitTime
            webHistory.isHidden = true
            return webHistory
        }
    }
}
