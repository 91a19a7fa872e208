package com.web.browser.model.dao

import androidx.room.CoroutinesRoom
import androidx.room.Dao
import androidx.room.RoomDatabase
import com.web.browser.model.Host
import java.util.concurrent.Callable

/** The hosts table: a site's host and its saved favicon. */
@Dao
interface HostsDao {
    suspend fun findByHost(host: String): Host?
    suspend fun insert(host: Host)
}

class HostsDaoImpl(private val db: RoomDatabase) : HostsDao {
    override suspend fun findByHost(host: String): Host? = CoroutinesRoom.execute(db, false, Callable {
        db.query("SELECT * FROM hosts WHERE host = ?", arrayOf<Any>(host)).use { c ->
            if (c.moveToFirst()) Host(c.getString(0), if (c.isNull(1)) null else c.getString(1)) else null
        }
    })

    override suspend fun insert(host: Host) = CoroutinesRoom.execute(db, true, Callable {
        db.compileStatement("INSERT OR REPLACE INTO hosts (host, title) VALUES (?, ?)").use { statement ->
            statement.bindString(1, host.host)
            host.title?.let { statement.bindString(2, it) } ?: statement.bindNull(2)
            statement.executeInsert()
        }
        Unit
    })
}
