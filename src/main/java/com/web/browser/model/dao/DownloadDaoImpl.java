/*
 * Maps Download objects to and from the downloads table through Room. The constructor builds three
 * statement adapters for insert, delete and update; the two query methods read cursor rows back
 * into Download objects, one column at a time. getDownloads, getAllDownloads and deleteDownload
 * run through CoroutinesRoom.execute and deliver their result through the Continuation, while
 * updateDownloads and insertDownload block the caller. Each write commits only if
 * setTransactionSuccessful is reached before endTransaction.
 */
package com.web.browser.model.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteCompat;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.web.browser.model.Download;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DownloadDaoImpl implements DownloadsDao {
  /**
   * Shared by every adapter and query below; every transaction here is begun and ended on this
   * database.
   */
  private final RoomDatabase __db;

  /**
   * Reused by insertDownload. The bind order in its bind method must match the column order in its
   * createQuery string.
   */
  private final EntityInsertionAdapter<Download> __insertionAdapterOfDownload;

  private final EntityDeletionOrUpdateAdapter<Download> __deletionAdapterOfDownload;

  private final EntityDeletionOrUpdateAdapter<Download> __updateAdapterOfDownload;

  public DownloadDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownload = new EntityInsertionAdapter<Download>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which leaves the key for the database to
        // assign; any other id is inserted as given. OR ABORT makes a clash with an existing id
        // fail the statement.
        return "INSERT OR ABORT INTO `downloads` (`id`,`time`,`filename`,`filepath`,`url`,`size`,`bytes_received`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Download value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getTime());
        // Filename, filepath and url must be non-null, because binding a null string is rejected.
        statement.bindString(3, value.getFilename());
        statement.bindString(4, value.getFilepath());
        statement.bindString(5, value.getUrl());
        statement.bindLong(6, value.getSize());
        statement.bindLong(7, value.getBytesReceived());
      }
    };
    // Matches rows only by id. The other fields of the passed Download are ignored, and an id with
    // no matching row deletes nothing.
    this.__deletionAdapterOfDownload = new EntityDeletionOrUpdateAdapter<Download>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `downloads` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Download value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDownload = new EntityDeletionOrUpdateAdapter<Download>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The row is found by the eighth parameter and every column, id included, is rewritten
        // from the object. Both id bindings come from the same getter, so this path never changes
        // a row's key.
        return "UPDATE OR ABORT `downloads` SET `id` = ?,`time` = ?,`filename` = ?,`filepath` = ?,`url` = ?,`size` = ?,`bytes_received` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Download value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getTime());
        statement.bindString(3, value.getFilename());
        statement.bindString(4, value.getFilepath());
        statement.bindString(5, value.getUrl());
        statement.bindLong(6, value.getSize());
        statement.bindLong(7, value.getBytesReceived());
        statement.bindLong(8, value.getId());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because every column maps straight to a long or a String, so no type
    // converters are needed.
    return Collections.emptyList();
  }

  @Override
  public Object getDownloads(final long index, final Continuation<? super List<Download>> continuation) {
    // The argument is a row offset, not a page number. An index of 0 returns the 100 newest rows
    // and 100 returns the next 100, while 1 skips only the single newest row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM downloads ORDER BY time DESC LIMIT 100 OFFSET ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, index);
    // Lets the running query be cancelled if the waiting coroutine is cancelled.
    final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Download>>() {
      @Override
      @NonNull
      public List<Download> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the result lacks that column, so a schema mismatch surfaces here
          // instead of as wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfBytesReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_received");
          // Sized to the row count, which the LIMIT caps at 100. With no rows, the loop is skipped
          // and an empty list is returned, never null.
          final List<Download> _result = new ArrayList<Download>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Download _item;
            _item = new Download();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmpFilename;
            _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            _item.setFilename(_tmpFilename);
            final String _tmpFilepath;
            _tmpFilepath = _cursor.getString(_cursorIndexOfFilepath);
            _item.setFilepath(_tmpFilepath);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmpUrl);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item.setSize(_tmpSize);
            final long _tmpBytes_received;
            _tmpBytes_received = _cursor.getLong(_cursorIndexOfBytesReceived);
            _item.setBytesReceived(_tmpBytes_received);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even if mapping throws. Releasing returns the statement to Room's pool, so
          // _statement must not be used after this.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllDownloads(final Continuation<? super List<Download>> continuation) {
    // No ORDER BY and no LIMIT: every row is loaded into memory, in whatever order SQLite yields
    // them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM downloads", 0);
    final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Download>>() {
      @Override
      @NonNull
      public List<Download> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfBytesReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_received");
          final List<Download> _result = new ArrayList<Download>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Download _item;
            _item = new Download();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmpFilename;
            _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            _item.setFilename(_tmpFilename);
            final String _tmpFilepath;
            _tmpFilepath = _cursor.getString(_cursorIndexOfFilepath);
            _item.setFilepath(_tmpFilepath);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmpUrl);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item.setSize(_tmpSize);
            final long _tmpBytes_received;
            _tmpBytes_received = _cursor.getLong(_cursorIndexOfBytesReceived);
            _item.setBytesReceived(_tmpBytes_received);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public void updateDownloads(final Download... download) {
    // Blocking call. Room rejects it inside a suspending transaction, and beginTransaction asserts
    // that it is off the main thread unless the database allows main-thread queries.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All passed rows are updated in one transaction. If any row fails, endTransaction runs
      // without the success mark and the whole batch rolls back; an empty array changes nothing.
      __updateAdapterOfDownload.handleMultiple(download);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteDownload(final Download download, final Continuation<? super Unit> continuation) {
    // Passing true runs the call on Room's transaction executor. The explicit begin and end below
    // make the delete one committed unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfDownload.handle(download);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertDownload(final Download download) {
    // Same blocking and thread rules as updateDownloads.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the new row, so for a Download with id 0 this is the key the
      // database assigned. A failure throws before the commit, and the insert is rolled back.
      final long _result = __insertionAdapterOfDownload.insertAndReturnId(download);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
