/*
 * Stores and loads Tab rows in the SQLite table `tabs` through Room, with suspend-style methods
 * that take a Continuation and return Object so Kotlin coroutines can call them. The constructor
 * builds one insertion adapter, two delete-or-update adapters and three shared statements against
 * the same RoomDatabase, and every later call reuses them. getAll is the only read, turning each
 * row back into a Tab ordered by position. Each write except updatePositions opens its own
 * transaction, marks it successful only after the statement ran, and ends it in a finally block,
 * so a throwing write is rolled back. getAll, unselectAll and deleteAll select by the incognito
 * flag, keeping normal and incognito tabs apart.
 */
package com.web.browser.model.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteCompat;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.web.browser.model.Tab;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Its only state is the final database handle and prepared SQL helpers set once in the
 * constructor, so one instance can serve many calls; each helper binds values for its own SQL
 * only.
 */
public final class TabDaoImpl implements TabsDao {
   private final RoomDatabase db;
   /**
    * Used by insert; its bind method must fill the twelve placeholders in the same order as the
    * column list in its INSERT text.
    */
   private final EntityInsertionAdapter<Tab> insertionAdapter;
   private final EntityDeletionOrUpdateAdapter<Tab> deletionAdapter;
   private final EntityDeletionOrUpdateAdapter<Tab> updateAdapter;
   /**
    * Shared statements hand out one compiled statement per acquire, and each caller must release
    * it in a finally block, or the next acquire has to compile a new one.
    */
   private final SharedSQLiteStatement deleteByIncognitoStatement;
   private final SharedSQLiteStatement deselectStatement;
   private final SharedSQLiteStatement updatePositionStatement;

   public TabDaoImpl(@NonNull final RoomDatabase database) {
      super();
      this.db = database;
      this.insertionAdapter = new EntityInsertionAdapter<Tab>(database) {
         @Override
         @NonNull
         protected String createQuery() {
            // nullif turns an id of 0 into NULL, so a Tab not yet stored lets the table assign the
            // id that insertAndReturnId reports; with OR REPLACE, a row that clashes on a unique
            // key is replaced instead of failing the insert.
            return "INSERT OR REPLACE INTO `tabs` (`id`,`url`,`title`,`selected`,`thumbnailHash`,`faviconHash`,`incognito`,`position`,`wv_state`,`wv_state_file`,`adblock`,`scale`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Tab entity) {
            // Booleans are stored as 1 or 0, and each nullable field is bound as SQL NULL when
            // absent, because the typed bind calls take no null values.
            statement.bindLong(1, entity.getId());
            statement.bindString(2, entity.getUrl());
            statement.bindString(3, entity.getTitle());
            statement.bindLong(4, (long) (entity.isSelected() ? 1 : 0));
            if (entity.getThumbnailHash() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getThumbnailHash());
            }

            if (entity.getFaviconHash() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getFaviconHash());
            }

            statement.bindLong(7, (long) (entity.isIncognito() ? 1 : 0));
            statement.bindLong(8, (long) entity.getPosition());
            if (entity.getWvState() == null) {
               statement.bindNull(9);
            } else {
               statement.bindBlob(9, entity.getWvState());
            }

            if (entity.getWvStateFile() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.getWvStateFile());
            }

            // Adblock has three states: null stays NULL, true becomes 1 and false becomes 0, so
            // getAll can give back null rather than false for a tab with no setting.
            final Integer _tmp;
            if (entity.getAdblock() == null) {
               _tmp = null;
            } else {
               _tmp = entity.getAdblock() != false ? 1 : 0;
            }

            if (_tmp == null) {
               statement.bindNull(11);
            } else {
               statement.bindLong(11, (long) _tmp);
            }

            if (entity.getScale() == null) {
               statement.bindNull(12);
            } else {
               // The Float scale is widened to double for binding; for example 1.5f binds as 1.5,
               // and getAll reads it back with getFloat.
               statement.bindDouble(12, (double) entity.getScale());
            }

         }
      };
      this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Tab>(database) {
         @Override
         @NonNull
         protected String createQuery() {
            // Only the id is matched, so the other fields of the Tab passed to delete do not need
            // to match the stored row.
            return "DELETE FROM `tabs` WHERE `id` = ?";
         }

         @Override
         protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Tab entity) {
            statement.bindLong(1, entity.getId());
         }
      };
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<Tab>(database) {
         @Override
         @NonNull
         protected String createQuery() {
            // The id is bound twice, as the new value and in the WHERE clause, so the key never
            // changes; if no row has that id nothing is written, and a constraint clash aborts the
            // statement.
            return "UPDATE OR ABORT `tabs` SET `id` = ?,`url` = ?,`title` = ?,`selected` = ?,`thumbnailHash` = ?,`faviconHash` = ?,`incognito` = ?,`position` = ?,`wv_state` = ?,`wv_state_file` = ?,`adblock` = ?,`scale` = ? WHERE `id` = ?";
         }

         @Override
         protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Tab entity) {
            statement.bindLong(1, entity.getId());
            statement.bindString(2, entity.getUrl());
            statement.bindString(3, entity.getTitle());
            statement.bindLong(4, (long) (entity.isSelected() ? 1 : 0));
            if (entity.getThumbnailHash() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getThumbnailHash());
            }

            if (entity.getFaviconHash() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getFaviconHash());
            }

            statement.bindLong(7, (long) (entity.isIncognito() ? 1 : 0));
            statement.bindLong(8, (long) entity.getPosition());
            if (entity.getWvState() == null) {
               statement.bindNull(9);
            } else {
               statement.bindBlob(9, entity.getWvState());
            }

            if (entity.getWvStateFile() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.getWvStateFile());
            }

            final Integer _tmp;
            if (entity.getAdblock() == null) {
               _tmp = null;
            } else {
               _tmp = entity.getAdblock() != false ? 1 : 0;
            }

            if (_tmp == null) {
               statement.bindNull(11);
            } else {
               statement.bindLong(11, (long) _tmp);
            }

            if (entity.getScale() == null) {
               statement.bindNull(12);
            } else {
               statement.bindDouble(12, (double) entity.getScale());
            }

            // The thirteenth placeholder is the WHERE id, which must equal the id set in the first
            // one for the row to be found.
            statement.bindLong(13, entity.getId());
         }
      };
      this.deleteByIncognitoStatement = new SharedSQLiteStatement(database) {
         @Override
         @NonNull
         public String createQuery() {
            // The flag is bound as 1 or 0, so one call removes only the normal or only the
            // incognito tabs, never both.
            return "DELETE FROM tabs WHERE incognito = ?";
         }
      };
      this.deselectStatement = new SharedSQLiteStatement(database) {
         @Override
         @NonNull
         public String createQuery() {
            return "UPDATE tabs SET selected = 0 WHERE incognito = ?";
         }
      };
      this.updatePositionStatement = new SharedSQLiteStatement(database) {
         @Override
         @NonNull
         public String createQuery() {
            // Bind order follows the placeholders: the new position first, then the id of the tab
            // to move.
            return "UPDATE tabs SET position = ? WHERE id = ?";
         }
      };
   }

   @NonNull
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   private Object insertAll(List tabs, Continuation<? super Unit> continuation) {
      return TabsDao.DefaultImpls.updatePositions(this, tabs, continuation);
   }

   @Override
   public Object getAll(final boolean incognito, Continuation<? super List<Tab>> continuation) {
      // The query object is taken from a pool with room for one argument, and must be released
      // once the cursor is done with it.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tabs WHERE incognito=? ORDER BY position ASC", 1);
      query.bindLong(1, (long) (incognito ? 1 : 0));
      // The cancellation signal lets a cancelled coroutine stop the running query; false tells
      // Room not to wrap this read in a transaction.
      final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
      return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new Callable<List<Tab>>() {
         @Override
         @NonNull
         public List<Tab> call() throws Exception {
            final Cursor _cursor = DBUtil.query(TabDaoImpl.this.db, query, false, null);

            List<Tab> tabs;
            try {
               // Column indexes are looked up by name once before the loop, and a missing column
               // throws at once instead of giving wrong values for every row.
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
               final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
               final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
               final int _cursorIndexOfThumbnailHash = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailHash");
               final int _cursorIndexOfFaviconHash = CursorUtil.getColumnIndexOrThrow(_cursor, "faviconHash");
               final int _cursorIndexOfIncognito = CursorUtil.getColumnIndexOrThrow(_cursor, "incognito");
               final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
               final int _cursorIndexOfWvState = CursorUtil.getColumnIndexOrThrow(_cursor, "wv_state");
               final int _cursorIndexOfWvStateFile = CursorUtil.getColumnIndexOrThrow(_cursor, "wv_state_file");
               final int _cursorIndexOfAdblock = CursorUtil.getColumnIndexOrThrow(_cursor, "adblock");
               final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
               // The list is sized to the row count, so it does not grow while rows are added.
               final List<Tab> _result = new ArrayList<>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                  final String _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                  final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                  // Any nonzero integer in a flag column reads as true, matching how the adapters
                  // store 1 for true.
                  final boolean _tmpSelected = _cursor.getInt(_cursorIndexOfSelected) != 0;
                  final String _tmpThumbnailHash;
                  if (_cursor.isNull(_cursorIndexOfThumbnailHash)) {
                     _tmpThumbnailHash = null;
                  } else {
                     _tmpThumbnailHash = _cursor.getString(_cursorIndexOfThumbnailHash);
                  }

                  final String _tmpFaviconHash;
                  if (_cursor.isNull(_cursorIndexOfFaviconHash)) {
                     _tmpFaviconHash = null;
                  } else {
                     _tmpFaviconHash = _cursor.getString(_cursorIndexOfFaviconHash);
                  }

                  final boolean _tmpIncognito = _cursor.getInt(_cursorIndexOfIncognito) != 0;
                  final int _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                  final byte[] _tmpWvState;
                  if (_cursor.isNull(_cursorIndexOfWvState)) {
                     _tmpWvState = null;
                  } else {
                     _tmpWvState = _cursor.getBlob(_cursorIndexOfWvState);
                  }

                  final String _tmpWvStateFile;
                  if (_cursor.isNull(_cursorIndexOfWvStateFile)) {
                     _tmpWvStateFile = null;
                  } else {
                     _tmpWvStateFile = _cursor.getString(_cursorIndexOfWvStateFile);
                  }

                  final Integer _tmp;
                  if (_cursor.isNull(_cursorIndexOfAdblock)) {
                     _tmp = null;
                  } else {
                     // Adblock is read as a boxed Integer first so that a stored NULL can become a
                     // null Boolean instead of false.
                     _tmp = _cursor.getInt(_cursorIndexOfAdblock);
                  }

                  final Boolean _tmpAdblock;
                  if (_tmp == null) {
                     _tmpAdblock = null;
                  } else {
                     _tmpAdblock = _tmp != 0;
                  }

                  final Float _tmpScale;
                  if (_cursor.isNull(_cursorIndexOfScale)) {
                     _tmpScale = null;
                  } else {
                     _tmpScale = _cursor.getFloat(_cursorIndexOfScale);
                  }

                  // Constructor arguments follow the column order of the table, so a new column
                  // must be added here, in both adapters and in the index lookups above.
                  _result.add(new Tab(_tmpId, _tmpUrl, _tmpTitle, _tmpSelected, _tmpThumbnailHash, _tmpFaviconHash, _tmpIncognito, _tmpPosition, _tmpWvState, _tmpWvStateFile, _tmpAdblock, _tmpScale));
               }

               tabs = _result;
            } finally {
               // Closing the cursor and releasing the query in finally also happens when mapping a
               // row throws, so neither is leaked.
               _cursor.close();
               query.release();
            }

            return tabs;
         }
      }, continuation);
   }

   @Override
   public Object update(final Tab tab, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
         @Override
         @NonNull
         public Unit call() throws Exception {
            TabDaoImpl.this.db.beginTransaction();

            try {
               TabDaoImpl.this.updateAdapter.handle(tab);
               TabDaoImpl.this.db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               TabDaoImpl.this.db.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public Object updatePosition(final int position, final long id, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
         @Override
         @NonNull
         public Unit call() throws Exception {
            // The statement is bound before the transaction starts; the outer finally returns it
            // to the shared holder even when the update or the transaction throws.
            final SupportSQLiteStatement _stmt = TabDaoImpl.this.updatePositionStatement.acquire();
            _stmt.bindLong(1, (long)position);
            _stmt.bindLong(2, id);

            try {
               TabDaoImpl.this.db.beginTransaction();

               Unit result;
               try {
                  _stmt.executeUpdateDelete();
                  TabDaoImpl.this.db.setTransactionSuccessful();
                  result = Unit.INSTANCE;
               } finally {
                  TabDaoImpl.this.db.endTransaction();
               }

               return result;
            } finally {
               TabDaoImpl.this.updatePositionStatement.release(_stmt);
            }
         }
      }, continuation);
   }

   /**
    * If the default implementation throws, withTransaction rolls the transaction back, so none of
    * its writes are kept.
    */
   @Override
   public Object updatePositions(final List<Tab> tabs, Continuation<? super Unit> continuation) {
      // Runs the interface's default implementation inside a single transaction
      return RoomDatabaseKt.withTransaction(this.db, (transactionContinuation) ->
            TabsDao.DefaultImpls.updatePositions(TabDaoImpl.this, tabs, transactionContinuation), continuation);
   }

   @Override
   public Object unselectAll(final boolean incognito, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
         @Override
         @NonNull
         public Unit call() throws Exception {
            final SupportSQLiteStatement _stmt = TabDaoImpl.this.deselectStatement.acquire();
            _stmt.bindLong(1, (long) (incognito ? 1 : 0));

            try {
               TabDaoImpl.this.db.beginTransaction();

               Unit result;
               try {
                  _stmt.executeUpdateDelete();
                  TabDaoImpl.this.db.setTransactionSuccessful();
                  result = Unit.INSTANCE;
               } finally {
                  TabDaoImpl.this.db.endTransaction();
               }

               return result;
            } finally {
               TabDaoImpl.this.deselectStatement.release(_stmt);
            }
         }
      }, continuation);
   }

   @Override
   public Object insert(final Tab tab, Continuation<? super Long> continuation) {
      return CoroutinesRoom.execute(this.db, true, new Callable<Long>() {
         @Override
         @NonNull
         public Long call() throws Exception {
            TabDaoImpl.this.db.beginTransaction();

            Long id;
            try {
               // If the insert throws, setTransactionSuccessful is skipped and endTransaction
               // rolls the insert back; the exception then reaches the caller.
               id = TabDaoImpl.this.insertionAdapter.insertAndReturnId(tab);
               TabDaoImpl.this.db.setTransactionSuccessful();
            } finally {
               TabDaoImpl.this.db.endTransaction();
            }

            return id;
         }
      }, continuation);
   }

   @Override
   public Object delete(final Tab tab, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
         @Override
         @NonNull
         public Unit call() throws Exception {
            TabDaoImpl.this.db.beginTransaction();

            try {
               TabDaoImpl.this.deletionAdapter.handle(tab);
               TabDaoImpl.this.db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               TabDaoImpl.this.db.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public Object deleteAll(final boolean incognito, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
         @Override
         @NonNull
         public Unit call() throws Exception {
            final SupportSQLiteStatement _stmt = TabDaoImpl.this.deleteByIncognitoStatement.acquire();
            _stmt.bindLong(1, (long) (incognito ? 1 : 0));

            try {
               TabDaoImpl.this.db.beginTransaction();

               Unit result;
               try {
                  // The count of deleted rows from executeUpdateDelete is not returned, so an
                  // empty mode gives the same result as a full one.
                  _stmt.executeUpdateDelete();
                  TabDaoImpl.this.db.setTransactionSuccessful();
                  result = Unit.INSTANCE;
               } finally {
                  TabDaoImpl.this.db.endTransaction();
               }

               return result;
            } finally {
               TabDaoImpl.this.deleteByIncognitoStatement.release(_stmt);
            }
         }
      }, continuation);
   }
}
