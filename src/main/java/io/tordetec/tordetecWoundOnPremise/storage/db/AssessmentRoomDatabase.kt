package io.tordetec.tordetecWoundOnPremise.storage.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.MediaModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.AssessmentEntity
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.MediaEntity
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.MediaState
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.VisitModel
import io.tordetec.tordetecWoundOnPremise.storage.db.dao.MediaDao

@Database(
    entities = [AssessmentEntity::class,
        MediaEntity::class], version = 1, exportSchema = false
)
@TypeConverters(
    LocalDateTimeTypeConverter::class,
    UUITypeCoverter::class,
    JsonListTypeConverter::class,
    ThumbsTypeConverter::class,
    MediaState.Converter::class,
    VisitModel.Converter::class,
    MediaModel.Metadata.Converter::class
)
/**
 * Room database for the AssessmentEntity and MediaEntity tables, at version 1 with no schema
 * export, and named by DATABASE_NAME. The listed converters let Room store field types such as
 * media state, visits and media metadata in columns. Its only DAO accessor is mediaDao.
 */
abstract class AssessmentRoomDatabase : RoomDatabase() {
    abstract fun mediaDao(): MediaDao


    companion object {
        const val DATABASE_NAME = "assessment_database"

    }
}
