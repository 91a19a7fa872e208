/*
 * Room entity for the "favorites" table, where each row is either a bookmark or a folder; a row
 * with a null url counts as a folder through isFolder, and rows link upward through the indexed
 * PARENT column.
 */
package com.web.browser.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Favorite and folder model for Room database.
 */
@Entity(
    tableName = "favorites", indices = [
        Index(value = ["PARENT"], name = "favorites_parent_idx"),
        Index(value = ["HOME_PAGE_BOOKMARK"], name = "favorites_home_page_bookmark_idx")
    ]
)
class Favorite {

    /**
     * With autoGenerate, Room treats the default 0 as unset and assigns a new id on insert.
     */
    @ColumnInfo(name = "ID")
    @PrimaryKey(autoGenerate = true)
    var favoriteId = 0L

    @ColumnInfo(name = "TITLE")
    var title: String? = null

    /**
     * Leaving this null turns the row into a folder.
     */
    @ColumnInfo(name = "URL")
    var url: String? = null

    /**
     * Nullable and defaulting to 0; indexed for lookups by parent.
     */
    @ColumnInfo(name = "PARENT")
    var parentId: Long? = 0L

    var category: String? = null

    /**
     * Indexed so rows flagged for the home page can be filtered.
     */
    @ColumnInfo(name = "HOME_PAGE_BOOKMARK")
    var homePageBookmark: Boolean = false

    @ColumnInfo(name = "I_ORDER")
    var order = 0

    @ColumnInfo(name = "DEST_URL")
    var destUrl: String? = null

    @ColumnInfo(name = "DESCRIPTION")
    var description: String? = null

    @ColumnInfo(name = "VALID_UNTIL")
    var validUntil: Date? = null

    @ColumnInfo(name = "USEFUL")
    var useful = false

    /**
     * Returns true if record is folder.
     * @return true if record is folder.
     */
    val isFolder: Boolean
        get() = url == null

}
