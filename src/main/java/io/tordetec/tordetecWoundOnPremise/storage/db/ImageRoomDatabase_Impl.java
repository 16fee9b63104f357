/*
 * Sets up the SQLite file behind the image cache and hands out its DAO. The schema-version-2
 * delegate creates the files table, drops it on a destructive migration and validates the table on
 * disk before use. onOpen stores the database and starts invalidation tracking on files, so the
 * DAO's observable list re-queries after each insert or delete. imageDao builds one ImageDao_Impl
 * per database instance.
 */
package io.tordetec.tordetecWoundOnPremise.storage.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.ImageEntity;
import io.tordetec.tordetecWoundOnPremise.storage.db.dao.ImageDao;
import io.tordetec.tordetecWoundOnPremise.storage.db.dao.ImageDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Creates the files table ImageDao_Impl reads and writes (the image cache).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageRoomDatabase_Impl extends ImageRoomDatabase {
  // Volatile for the double-checked creation in imageDao.
  private volatile ImageDao _imageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 and the hash passed as the last argument identify this schema to Room.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // wasDownloaded is NOT NULL with no default, so every insert must supply it. timestamp is
        // left to its default, so a REPLACE of an existing _id also gets a fresh time.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `files` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `wasDownloaded` INTEGER NOT NULL, `timestamp` TEXT NOT NULL DEFAULT (strftime('%Y-%m-%d %H:%M:%f', 'now')))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Must be the same hash as the RoomOpenHelper argument; if they differ, the next open sees
        // a changed schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'deba51d648718eddbc06a173e312d0cc')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // A destructive rebuild empties the cache before the callbacks are told.
        _db.execSQL("DROP TABLE IF EXISTS `files`");
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columns = AssessmentRoomDatabase_Impl.columns(
            "_id", "INTEGER", "path", "TEXT", "wasDownloaded", "INTEGER");
        // Replaces the wasDownloaded entry so it is expected NOT NULL, as the CREATE TABLE
        // declares; an expectation that differs would not equal the table on disk.
        _columns.put("wasDownloaded", new TableInfo.Column("wasDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // timestamp is checked with its NOT NULL flag and default expression.
        _columns.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, "strftime('%Y-%m-%d %H:%M:%f', 'now')", TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("files", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(_db, "files");
        // Room treats a failed result as an error and shows both layouts in its message.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "files(io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.ImageEntity).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "deba51d648718eddbc06a173e312d0cc");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only files is tracked; the DAO's observable list watches that name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "files");
  }

  @Override
  public void clearAllTables() {
    // There are no foreign keys, hence false.
    super.performClear(false, "files");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ImageDao.class, ImageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ImageDao imageDao() {
    // The second null check under the lock keeps one DAO when two threads arrive together.
    if (_imageDao != null) {
      return _imageDao;
    } else {
      synchronized(this) {
        if(_imageDao == null) {
          _imageDao = new ImageDao_Impl(this);
        }
        return _imageDao;
      }
    }
  }
}
