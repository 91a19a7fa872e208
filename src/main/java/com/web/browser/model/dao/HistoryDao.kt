package com.web.browser.model.dao

import androidx.room.CoroutinesRoom
import androidx.room.Dao
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import com.web.browser.model.History
import java.util.concurrent.Callable

/**
 * The history table: pages of 100 visits, newest first, and a search in titles and urls.
 */
@Dao
interface HistoryDao {
    suspend fun getPage(offset: Long): List<History>
    suspend fun search(title: String, url: String): List<History>
    suspend fun insert(history: History): Long
}

class HistoryDaoImpl(private val db: RoomDatabase) : HistoryDao {
    override suspend fun getPage(offset: Long): List<History> =
        read("SELECT * FROM history ORDER BY time DESC LIMIT 100 OFFSET ?", offset)

    override suspend fun search(title: String, url: String): List<History> =
        read("SELECT * FROM history WHERE title LIKE '%' || ? || '%' OR url LIKE '%' || ? || '%' ORDER BY time DESC", title, url)

    override suspend fun insert(history: History): Long = CoroutinesRoom.execute(db, true, Callable {
        db.compileStatement("INSERT INTO history (time, url, domain, title) VALUES (?, ?, ?, ?)").use { statement ->
        statement.bindLong(1, history.time)
        statement.bindString(2, history.url)
        statement.bindString(3, history.domain)
        history.title?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
        statement.executeInsert().also { history.historyId = it }
        }
    })

    private suspend fun read(sql: String, vararg args: Any): List<History> {
        val statement = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { i, arg -> if (arg is Long) statement.bindLong(i + 1, arg) else statement.bindString(i + 1, arg.toString()) }
        return CoroutinesRoom.execute(db, false, Callable {
            DBUtil.query(db, statement, false, null).use { c ->
                val result = ArrayList<History>(c.count)
                while (c.moveToNext()) {
                    val item = History()
                    item.historyId = c.getLong(c.getColumnIndexOrThrow("historyId"))
                    item.time = c.getLong(c.getColumnIndexOrThrow("time"))
                    item.url = c.getString(c.getColumnIndexOrThrow("url"))
                    item.domain = c.getString(c.getColumnIndexOrThrow("domain"))
                    item.title = c.getString(c.getColumnIndexOrThrow("title"))
                    result.add(item)
                }
                statement.release()
                result
            }
        })
    }
}
