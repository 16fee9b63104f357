package io.tordetec.tordetecWoundOnPremise.storage.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.ImageEntity
import io.tordetec.tordetecWoundOnPremise.storage.db.dao.ImageDao

@Database(
    entities = [ImageEntity::class], version = 2, exportSchema = false
)
@TypeConverters(
    LocalDateTimeTypeConverter::class,
    UUITypeCoverter::class,
    JsonListTypeConverter::class,
    ThumbsTypeConverter::class
)
/**
 * Room database for ImageEntity rows, named by DATABASE_NAME, at schema version 2 with no export.
 * If the version is raised again, Room must be given a migration, or data on existing installs
 * will be lost.
 */
abstract class ImageRoomDatabase : RoomDatabase() {
    abstract fun imageDao(): ImageDao


    companion object {
        const val DATABASE_NAME = "image_database"

    }
}
