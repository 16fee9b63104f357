/*
 * Builds three Room databases against the Robolectric application and checks what their DAOs store
 * and return: assessments with their media, cached images by id, and crash logs. Every database
 * goes through build, which records it in opened, so the @After method closes it after each test.
 * Queries run on the RxJava io scheduler and the test blocks for the result. Plain DAO calls go
 * through the io helper. DAO calls that already return a Single, Completable or Flowable are
 * subscribed on Schedulers.io() directly. Destructive migration is enabled, so a schema mismatch
 * recreates the database instead of failing the build.
 */
package io.tordetec.tordetecWoundOnPremise.storage.db

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.AssessmentEntity
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.ImageEntity
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.MediaEntity
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.MediaState
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.settings.CrashLogEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The three databases, built as StorageModule builds them; Room refuses queries on the main thread.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomDatabasesTest {

    /**
     * Every database built during the current test, kept so close can shut each one after the test
     * and none stays open into the next test.
     */
    private val opened = mutableListOf<RoomDatabase>()

    /**
     * Uses the database name the class itself declares and registers the built instance in opened
     * before returning it.
     */
    private fun <T : RoomDatabase> build(klass: Class<T>, name: String): T =
        Room.databaseBuilder(RuntimeEnvironment.getApplication(), klass, name)
            .fallbackToDestructiveMigration().build().also { opened.add(it) }

    /**
     * Runs block on an io-scheduler thread and waits on the calling thread for its value; anything
     * block throws comes out of blockingGet instead.
     */
    private fun <T> io(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    /**
     * Closes each database that build opened in this test.
     */
    @After
    fun close() = opened.forEach { it.close() }

    // J19 saves an assessment with its media; J25 and the main screen upload the media still pending.
    @Test
    fun assessmentWithMediaAndPendingUploads() {
        val dao = build(AssessmentRoomDatabase::class.java, AssessmentRoomDatabase.DATABASE_NAME).mediaDao()
        // Assessment under test: it has two media and only b is not COMPLETED, so b is the one
        // media still to upload.
        val assessment = AssessmentEntity(woundId = 5, patient = PatientModel(givenName = "Ann"))
        assessment.mediaList += MediaEntity(frontendId = "a", uploadState = MediaState.COMPLETED)
        assessment.mediaList += MediaEntity(frontendId = "b")
        // Second assessment whose only media is COMPLETED; it is stored but must not appear among
        // the pending ones.
        val uploaded = AssessmentEntity()
        uploaded.mediaList += MediaEntity(frontendId = "c", uploadState = MediaState.COMPLETED)

        // Both inserts run on the same io thread, and also keeps the first insert's return value
        // as id, so the reads below target the first assessment.
        val id = io { dao.insertAssessmentWithMedia(assessment).also { dao.insertAssessmentWithMedia(uploaded) } }
        val read = io { dao.getAssessmentWithMediaById(id) }!!
        assertEquals(5, read.woundId)
        assertEquals("Ann", read.patient?.givenName)
        // Media are expected back in insertion order, a then b.
        assertEquals(listOf("a", "b"), read.mediaList.map { it.frontendId })

        // Only the first assessment still has a non-completed media, so exactly its id is expected
        // and the fully uploaded one is left out.
        val pending = io { dao.getAssessmentsWithNonUploadedMedia() }
        assertEquals(listOf(id), pending.map { it.id })
        // The filter is applied here, so the check holds whether or not the DAO also returns the
        // completed media a.
        assertEquals(listOf("b"), pending[0].mediaList.filter { it.uploadState != MediaState.COMPLETED }.map { it.frontendId })
    }

    // J17's image cache: a downloaded file is stored under its media id and found again.
    @Test
    fun cachedImageIsFoundAgain() {
        val dao = build(ImageRoomDatabase::class.java, ImageRoomDatabase.DATABASE_NAME).imageDao()
        // The entity is built from positional values: id 42, a file path and a flag. It is read
        // back by 42 and compared by equality.
        dao.insert(ImageEntity(42, "/cache/42.jpg", true)).subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(ImageEntity(42, "/cache/42.jpg", true), dao.getImageById(42).subscribeOn(Schedulers.io()).blockingGet())
        // Id 7 was never stored, so blockingGet is expected to give null rather than throw.
        assertEquals(null, dao.getImageById(7).subscribeOn(Schedulers.io()).blockingGet())
    }

    // Start-up job: a saved crash log is sent, then deleted by its id.
    @Test
    fun crashLogSavedThenDeleted() {
        val dao = build(CrashLogRoomDatabase::class.java, CrashLogRoomDatabase.DATABASE_NAME).crashLogDao()
        // No id is passed, so the database assigns one on insert.
        dao.insert(CrashLogEntity(type = "crash", reason = 1)).subscribeOn(Schedulers.io()).blockingAwait()
        // blockingFirst takes the first list the query emits; single() also fails unless it holds
        // exactly one row.
        val saved = dao.getAllCrashes().subscribeOn(Schedulers.io()).blockingFirst().single()
        // The generated id must differ from the default 0.
        assertNotEquals(0L, saved.id)
        // Equality with a new entity carrying only the generated id shows that no other field
        // changed on the way through the database.
        assertEquals(CrashLogEntity(id = saved.id, type = "crash", reason = 1), saved)
        // Deletes by the generated id and waits until the delete completes before the query below
        // runs.
        dao.deleteById(saved.id).subscribeOn(Schedulers.io()).blockingAwait()
        // After the delete, the query's first emission must be an empty list.
        assertEquals(emptyList<CrashLogEntity>(), dao.getAllCrashes().subscribeOn(Schedulers.io()).blockingFirst())
    }
}
