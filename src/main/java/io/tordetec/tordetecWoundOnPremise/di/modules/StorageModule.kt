/*
 * Builds the storage objects the repositories share: one SharedMemoryImpl and three Room
 * databases. Each is marked @Singleton, so it is created once and kept for the life of the Dagger
 * component, and every injection receives that same instance.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules

import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.Provides

import io.tordetec.tordetecWoundOnPremise.storage.db.AssessmentRoomDatabase
import io.tordetec.tordetecWoundOnPremise.storage.db.CrashLogRoomDatabase
import io.tordetec.tordetecWoundOnPremise.storage.db.ImageRoomDatabase
import io.tordetec.tordetecWoundOnPremise.storage.shared.SharedMemory
import io.tordetec.tordetecWoundOnPremise.storage.shared.SharedMemoryImpl

import javax.inject.Singleton

@Module
class StorageModule {

    @Provides
    @Singleton
    fun providesSharedMemory(): SharedMemory {
        return SharedMemoryImpl()
    }

    /**
     * Uses the application context so the long-lived database never holds an Activity.
     * fallbackToDestructiveMigration makes Room drop and recreate the tables when the schema
     * version changes without a migration, so stored rows are lost on such an upgrade.
     */
    @Provides
    @Singleton
    fun providesImageRoomDatabase(context: Context): ImageRoomDatabase {
        return Room.databaseBuilder(
            context.applicationContext,
            ImageRoomDatabase::class.java,
            "image_database"
        ).fallbackToDestructiveMigration().build()
    }

    /**
     * This uses the same pattern with its own file name. Renaming the file makes Room open a new,
     * empty database.
     */
    @Provides
    @Singleton
    fun providesCrashLogRoomDatabase(context: Context): CrashLogRoomDatabase {
        return Room.databaseBuilder(
            context.applicationContext,
            CrashLogRoomDatabase::class.java,
            "crash_log_database"
        ).fallbackToDestructiveMigration().build()
    }

    @Provides
    @Singleton
    fun providesAssessmentRoomDatabase(context: Context): AssessmentRoomDatabase {
        return Room.databaseBuilder(
            context.applicationContext,
            AssessmentRoomDatabase::class.java,
            "assessment_database"
        ).fallbackToDestructiveMigration().build()
    }
}
