/*
 * Backs AssessmentRoomDatabase with two tables, assessment_entity and media_table, where each
 * media row points at its assessment and is deleted with it. createOpenHelper hands Room a
 * delegate that creates, drops, opens and validates the schema at version 1, and stamps an
 * identity string that must be the same in both places it appears. The invalidation tracker
 * watches both tables, clearAllTables empties them, and mediaDao lazily builds one MediaDao_Impl
 * per database on top of this schema.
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

import io.tordetec.tordetecWoundOnPremise.storage.db.dao.MediaDao;
import io.tordetec.tordetecWoundOnPremise.storage.db.dao.MediaDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Creates the two tables MediaDao_Impl reads and writes; table and column names must stay in step
 * with its SQL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AssessmentRoomDatabase_Impl extends AssessmentRoomDatabase {
  // Volatile so a thread that skips the lock in mediaDao still sees a fully constructed DAO once
  // another thread has set it.
  private volatile MediaDao _mediaDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1; an existing file with a lower version goes through
    // Room's migrations, after which onValidateSchema below checks the result.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column list must match onValidateSchema exactly, and only id and is_draft are NOT
        // NULL here, mirroring the notNull overrides there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assessment_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wound_id` INTEGER, `remote_id` INTEGER, `observation_json` TEXT, `selected_group` INTEGER, `is_public` INTEGER, `is_draft` INTEGER NOT NULL, `tordetecPatientId` INTEGER, `extPatientId` TEXT, `intPatientId` TEXT, `visits` TEXT, `familyName` TEXT, `givenName` TEXT, `middleName` TEXT, `namePrefix` TEXT, `sex` TEXT, `birthDate` TEXT, `lastEventDate` INTEGER, `age` INTEGER, `vipStatus` TEXT, `lastWoundActivityDate` INTEGER, `tordetecVisitId` INTEGER, `visitId` TEXT, `alternateVisitId` TEXT, `patientClass` TEXT, `admissionType` TEXT, `admitDate` TEXT, `dischargeDate` TEXT, `barcodeId` TEXT, `status` TEXT, `serviceFacility_code` TEXT, `serviceFacility_ouCategory` TEXT, `serviceFacility_ouName` TEXT, `serviceFacility_ouAddName` TEXT, `serviceFacility_name` TEXT, `pointOfCare_code` TEXT, `pointOfCare_ouCategory` TEXT, `pointOfCare_ouName` TEXT, `pointOfCare_ouAddName` TEXT, `pointOfCare_name` TEXT)");
        // Thumb columns stay nullable: the DAO writes all three as NULL for an absent thumb.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `media_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `assessment_id` INTEGER NOT NULL, `frontend_id` TEXT, `local_path` TEXT, `remote_id` INTEGER, `instance_number` INTEGER, `metadata` TEXT, `upload_state` INTEGER NOT NULL DEFAULT 0, `download_state` INTEGER NOT NULL DEFAULT 0, `smallThumb_remoteId` INTEGER, `smallThumb_localPath` TEXT, `smallThumb_downloadState` INTEGER, `mediumThumb_remoteId` INTEGER, `mediumThumb_localPath` TEXT, `mediumThumb_downloadState` INTEGER, `largeThumb_remoteId` INTEGER, `largeThumb_localPath` TEXT, `largeThumb_downloadState` INTEGER, `iconThumb_remoteId` INTEGER, `iconThumb_localPath` TEXT, `iconThumb_downloadState` INTEGER, FOREIGN KEY(`assessment_id`) REFERENCES `assessment_entity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexing assessment_id keeps lookups and cascade deletes by assessment from scanning
        // every media row; validation expects this exact index name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_media_table_assessment_id` ON `media_table` (`assessment_id`)");
        // Room's own bookkeeping table holds the identity string it compares on every open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row, so recreating tables never duplicates it; the
        // literal must equal the identity string passed to RoomOpenHelper, or opening fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b4cc8af2ccd51dfa7f7010668517d78')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `assessment_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `media_table`");
        // Registered callbacks learn that data was dropped only after both tables are gone.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables, so callbacks can write into the fresh tables.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Deleting an assessment cascades to its media rows only with foreign keys on.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Called before migrations run; it removes Room's FTS sync triggers, and this schema
        // declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns, with the same names and types as the CREATE statement; the map is
        // keyed by name, so order here only matters for the id-first rule of columns().
        final HashMap<String, TableInfo.Column> _columnsAssessmentEntity = columns(
            "id", "INTEGER", "wound_id", "INTEGER", "remote_id", "INTEGER", "observation_json", "TEXT",
            "selected_group", "INTEGER", "is_public", "INTEGER", "is_draft", "INTEGER", "tordetecPatientId", "INTEGER",
            "extPatientId", "TEXT", "intPatientId", "TEXT", "visits", "TEXT", "familyName", "TEXT", "givenName", "TEXT",
            "middleName", "TEXT", "namePrefix", "TEXT", "sex", "TEXT", "birthDate", "TEXT", "lastEventDate", "INTEGER",
            "age", "INTEGER", "vipStatus", "TEXT", "lastWoundActivityDate", "INTEGER", "tordetecVisitId", "INTEGER",
            "visitId", "TEXT", "alternateVisitId", "TEXT", "patientClass", "TEXT", "admissionType", "TEXT",
            "admitDate", "TEXT", "dischargeDate", "TEXT", "barcodeId", "TEXT", "status", "TEXT",
            "serviceFacility_code", "TEXT", "serviceFacility_ouCategory", "TEXT", "serviceFacility_ouName", "TEXT",
            "serviceFacility_ouAddName", "TEXT", "serviceFacility_name", "TEXT", "pointOfCare_code", "TEXT",
            "pointOfCare_ouCategory", "TEXT", "pointOfCare_ouName", "TEXT", "pointOfCare_ouAddName", "TEXT",
            "pointOfCare_name", "TEXT");
        // Must follow columns(), since put replaces its nullable entry for is_draft with the NOT
        // NULL one.
        _columnsAssessmentEntity.put("is_draft", new TableInfo.Column("is_draft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // assessment_entity is expected to have no foreign keys and no indices; adding either in
        // the CREATE statement needs matching entries here.
        final TableInfo _infoAssessmentEntity = new TableInfo("assessment_entity", _columnsAssessmentEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingAssessmentEntity = TableInfo.read(_db, "assessment_entity");
        // A mismatch returns false with both descriptions; after a migration Room then throws an
        // IllegalStateException carrying this message.
        if (!_infoAssessmentEntity.equals(_existingAssessmentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "assessment_entity(io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.AssessmentEntity).\n"
                  + " Expected:\n" + _infoAssessmentEntity + "\n"
                  + " Found:\n" + _existingAssessmentEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsMediaTable = columns(
            "id", "INTEGER", "assessment_id", "INTEGER", "frontend_id", "TEXT", "local_path", "TEXT",
            "remote_id", "INTEGER", "instance_number", "INTEGER", "metadata", "TEXT", "upload_state", "INTEGER",
            "download_state", "INTEGER", "smallThumb_remoteId", "INTEGER", "smallThumb_localPath", "TEXT",
            "smallThumb_downloadState", "INTEGER", "mediumThumb_remoteId", "INTEGER", "mediumThumb_localPath", "TEXT",
            "mediumThumb_downloadState", "INTEGER", "largeThumb_remoteId", "INTEGER", "largeThumb_localPath", "TEXT",
            "largeThumb_downloadState", "INTEGER", "iconThumb_remoteId", "INTEGER", "iconThumb_localPath", "TEXT",
            "iconThumb_downloadState", "INTEGER");
        // These three replace the nullable entries from columns(); the "0" defaults must match
        // DEFAULT 0 in the CREATE statement for the comparison to pass.
        _columnsMediaTable.put("assessment_id", new TableInfo.Column("assessment_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTable.put("upload_state", new TableInfo.Column("upload_state", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTable.put("download_state", new TableInfo.Column("download_state", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaTable = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments run table, on-delete, on-update: CASCADE on delete and NO ACTION on update,
        // matching the FOREIGN KEY clause.
        _foreignKeysMediaTable.add(new TableInfo.ForeignKey("assessment_entity", "CASCADE", "NO ACTION", Arrays.asList("assessment_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMediaTable = new HashSet<TableInfo.Index>(1);
        // Non-unique, ascending, on assessment_id only, under the same name as the CREATE INDEX
        // statement.
        _indicesMediaTable.add(new TableInfo.Index("index_media_table_assessment_id", false, Arrays.asList("assessment_id"), Arrays.asList("ASC")));
        final TableInfo _infoMediaTable = new TableInfo("media_table", _columnsMediaTable, _foreignKeysMediaTable, _indicesMediaTable);
        final TableInfo _existingMediaTable = TableInfo.read(_db, "media_table");
        if (!_infoMediaTable.equals(_existingMediaTable)) {
          return new RoomOpenHelper.ValidationResult(false, "media_table(io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.MediaEntity).\n"
                  + " Expected:\n" + _infoMediaTable + "\n"
                  + " Found:\n" + _existingMediaTable);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4b4cc8af2ccd51dfa7f7010668517d78");
    // configuration.name selects the database file; the delegate wrapped in _openCallback is what
    // the SQLite helper calls on create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  // Name/type pairs; the first is the NOT NULL primary key, the others nullable.
  static HashMap<String, TableInfo.Column> columns(String... nameTypes) {
    final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(nameTypes.length / 2);
    for (int i = 0; i < nameTypes.length; i += 2) {
      // Worked example: columns("id", "INTEGER", "wound_id", "INTEGER") gives id as NOT NULL with
      // primary-key position 1 and wound_id as nullable with position 0; an odd count of arguments
      // throws ArrayIndexOutOfBoundsException on the last name.
      _columns.put(nameTypes[i], new TableInfo.Column(nameTypes[i], nameTypes[i + 1], i == 0, i == 0 ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
    }
    return _columns;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are observed, so writes to either notify queries that read it; the empty maps
    // mean there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "assessment_entity","media_table");
  }

  @Override
  public void clearAllTables() {
    // true tells Room the tables have foreign keys, so it relaxes their checks while deleting
    // every row of both tables.
    super.performClear(true, "assessment_entity", "media_table");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lets Room match converter instances supplied to the database builder with the converter
    // classes MediaDao_Impl reports it needs.
    _typeConvertersMap.put(MediaDao.class, MediaDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public MediaDao mediaDao() {
    // Fast path without locking once the DAO exists; the second check inside the lock stops two
    // threads from each creating one.
    if (_mediaDao != null) {
      return _mediaDao;
    } else {
      synchronized(this) {
        if(_mediaDao == null) {
          _mediaDao = new MediaDao_Impl(this);
        }
        return _mediaDao;
      }
    }
  }
}
