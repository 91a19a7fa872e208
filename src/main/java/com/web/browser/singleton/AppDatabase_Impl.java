package com.web.browser.singleton;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.converters.Converters;
import com.web.browser.model.dao.DownloadDaoImpl;
import com.web.browser.model.dao.DownloadsDao;
import com.web.browser.model.dao.FavoritesDao;
import com.web.browser.model.dao.FavoritesDaoImpl;
import com.web.browser.model.dao.HistoryDao;
import com.web.browser.model.dao.HistoryDaoImpl;
import com.web.browser.model.dao.HostsDao;
import com.web.browser.model.dao.HostsDaoImpl;
import com.web.browser.model.dao.TabDaoImpl;
import com.web.browser.model.dao.TabsDao;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Room's implementation of AppDatabase (what Room's compiler writes): the schema of the five tables
 * and the DAOs, made once each.
 */
public final class AppDatabase_Impl extends AppDatabase {
  private static final String[] TABLES = {"tabs", "downloads", "history", "favorites", "hosts"};
  private static final String[] SCHEMA = {
    "CREATE TABLE IF NOT EXISTS `tabs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `selected` INTEGER NOT NULL, `thumbnailHash` TEXT, `faviconHash` TEXT, `incognito` INTEGER NOT NULL, `position` INTEGER NOT NULL, `wv_state` BLOB, `wv_state_file` TEXT, `adblock` INTEGER, `scale` REAL)",
    "CREATE TABLE IF NOT EXISTS `downloads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `bytes_received` INTEGER NOT NULL, `url` TEXT NOT NULL, `filename` TEXT NOT NULL, `filepath` TEXT NOT NULL, `size` INTEGER NOT NULL)",
    "CREATE INDEX IF NOT EXISTS `downloads_time_idx` ON `downloads` (`time`)",
    "CREATE INDEX IF NOT EXISTS `downloads_filename_idx` ON `downloads` (`filename`)",
    "CREATE TABLE IF NOT EXISTS `history` (`historyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `pinned` INTEGER, `url` TEXT NOT NULL, `domain` TEXT NOT NULL, `title` TEXT)",
    "CREATE INDEX IF NOT EXISTS `history_time_idx` ON `history` (`time`)",
    "CREATE INDEX IF NOT EXISTS `history_title_idx` ON `history` (`title`)",
    "CREATE INDEX IF NOT EXISTS `history_url_idx` ON `history` (`url`)",
    "CREATE TABLE IF NOT EXISTS `favorites` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TITLE` TEXT, `URL` TEXT, `PARENT` INTEGER, `category` TEXT, `HOME_PAGE_BOOKMARK` INTEGER NOT NULL, `I_ORDER` INTEGER NOT NULL, `DEST_URL` TEXT, `DESCRIPTION` TEXT, `VALID_UNTIL` INTEGER, `USEFUL` INTEGER NOT NULL)",
    "CREATE INDEX IF NOT EXISTS `favorites_parent_idx` ON `favorites` (`PARENT`)",
    "CREATE INDEX IF NOT EXISTS `favorites_home_page_bookmark_idx` ON `favorites` (`HOME_PAGE_BOOKMARK`)",
    "CREATE TABLE IF NOT EXISTS `hosts` (`host` TEXT NOT NULL, `title` TEXT, PRIMARY KEY(`host`))"
  };

  private volatile TabsDao tabsDao;
  private volatile DownloadsDao downloadsDao;
  private volatile HistoryDao historyDao;
  private volatile FavoritesDao favoritesDao;
  private volatile HostsDao hostsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        for (String sql : SCHEMA) {
          db.execSQL(sql);
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        for (String table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "browser-schema-1", "browser-schema-1");
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name).callback(callback).build());
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      for (String table : TABLES) {
        db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
    converters.put(FavoritesDao.class, Collections.<Class<?>>singletonList(Converters.class));
    return converters;
  }

  @Override
  public TabsDao tabsDao() {
    if (tabsDao == null) {
      synchronized (this) {
        if (tabsDao == null) tabsDao = new TabDaoImpl(this);
      }
    }
    return tabsDao;
  }

  @Override
  public DownloadsDao downloadDao() {
    if (downloadsDao == null) {
      synchronized (this) {
        if (downloadsDao == null) downloadsDao = new DownloadDaoImpl(this);
      }
    }
    return downloadsDao;
  }

  @Override
  public HistoryDao historyDao() {
    if (historyDao == null) {
      synchronized (this) {
        if (historyDao == null) historyDao = new HistoryDaoImpl(this);
      }
    }
    return historyDao;
  }

  @Override
  public FavoritesDao favoritesDao() {
    if (favoritesDao == null) {
      synchronized (this) {
        if (favoritesDao == null) favoritesDao = new FavoritesDaoImpl(this);
      }
    }
    return favoritesDao;
  }

  @Override
  public HostsDao hostsDao() {
    if (hostsDao == null) {
      synchronized (this) {
        if (hostsDao == null) hostsDao = new HostsDaoImpl(this);
      }
    }
    return hostsDao;
  }
}
