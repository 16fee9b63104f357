/*
 * Sets up the SQLite file that holds crash logs and hands out its DAO. createOpenHelper gives Room
 * a schema-version-1 delegate that creates crash_logs on first open, drops it on a destructive
 * migration and checks the table on disk against the expected layout. onOpen then records the
 * database and starts the invalidation tracker, which lets the DAO's observable query re-run after
 * writes. crashLogDao builds one CrashLogDao_Impl per database instance.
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

import io.tordetec.tordetecWoundOnPremise.data.pojo.settings.CrashLogEntity;
import io.tordetec.tordetecWoundOnPremise.storage.db.dao.CrashLogDao;
import io.tordetec.tordetecWoundOnPremise.storage.db.dao.CrashLogDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Creates the crash_logs table CrashLogDao_Impl reads and writes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CrashLogRoomDatabase_Impl extends CrashLogRoomDatabase {
  // Volatile so that a DAO stored under the lock in crashLogDao is seen by threads that take the
  // unlocked fast path.
  private volatile CrashLogDao _crashLogDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The DAO's insert names every column except timestamp, so this default stamps each row
        // with fixed-width, year-first text. Text order then equals time order for the DAO's ORDER
        // BY timestamp DESC.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `crash_logs` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dateTime` TEXT, `orientation` TEXT, `stacktrace` TEXT, `type` TEXT, `diskFree` INTEGER, `ramFree` INTEGER, `startDateTime` TEXT, `endDateTime` TEXT, `backgroundTime` INTEGER, `languageCode` TEXT, `appId` TEXT, `osName` TEXT, `device` TEXT, `uuid` TEXT, `appVersion` TEXT, `systemVersion` TEXT, `buildVersion` TEXT, `logs` TEXT, `customKeys` TEXT, `reason` INTEGER, `timestamp` TEXT NOT NULL DEFAULT (strftime('%Y-%m-%d %H:%M:%f', 'now')))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Must match the hash passed to RoomOpenHelper below; Room compares the two on open to
        // tell whether the file fits this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7eacd6791f177f24e0e6974c7f1fd617')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `crash_logs`");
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
        // Set before the tracker starts because the tracker works on this handle.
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
        // Names and types must match the CREATE TABLE above, or an existing file fails the check
        // below.
        final HashMap<String, TableInfo.Column> _columns = AssessmentRoomDatabase_Impl.columns(
            "_id", "INTEGER", "dateTime", "TEXT", "orientation", "TEXT", "stacktrace", "TEXT",
            "type", "TEXT", "diskFree", "INTEGER", "ramFree", "INTEGER", "startDateTime", "TEXT",
            "endDateTime", "TEXT", "backgroundTime", "INTEGER", "languageCode", "TEXT", "appId", "TEXT",
            "osName", "TEXT", "device", "TEXT", "uuid", "TEXT", "appVersion", "TEXT",
            "systemVersion", "TEXT", "buildVersion", "TEXT", "logs", "TEXT", "customKeys", "TEXT",
            "reason", "INTEGER");
        // timestamp is given with its NOT NULL flag and default expression, which validation
        // compares with the table on disk.
        _columns.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, "strftime('%Y-%m-%d %H:%M:%f', 'now')", TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("crash_logs", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(_db, "crash_logs");
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "crash_logs(io.tordetec.tordetecWoundOnPremise.data.pojo.settings.CrashLogEntity).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7eacd6791f177f24e0e6974c7f1fd617");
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
    // Only crash_logs is tracked, with no shadow or view tables, so its observers are told after
    // each write to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "crash_logs");
  }

  @Override
  public void clearAllTables() {
    // false: there are no foreign keys to suspend while the table is cleared.
    super.performClear(false, "crash_logs");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CrashLogDao.class, CrashLogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CrashLogDao crashLogDao() {
    // Unlocked fast path once the DAO exists; the second check under the lock stops two threads
    // from each building one.
    if (_crashLogDao != null) {
      return _crashLogDao;
    } else {
      synchronized(this) {
        if(_crashLogDao == null) {
          _crashLogDao = new CrashLogDao_Impl(this);
        }
        return _crashLogDao;
      }
    }
  }
}
