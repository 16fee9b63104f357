/*
 * Writes, deletes and reads crash log rows, wrapping each operation in an RxJava type so that
 * nothing touches SQLite until subscription. Writes and deletes run inside a transaction on the
 * shared RoomDatabase. The insert adapter and the two delete statements are built once in the
 * constructor and reused. Reads map each cursor row through __entityOfCrashLogEntity.
 * getAllCrashes re-emits whenever the invalidation tracker reports a change to crash_logs,
 * including changes made by insert, deleteById and deleteAll here.
 */
package io.tordetec.tordetecWoundOnPremise.storage.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.tordetec.tordetecWoundOnPremise.data.pojo.settings.CrashLogEntity;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Crash logs in the crash_logs table; CrashLogEntity.id is the _id column, and an id of 0 gets a new
 * key on insert. The timestamp column is filled by the table's default and is not part of the entity.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CrashLogDao_Impl implements CrashLogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CrashLogEntity> __insertionAdapterOfCrashLogEntity;

  // A shared statement is acquired for one use and must be released so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CrashLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrashLogEntity = new EntityInsertionAdapter<CrashLogEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks the next key. Any other id,
        // with INSERT OR REPLACE, removes the row with that _id and writes this one. Because
        // timestamp is not listed, the replaced row also gets the current time and moves to the
        // top of getAllCrashes.
        return "INSERT OR REPLACE INTO `crash_logs` (`_id`,`dateTime`,`orientation`,`stacktrace`,`type`,`diskFree`,`ramFree`,`startDateTime`,`endDateTime`,`backgroundTime`,`languageCode`,`appId`,`osName`,`device`,`uuid`,`appVersion`,`systemVersion`,`buildVersion`,`logs`,`customKeys`,`reason`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrashLogEntity value) {
        // Bound even when it is 0; nullif in the SQL handles that case.
        stmt.bindLong(1, value.getId());
        __bind(stmt, 2, value.getDateTime());
        __bind(stmt, 3, value.getOrientation());
        __bind(stmt, 4, value.getStacktrace());
        __bind(stmt, 5, value.getType());
        __bind(stmt, 6, value.getDiskFree());
        __bind(stmt, 7, value.getRamFree());
        __bind(stmt, 8, value.getStartDateTime());
        __bind(stmt, 9, value.getEndDateTime());
        __bind(stmt, 10, value.getBackgroundTime());
        __bind(stmt, 11, value.getLanguageCode());
        __bind(stmt, 12, value.getAppId());
        __bind(stmt, 13, value.getOsName());
        __bind(stmt, 14, value.getDevice());
        __bind(stmt, 15, value.getUuid());
        __bind(stmt, 16, value.getAppVersion());
        __bind(stmt, 17, value.getSystemVersion());
        __bind(stmt, 18, value.getBuildVersion());
        __bind(stmt, 19, value.getLogs());
        __bind(stmt, 20, value.getCustomKeys());
        // Binding order must match the column list in createQuery, with 21 placeholders in all.
        __bind(stmt, 21, value.getReason());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM crash_logs WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM crash_logs";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final CrashLogEntity crash) {
    // fromCallable defers the work to subscription. An SQL error ends the Completable with
    // onError, and endTransaction then rolls back.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCrashLogEntity.insert(crash);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteById(final long id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // An id with no row deletes nothing and the Completable still completes normally.
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The outer finally returns the statement to the shared slot even when the delete
          // throws.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Observable<List<CrashLogEntity>> getAllCrashes() {
    final String _sql = "SELECT * FROM crash_logs ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom runs the callable on subscription and again after each invalidation of crash_logs,
    // emitting a new list each time; an empty table emits an empty list. The statement acquired
    // above is reused for every re-query and released only in finalize.
    return RxRoom.createObservable(__db, false, new String[]{"crash_logs"}, new Callable<List<CrashLogEntity>>() {
      @Override
      public List<CrashLogEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CrashLogEntity> _result = new ArrayList<CrashLogEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityOfCrashLogEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<CrashLogEntity> getCrashById(final long id) {
    final String _sql = "SELECT * FROM crash_logs  where _id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // fromCallable completes the Maybe empty when the callable returns null, which is the no-row
    // case here. _id is the primary key, so at most one row matches.
    return Maybe.fromCallable(new Callable<CrashLogEntity>() {
      @Override
      public CrashLogEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? __entityOfCrashLogEntity(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converters are needed: every column maps directly to String, Long or Integer.
    return Collections.emptyList();
  }

  // Binds a nullable Long, Integer or String column.
  private static void __bind(SupportSQLiteStatement stmt, int index, Object value) {
    // Integer and Long values both go through Number.longValue, so a reason of 3 binds as 3. A
    // value that is neither a String nor a Number throws ClassCastException.
    if (value == null) {
      stmt.bindNull(index);
    } else if (value instanceof String) {
      stmt.bindString(index, (String) value);
    } else {
      stmt.bindLong(index, ((Number) value).longValue());
    }
  }

  private static String __string(Cursor _cursor, String column) {
    // Throws if the result lacks the column, so a renamed column fails instead of reading the
    // wrong index.
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
    return _cursor.isNull(_index) ? null : _cursor.getString(_index);
  }

  private static Long __long(Cursor _cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
    // getLong would return 0 for NULL, so this check keeps a missing diskFree or ramFree distinct
    // from a real 0.
    return _cursor.isNull(_index) ? null : _cursor.getLong(_index);
  }

  private CrashLogEntity __entityOfCrashLogEntity(Cursor _cursor) {
    // reason is stored as INTEGER and read as Long, then narrowed with intValue; NULL stays null.
    final Long _tmpReason = __long(_cursor, "reason");
    // Argument order must follow the CrashLogEntity constructor. timestamp is not read, so the
    // entity never carries it.
    return new CrashLogEntity(__long(_cursor, "_id"),__string(_cursor, "dateTime"),__string(_cursor, "orientation"),
        __string(_cursor, "stacktrace"),__string(_cursor, "type"),__long(_cursor, "diskFree"),__long(_cursor, "ramFree"),
        __string(_cursor, "startDateTime"),__string(_cursor, "endDateTime"),__long(_cursor, "backgroundTime"),
        __string(_cursor, "languageCode"),__string(_cursor, "appId"),__string(_cursor, "osName"),__string(_cursor, "device"),
        __string(_cursor, "uuid"),__string(_cursor, "appVersion"),__string(_cursor, "systemVersion"),
        __string(_cursor, "buildVersion"),__string(_cursor, "logs"),__string(_cursor, "customKeys"),
        _tmpReason == null ? null : _tmpReason.intValue());
  }
}
