/*
 * Gives Room access to the crash_logs table; every call returns an RxJava type whose database work
 * runs only when it is subscribed.
 */
package io.tordetec.tordetecWoundOnPremise.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.tordetec.tordetecWoundOnPremise.data.pojo.settings.CrashLogEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

@Dao
interface CrashLogDao {
    /**
     * Emits the whole table newest first, and emits again whenever crash_logs changes.
     */
    @Query("SELECT * FROM crash_logs ORDER BY timestamp DESC")
    fun getAllCrashes(): Observable<List<CrashLogEntity>>

    @Query("SELECT * FROM crash_logs  where _id=:id")
    fun getCrashById(id: Long): Maybe<CrashLogEntity?>

    @Query("DELETE FROM crash_logs WHERE _id = :id")
    fun deleteById(id: Long): Completable

    /**
     * A row whose primary key already exists is replaced rather than making the insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(crash: CrashLogEntity): Completable

    @Query("DELETE FROM crash_logs")
    fun deleteAll(): Completable

}
