package io.tordetec.tordetecWoundOnPremise.storage.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import io.tordetec.tordetecWoundOnPremise.data.pojo.settings.CrashLogEntity
import io.tordetec.tordetecWoundOnPremise.storage.db.dao.CrashLogDao

@Database(
    entities = [CrashLogEntity::class], version = 1, exportSchema = false
)
@TypeConverters(
    LocalDateTimeTypeConverter::class,
    UUITypeCoverter::class,
    JsonListTypeConverter::class
)
/**
 * Room database for CrashLogEntity rows, at version 1 with no schema export, and named by
 * DATABASE_NAME. It registers three of the shared converters and exposes its table only through
 * crashLogDao.
 */
abstract class CrashLogRoomDatabase : RoomDatabase() {
    abstract fun crashLogDao(): CrashLogDao


    companion object {
        const val DATABASE_NAME = "crash_log_database"

    }
}
