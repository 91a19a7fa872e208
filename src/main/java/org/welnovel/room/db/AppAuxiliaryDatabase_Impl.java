/*
 * Implements the app's auxiliary Room database: five tables (interior_push, ad_device, ad_intro,
 * ad_detail, ad_report) at schema version 4, plus lazily built DAOs over them. createOpenHelper
 * installs a delegate that creates, drops and validates the tables, and relays create, open and
 * destructive-migration events to registered callbacks. createInvalidationTracker and
 * clearAllTables name the same tables, so the list of five must be kept in step across creation,
 * dropping, validation, tracking and clearing whenever a table is added or renamed. Each DAO is
 * created at most once per database object and then shared.
 */
package org.welnovel.room.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.welnovel.room.dao.ad.AdDetailDao;
import org.welnovel.room.dao.ad.AdDetailDaoImpl;
import org.welnovel.room.dao.ad.AdDeviceDao;
import org.welnovel.room.dao.ad.AdDeviceDaoImpl;
import org.welnovel.room.dao.ad.AdIntroDao;
import org.welnovel.room.dao.ad.AdIntroDaoImpl;
import org.welnovel.room.dao.ad.AdReportDao;
import org.welnovel.room.dao.ad.AdReportDaoImpl;
import org.welnovel.room.dao.push.InteriorPushDao;
import org.welnovel.room.dao.push.InteriorPushDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppAuxiliaryDatabase_Impl extends AppAuxiliaryDatabase {
  // Volatile so that the double-checked lazy creation in the accessor below publishes a fully
  // built DAO to threads that read it without taking the lock.
  private volatile InteriorPushDao _interiorPushDao;

  private volatile AdDeviceDao _adDeviceDao;

  private volatile AdIntroDao _adIntroDao;

  private volatile AdDetailDao _adDetailDao;

  private volatile AdReportDao _adReportDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The version passed to the delegate (4) is compared with the version stored in the file to
    // decide whether to create, migrate or just open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes each CREATE a no-op for a table that is already present, so
        // rerunning table creation does not fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `interior_push` (`send_time` INTEGER, `receive_time` INTEGER, `sleep_time` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ad_device` (`uuid` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ad_intro` (`intro` TEXT NOT NULL, `hash` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ad_detail` (`intro_hash` INTEGER NOT NULL, `detail` BLOB NOT NULL, `closeChatAdTime` INTEGER NOT NULL, `closeTimeLineAdTime` INTEGER NOT NULL, `closeNearbyAdTime` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ad_report` (`device_id` TEXT NOT NULL, `ad_id` TEXT NOT NULL, `event_type` INTEGER NOT NULL, `report_time` INTEGER NOT NULL, `report_state` INTEGER NOT NULL, `ad_type` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // room_master_table stores the schema identity string; on open, RoomOpenHelper compares
        // the stored value with the first string passed after this delegate, and a mismatch means
        // the file's schema differs from this code.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1a05ec85400ba6904d2921b61443ee15')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `interior_push`");
        db.execSQL("DROP TABLE IF EXISTS `ad_device`");
        db.execSQL("DROP TABLE IF EXISTS `ad_intro`");
        db.execSQL("DROP TABLE IF EXISTS `ad_detail`");
        db.execSQL("DROP TABLE IF EXISTS `ad_report`");
        // Registered callbacks get onDestructiveMigration only after all five tables are gone, so
        // they see an empty schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is assigned and the invalidation tracker is initialised before user onOpen
        // callbacks run, so a callback that queries through this database finds it ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops any full-text-search sync triggers a migration left behind, so that stale triggers
        // do not survive the migration.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each table block builds the expected schema from column name, SQL type, not-null flag
        // and primary-key position, reads the live table with TableInfo.read, and returns on the
        // first mismatch with both descriptions. Here the three time columns are nullable (false)
        // and id is the single key column at position 1, matching the CREATE statement above.
        final HashMap<String, TableInfo.Column> _columnsInteriorPush = new HashMap<String, TableInfo.Column>(4);
        _columnsInteriorPush.put("send_time", new TableInfo.Column("send_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteriorPush.put("receive_time", new TableInfo.Column("receive_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteriorPush.put("sleep_time", new TableInfo.Column("sleep_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteriorPush.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInteriorPush = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInteriorPush = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInteriorPush = new TableInfo("interior_push", _columnsInteriorPush, _foreignKeysInteriorPush, _indicesInteriorPush);
        final TableInfo _existingInteriorPush = TableInfo.read(db, "interior_push");
        if (! _infoInteriorPush.equals(_existingInteriorPush)) {
          // The message names the table and its entity class and prints the expected and found
          // schemas, which is what appears when a migration left a table in the wrong shape.
          return new RoomOpenHelper.ValidationResult(false, "interior_push(org.welnovel.room.model.push.InteriorPush).\n"
                  + " Expected:\n" + _infoInteriorPush + "\n"
                  + " Found:\n" + _existingInteriorPush);
        }
        // ad_device expects a non-null TEXT uuid and the autoincrement id; any extra, missing or
        // retyped column fails validation.
        final HashMap<String, TableInfo.Column> _columnsAdDevice = new HashMap<String, TableInfo.Column>(2);
        _columnsAdDevice.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDevice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdDevice = new TableInfo("ad_device", _columnsAdDevice, _foreignKeysAdDevice, _indicesAdDevice);
        final TableInfo _existingAdDevice = TableInfo.read(db, "ad_device");
        if (! _infoAdDevice.equals(_existingAdDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "ad_device(org.welnovel.room.model.ad.AdDeviceTable).\n"
                  + " Expected:\n" + _infoAdDevice + "\n"
                  + " Found:\n" + _existingAdDevice);
        }
        final HashMap<String, TableInfo.Column> _columnsAdIntro = new HashMap<String, TableInfo.Column>(4);
        _columnsAdIntro.put("intro", new TableInfo.Column("intro", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdIntro.put("hash", new TableInfo.Column("hash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdIntro.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdIntro.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdIntro = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdIntro = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdIntro = new TableInfo("ad_intro", _columnsAdIntro, _foreignKeysAdIntro, _indicesAdIntro);
        final TableInfo _existingAdIntro = TableInfo.read(db, "ad_intro");
        if (! _infoAdIntro.equals(_existingAdIntro)) {
          return new RoomOpenHelper.ValidationResult(false, "ad_intro(org.welnovel.room.model.ad.AdIntroTable).\n"
                  + " Expected:\n" + _infoAdIntro + "\n"
                  + " Found:\n" + _existingAdIntro);
        }
        // ad_detail keeps detail as a non-null BLOB, and its three close-time columns use the
        // camel-case names exactly as created, so renaming them in one place only would fail this
        // check.
        final HashMap<String, TableInfo.Column> _columnsAdDetail = new HashMap<String, TableInfo.Column>(6);
        _columnsAdDetail.put("intro_hash", new TableInfo.Column("intro_hash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("detail", new TableInfo.Column("detail", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("closeChatAdTime", new TableInfo.Column("closeChatAdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("closeTimeLineAdTime", new TableInfo.Column("closeTimeLineAdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("closeNearbyAdTime", new TableInfo.Column("closeNearbyAdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdDetail = new TableInfo("ad_detail", _columnsAdDetail, _foreignKeysAdDetail, _indicesAdDetail);
        final TableInfo _existingAdDetail = TableInfo.read(db, "ad_detail");
        if (! _infoAdDetail.equals(_existingAdDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "ad_detail(org.welnovel.room.model.ad.AdDetailTable).\n"
                  + " Expected:\n" + _infoAdDetail + "\n"
                  + " Found:\n" + _existingAdDetail);
        }
        // ad_report has seven columns, all non-null, with id as the only primary key.
        final HashMap<String, TableInfo.Column> _columnsAdReport = new HashMap<String, TableInfo.Column>(7);
        _columnsAdReport.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdReport.put("ad_id", new TableInfo.Column("ad_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdReport.put("event_type", new TableInfo.Column("event_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdReport.put("report_time", new TableInfo.Column("report_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdReport.put("report_state", new TableInfo.Column("report_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdReport.put("ad_type", new TableInfo.Column("ad_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdReport.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdReport = new TableInfo("ad_report", _columnsAdReport, _foreignKeysAdReport, _indicesAdReport);
        final TableInfo _existingAdReport = TableInfo.read(db, "ad_report");
        if (! _infoAdReport.equals(_existingAdReport)) {
          return new RoomOpenHelper.ValidationResult(false, "ad_report(org.welnovel.room.model.ad.AdReportTable).\n"
                  + " Expected:\n" + _infoAdReport + "\n"
                  + " Found:\n" + _existingAdReport);
        }
        // Reached only when all five tables match their expected schemas.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1a05ec85400ba6904d2921b61443ee15", "6ff15bb0a7e4e52982401c8cd0da2d47");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The platform helper comes from the factory in the configuration, so the database name and
    // the open callback above both travel through _sqliteConfig.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because none of the five tables has a shadow table and the database
    // defines no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "interior_push","ad_device","ad_intro","ad_detail","ad_report");
  }

  @Override
  public void clearAllTables() {
    // Clearing blocks on deletes, a checkpoint and VACUUM, so calling it from the main thread is
    // rejected up front.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction, so either every table is emptied or, if one fails,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `interior_push`");
      _db.execSQL("DELETE FROM `ad_device`");
      _db.execSQL("DELETE FROM `ad_intro`");
      _db.execSQL("DELETE FROM `ad_detail`");
      _db.execSQL("DELETE FROM `ad_report`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint copies logged pages into the main file first; the cursor is closed
      // at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer transaction on this connection; the space freed by the deletes is then not reclaimed
      // here.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Every DAO maps to an empty list because none declares a type converter.
    _typeConvertersMap.put(InteriorPushDao.class, Collections.emptyList());
    _typeConvertersMap.put(AdDeviceDao.class, Collections.emptyList());
    _typeConvertersMap.put(AdIntroDao.class, Collections.emptyList());
    _typeConvertersMap.put(AdDetailDao.class, Collections.emptyList());
    _typeConvertersMap.put(AdReportDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Returns an empty set because no auto-migration spec classes are required.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // An empty list means no auto-migrations are supplied, so any version change must be handled
    // by migrations supplied in the configuration or by a destructive fallback.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public InteriorPushDao interiorPushDao() {
    // Fast path without locking once the DAO exists; the synchronized block re-checks the field so
    // two threads racing on first use end up sharing a single instance.
    if (_interiorPushDao != null) {
      return _interiorPushDao;
    } else {
      synchronized(this) {
        if(_interiorPushDao == null) {
          _interiorPushDao = new InteriorPushDaoImpl(this);
        }
        return _interiorPushDao;
      }
    }
  }

  @Override
  public AdDeviceDao adDeviceDao() {
    // Same double-checked creation as interiorPushDao, locking on this database object.
    if (_adDeviceDao != null) {
      return _adDeviceDao;
    } else {
      synchronized(this) {
        if(_adDeviceDao == null) {
          _adDeviceDao = new AdDeviceDaoImpl(this);
        }
        return _adDeviceDao;
      }
    }
  }

  @Override
  public AdIntroDao adIntroDao() {
    // Same double-checked creation; the lock is shared by every accessor, which only matters the
    // first time each DAO is built.
    if (_adIntroDao != null) {
      return _adIntroDao;
    } else {
      synchronized(this) {
        if(_adIntroDao == null) {
          _adIntroDao = new AdIntroDaoImpl(this);
        }
        return _adIntroDao;
      }
    }
  }

  @Override
  public AdDetailDao adDetailDao() {
    // Same double-checked creation for the ad_detail DAO.
    if (_adDetailDao != null) {
      return _adDetailDao;
    } else {
      synchronized(this) {
        if(_adDetailDao == null) {
          _adDetailDao = new AdDetailDaoImpl(this);
        }
        return _adDetailDao;
      }
    }
  }

  @Override
  public AdReportDao adReportDao() {
    // Same double-checked creation for the ad_report DAO.
    if (_adReportDao != null) {
      return _adReportDao;
    } else {
      synchronized(this) {
        if(_adReportDao == null) {
          _adReportDao = new AdReportDaoImpl(this);
        }
        return _adReportDao;
      }
    }
  }
}
