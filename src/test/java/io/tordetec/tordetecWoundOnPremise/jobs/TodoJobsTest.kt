/*
 * Robolectric tests of the to-do tab. Each test seeds draft assessments through the backend's REST
 * API using the inherited JobSteps helpers, then starts the logged-in main screen and switches the
 * bottom navigation to the to-do tab. Results are checked in two places: the rendered rows and
 * upload label, and the backend's draft and assessment JSON. JobSteps starts a new backend before
 * each test, so drafts created in one test do not show up in another.
 */
package io.tordetec.tordetecWoundOnPremise.jobs

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import io.tordetec.tordetecWoundOnPremise.AppDriver
import io.tordetec.tordetecWoundOnPremise.AppDriver.app
import io.tordetec.tordetecWoundOnPremise.AppDriver.waitUntil
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.AssessmentEntity
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.MediaEntity
import io.tordetec.tordetecWoundOnPremise.storage.db.AssessmentRoomDatabase
import io.tordetec.tordetecWoundOnPremise.ui.screen.main.MainActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.settings.SettingsFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.summary.SummaryActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.todo.TodoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class TodoJobsTest : JobSteps() {

    /** A draft assessment of the nurse on a new wound; [frontendIds] not yet uploaded make it pending. */
    private fun draft(patient: Int, type: Int, frontendIds: String = "", updateDate: Long? = null): Int {
        // Each draft gets a wound of its own, created active for the given patient and type ids.
        val wound = addWound(patient, type)
        // With updateDate this yields a fragment such as ,"updateDate":5 that is spliced after the
        // ids, giving {"frontendIds":["fr-9"],"updateDate":5}; without it the body is only the ids
        // array.
        val date = updateDate?.let { ""","updateDate":$it""" } ?: ""
        // frontendIds is raw JSON placed between the brackets, so callers pass already quoted ids
        // such as "\"fr-1\"", and the empty default gives [].
        return json("POST", "wound/$wound/assessment", """{"frontendIds":[$frontendIds]$date}""").asJsonObject["id"].asInt
    }

    private fun drafts() = json("GET", "patients/draft-assessments").asJsonArray.map { it.asJsonObject }

    private fun todo(main: FragmentActivity): TodoFragment {
        main.findViewById<AHBottomNavigation>(R.id.bottomNavigationV)!!.currentItem = MainActivity.BottomTabs.TODO.ordinal
        assertTrue(waitUntil { (mainFragment(main) as? TodoFragment)?.view != null })
        return mainFragment(main) as TodoFragment
    }

    /**
     * Only the RecyclerView's current child views are read, which are the rows laid out on screen
     * rather than the adapter's item count.
     */
    private fun rows(f: TodoFragment) = f.requireView().findViewById<ViewGroup>(R.id.todoRV)!!.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    private fun pendingText(f: TodoFragment) = f.requireView().findViewById<android.widget.TextView>(R.id.uploadProgressACTV)!!.text.toString()

    @Test
    fun j25_draftsWithPendingCount_continueADraftIntoFormsAndSummary() {
        draft(1, 1001, "\"fr-1\"")
        val id = draft(2, 1002)
        val main = main()
        // The bottom navigation must show the text 2, matching the two seeded drafts, before the
        // tab is opened.
        assertTrue(waitUntil { "2" in texts(main.findViewById<View>(R.id.bottomNavigationV)!!) })
        val f = todo(main)
        assertTrue(waitUntil { rows(f).size == 2 })
        // Only the first draft carries a frontend id, so the pending label expects a count of 1
        // followed by the quantity-1 plural.
        assertTrue(waitUntil { pendingText(f) == "1 " + app.resources.getQuantityString(R.plurals.count_series_processed, 1) })
        assertTrue(texts(rows(f)[0]).contains("P-0001, Pressure ulcer"))
        // Tapping the second draft's row opens the forms for result; inside, "Low" is chosen on
        // the wound status page, and next is pressed on it and again on the therapy page.
        forResult(main, { tap(rows(f)[1], "P-0002, Venous leg ulcer") }) { forms ->
            val next = forms.findViewById<View>(R.id.nextButtonACTV)!!
            assertTrue(waitUntil { texts(root(forms)).contains("Wound status") })
            tap(root(forms), "Low")
            next.performClick()
            assertTrue(waitUntil { texts(root(forms)).contains("Wound therapy") })
            next.performClick()
        }
        assertTrue(AppDriver.nextScreen(15) is SummaryActivity)
        // The backend is polled until the stored observations contain exudate_low, the value the
        // "Low" choice is saved as.
        assertTrue(waitUntil { json("GET", "assessment/$id").asJsonObject["observationsJson"]?.toString()?.contains("exudate_low") == true })
        // back from Settings, Todo opens neither the forms nor the summary again
        while (shadowOf(app).nextStartedActivityForResult != null || shadowOf(app).nextStartedActivity != null) Unit
        main.findViewById<AHBottomNavigation>(R.id.bottomNavigationV)!!.currentItem = MainActivity.BottomTabs.SETTINGS.ordinal
        assertTrue(waitUntil { mainFragment(main) is SettingsFragment })
        main.onBackPressed()
        assertTrue(waitUntil { (mainFragment(main) as? TodoFragment)?.view != null })
        assertNull(AppDriver.nextScreen(2))
    }

    @Test
    fun j25_aStaleDraftWithPendingUploadsComesFirstAsCorrupted_deleteADraft() {
        draft(1, 1001)
        // 2 * 86_400_000 ms puts the last update two days back; combined with the unuploaded fr-9
        // this draft is expected first and marked corrupted, ahead of the older-created fresh
        // draft.
        draft(2, 1002, "\"fr-9\"", System.currentTimeMillis() - 2 * 86_400_000L)
        val main = main()
        val f = todo(main)
        assertTrue(waitUntil { rows(f).size == 2 })
        assertTrue(texts(rows(f)[0]).contains("Corrupted draft assessment, can be deleted"))
        assertTrue(texts(rows(f)[0]).contains("P-0002, Venous leg ulcer"))
        rows(f)[0].findViewById<View>(R.id.deletePatientACTV)!!.performClick()
        // Both the list and the backend must drop to one draft, so the deletion has to reach the
        // server as well as the UI.
        assertTrue(waitUntil { rows(f).size == 1 && drafts().size == 1 })
        assertEquals("P-0001, Pressure ulcer", rows(f)[0].let { r -> texts(r).first { it.startsWith("P-0001") } })
        assertTrue(waitUntil { !f.requireView().findViewById<View>(R.id.progressUploadingCl)!!.isShown })
    }

    @Test
    fun j25_mediaLeftUnuploadedIsUploadedWhenMainOpens() {
        val id = draft(1, 1001, "\"fr-1\"")
        // An 8x8 PNG is written to the cache so that the media entry points at a readable file.
        val photo = File(app.cacheDir, "1.measure").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        main()
        // After the first start the backend still reports pending uploads, because fr-1 has no
        // media behind it yet.
        assertTrue(drafts().single()["hasPendingUploads"].asBoolean)
        // what an earlier session left in the app's store: the draft with a photo not uploaded
        val db = Room.databaseBuilder(app, AssessmentRoomDatabase::class.java, AssessmentRoomDatabase.DATABASE_NAME).allowMainThreadQueries().build()
        db.mediaDao().insertAssessmentWithMedia(AssessmentEntity(remoteId = id.toLong(), mediaList = mutableListOf(MediaEntity(frontendId = "fr-1", localPath = photo.path))))
        db.close()
        MainActivity.open(app)
        assertTrue(AppDriver.nextScreen() is MainActivity)
        // Reopening Main must upload the stored photo: the pending flag clears and the draft then
        // holds exactly one media item.
        assertTrue(waitUntil { !drafts().single()["hasPendingUploads"].asBoolean })
        assertEquals(1, json("GET", "assessment/$id").asJsonObject["draftMedia"].asJsonArray.size())
    }
}
