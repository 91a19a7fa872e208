package com.web.browser.singleton

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.converters.Converters
import com.web.browser.model.Download
import com.web.browser.model.Favorite
import com.web.browser.model.History
import com.web.browser.model.Host
import com.web.browser.model.Tab
import com.web.browser.model.dao.DownloadsDao
import com.web.browser.model.dao.FavoritesDao
import com.web.browser.model.dao.HistoryDao
import com.web.browser.model.dao.HostsDao
import com.web.browser.model.dao.TabsDao
import org.welnovel.messenger.ApplicationLoader

/**
 * The browser's database (tabs, downloads, history, favorites, hosts), one per process.
 */
@Database(entities = [Tab::class, Download::class, History::class, Favorite::class, Host::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun tabsDao(): TabsDao
    abstract fun downloadDao(): DownloadsDao
    abstract fun historyDao(): HistoryDao
    abstract fun favoritesDao(): FavoritesDao
    abstract fun hostsDao(): HostsDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getInstance(): AppDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(ApplicationLoader.applicationContext, AppDatabase::class.java, "browser.db")
                .build().also { instance = it }
        }
    }
}
