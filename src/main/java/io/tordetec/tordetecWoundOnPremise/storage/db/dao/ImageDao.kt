/*
 * Gives Room access to the files table of ImageEntity rows, with reads and writes that run only
 * when subscribed.
 */
package io.tordetec.tordetecWoundOnPremise.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.ImageEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

@Dao
interface ImageDao {
    @Query("SELECT * FROM files ORDER BY timestamp DESC")
    fun getAllImages(): Observable<List<ImageEntity>>

    /**
     * Completes empty, with no error, when no row has the given id.
     */
    @Query("SELECT * FROM files  where _id=:id")
    fun getImageById(id: Long): Maybe<ImageEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(image: ImageEntity): Completable

    @Query("DELETE FROM files ")
    fun deleteAll(): Completable

}
