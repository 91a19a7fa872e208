/*
 * Reads and writes the interior_push table through one RoomDatabase. The constructor builds one
 * insertion adapter and two reusable UPDATE statements once. Each public method borrows them and
 * does its work inside a transaction. insert adds rows. The two update methods change one time
 * column on every row with a given send_time. findActivePush returns the first row whose window
 * from send_time to send_time + sleep_time contains a given time, or null. Every method calls
 * assertNotSuspendingTransaction before it touches the database.
 */
package org.welnovel.room.dao.push;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.welnovel.room.model.push.InteriorPush;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InteriorPushDaoImpl implements InteriorPushDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InteriorPush> __insertionAdapterOfInteriorPush;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSleepTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReceiveTime;

  public InteriorPushDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInteriorPush = new EntityInsertionAdapter<InteriorPush>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh AUTOINCREMENT key;
        // any other id is stored as given, and OR ABORT makes the statement fail if that id
        // already exists.
        return "INSERT OR ABORT INTO `interior_push` (`send_time`,`receive_time`,`sleep_time`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InteriorPush entity) {
        // Each nullable time column gets an explicit bindNull branch, because passing a null
        // Integer to bindLong would unbox it and throw NullPointerException.
        if (entity.getSendTime() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getSendTime());
        }
        if (entity.getReceiveTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getReceiveTime());
        }
        if (entity.getSleepTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getSleepTime());
        }
        // The id is bound with no null branch; a value of 0 means the database picks the key (see
        // nullif above).
        statement.bindLong(4, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateSleepTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This matches every row with that send_time, not just one; rows whose send_time is NULL
        // never match, since NULL = ? is not true in SQL.
        final String _query = "UPDATE interior_push SET sleep_time = ? WHERE send_time = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReceiveTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE interior_push SET receive_time = ? WHERE send_time = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final InteriorPush... interiorPush) {
    // All entities passed in one call share a single transaction, so if one insert aborts (for
    // example on a duplicate id), the rows already inserted in the same call are rolled back too.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInteriorPush.insert(interiorPush);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSleepTime(final int sleepTime, final int sendTime) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction starts, and the outer finally releases
    // it even when the update or the commit throws, so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSleepTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sleepTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sendTime);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSleepTime.release(_stmt);
    }
  }

  @Override
  public void updateReceiveTime(final int pongTime, final int sendTime) {
    __db.assertNotSuspendingTransaction();
    // The same pattern as updateSleepTime, writing pongTime into receive_time for rows matching
    // sendTime.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReceiveTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pongTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sendTime);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateReceiveTime.release(_stmt);
    }
  }

  @Override
  public InteriorPush findActivePush(final int time) {
    // The one time value is bound to both placeholders. Example: send_time 100 and sleep_time 30
    // give a window from 100 to 130, so time 130 matches and time 131 does not. A NULL send_time
    // or sleep_time makes the comparison NULL, so that row is skipped. LIMIT 1 has no ORDER BY, so
    // when windows overlap, which row comes back is not fixed.
    final String _sql = "SELECT * FROM interior_push WHERE ? >= send_time AND ? <= (send_time + sleep_time) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails fast if the table lacks a mapped column; the finally block
      // below still closes the cursor.
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfReceiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_time");
      final int _cursorIndexOfSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleep_time");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final InteriorPush _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmpSendTime;
        if (_cursor.isNull(_cursorIndexOfSendTime)) {
          _tmpSendTime = null;
        } else {
          _tmpSendTime = _cursor.getInt(_cursorIndexOfSendTime);
        }
        final Integer _tmpReceiveTime;
        if (_cursor.isNull(_cursorIndexOfReceiveTime)) {
          _tmpReceiveTime = null;
        } else {
          _tmpReceiveTime = _cursor.getInt(_cursorIndexOfReceiveTime);
        }
        final Integer _tmpSleepTime;
        if (_cursor.isNull(_cursorIndexOfSleepTime)) {
          _tmpSleepTime = null;
        } else {
          _tmpSleepTime = _cursor.getInt(_cursorIndexOfSleepTime);
        }
        // The constructor takes only the three times, so the id is set afterwards; it is read
        // without a null check because the column is declared NOT NULL.
        _result = new InteriorPush(_tmpSendTime,_tmpReceiveTime,_tmpSleepTime);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query object is released, on success and on every
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because none of the entity's columns needs a type converter.
    return Collections.emptyList();
  }
}
