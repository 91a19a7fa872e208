package com.web.browser.model.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.room.Dao
import androidx.room.RoomDatabase
import app.converters.Converters
import com.web.browser.model.Favorite
import java.util.concurrent.Callable

/** The favorites table (bookmarks and folders). */
@Dao
interface FavoritesDao {
    suspend fun insert(favorite: Favorite): Long
    suspend fun delete(favorite: Favorite)
}

class FavoritesDaoImpl(private val db: RoomDatabase) : FavoritesDao {
    private val converters = Converters()

    override suspend fun insert(favorite: Favorite): Long = CoroutinesRoom.execute(db, true, Callable {
        val values = ContentValues()
        if (favorite.favoriteId != 0L) values.put("ID", favorite.favoriteId)
        values.put("TITLE", favorite.title)
        values.put("URL", favorite.url)
        values.put("PARENT", favorite.parentId)
        values.put("category", favorite.category)
        values.put("HOME_PAGE_BOOKMARK", favorite.homePageBookmark)
        values.put("I_ORDER", favorite.order)
        values.put("DEST_URL", favorite.destUrl)
        values.put("DESCRIPTION", favorite.description)
        values.put("VALID_UNTIL", converters.toTimestamp(favorite.validUntil))
        values.put("USEFUL", favorite.useful)
        db.openHelper.writableDatabase.insert("favorites", SQLiteDatabase.CONFLICT_ABORT, values)
    })

    override suspend fun delete(favorite: Favorite) = CoroutinesRoom.execute(db, true, Callable {
        db.openHelper.writableDatabase.delete("favorites", "ID = ?", arrayOf<Any>(favorite.favoriteId))
        Unit
    })
}
