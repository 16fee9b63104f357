/*
 * Stores, clears and reads image cache rows, returning RxJava types whose work runs only on
 * subscription. insert and deleteAll run in a transaction through an adapter and a statement built
 * once in the constructor. getAllImages re-queries whenever the invalidation tracker reports a
 * change to files, and getImageById reads one row. Both reads map rows through
 * __entityOfImageEntity.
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

import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.ImageEntity;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Image cache rows in the files table; ImageEntity.id is the _id column. The timestamp column is
 * filled by the table's default on each insert and is not part of the entity.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageDao_Impl implements ImageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ImageEntity> __insertionAdapterOfImageEntity;

  // Released after each use so the next deleteAll can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageEntity = new EntityInsertionAdapter<ImageEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so SQLite assigns a new key. A nonzero id
        // replaces the row with that _id, and because timestamp is omitted, its default resets it
        // to the current time.
        return "INSERT OR REPLACE INTO `files` (`_id`,`path`,`wasDownloaded`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp = value.getWasDownloaded() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM files ";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final ImageEntity image) {
    // Nothing runs until subscription. An SQL failure rolls back the transaction and ends the
    // Completable with onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfImageEntity.insert(image);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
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
            // Removes every cached row; on an empty table it still completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returned to the shared slot even when the delete throws.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Observable<List<ImageEntity>> getAllImages() {
    final String _sql = "SELECT * FROM files ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits the current list on subscription and a fresh one after each change to files, newest
    // timestamp first; an empty table emits an empty list. The one statement is reused across
    // re-queries and released in finalize.
    return RxRoom.createObservable(__db, false, new String[]{"files"}, new Callable<List<ImageEntity>>() {
      @Override
      public List<ImageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityOfImageEntity(_cursor));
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
  public Maybe<ImageEntity> getImageById(final long id) {
    final String _sql = "SELECT * FROM files  where _id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // A null result completes the Maybe empty.
    return Maybe.fromCallable(new Callable<ImageEntity>() {
      @Override
      public ImageEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // _id is the primary key, so at most one row matches; no match yields null.
          return _cursor.moveToFirst() ? __entityOfImageEntity(_cursor) : null;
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
    // No column needs a type converter.
    return Collections.emptyList();
  }

  private ImageEntity __entityOfImageEntity(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
    final int _cursorIndexOfWasDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "wasDownloaded");
    // Read without a NULL check because _id is NOT NULL.
    final long _tmpId = _cursor.getLong(_cursorIndexOfId);
    final String _tmpPath;
    if (_cursor.isNull(_cursorIndexOfPath)) {
      _tmpPath = null;
    } else {
      _tmpPath = _cursor.getString(_cursorIndexOfPath);
    }
    // Any nonzero value reads as true, so 1 gives true and 0 gives false, mirroring bind.
    final boolean _tmpWasDownloaded = _cursor.getInt(_cursorIndexOfWasDownloaded) != 0;
    // Constructor order is id, path, wasDownloaded; timestamp is not read.
    return new ImageEntity(_tmpId,_tmpPath,_tmpWasDownloaded);
  }
}
