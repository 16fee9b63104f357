/*
 * Robolectric tests that drive the app's my-patients screen and the screens it opens against a
 * local BackendServer seeded from a JSON file. Every test calls start first, which edits a copy of
 * the seed, boots the backend, logs in and waits for the list to settle; stop clears the camera
 * image property, stops the backend and deletes the temp directory. The row, text and current
 * helpers read the UI. finishInto waits for a child screen to finish and passes its result back to
 * Main through the shadow. The api and myPatientIds helpers check the backend's state directly
 * rather than through the UI.
 */
package io.tordetec.tordetecWoundOnPremise.jobs

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.nfc.NfcAdapter
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import io.tordetec.common.ui.dialog.TordetecDialog
import io.tordetec.tordetecWoundOnPremise.AppDriver
import io.tordetec.tordetecWoundOnPremise.AppDriver.app
import io.tordetec.tordetecWoundOnPremise.AppDriver.click
import io.tordetec.tordetecWoundOnPremise.AppDriver.launch
import io.tordetec.tordetecWoundOnPremise.AppDriver.type
import io.tordetec.tordetecWoundOnPremise.AppDriver.waitUntil
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound.AddEditWoundActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.identify.IdentifyPatientActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera.MeasureCameraActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.mypatients.MyPatientsFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.timeline.TimelineFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.woundlist.WoundListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.nio.file.Files

/** J7–J12: my patients with today's tasks, search, identify, remove, order and appointment rows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PatientJobsTest {

    /**
     * Set only inside start, so stop checks isInitialized before stopping it, in case start failed
     * before the assignment.
     */
    private lateinit var backend: BackendServer
    private lateinit var main: FragmentActivity
    /**
     * A fresh temp directory per test instance holds the edited seed and any image a test writes;
     * stop deletes it.
     */
    private val dir = Files.createTempDirectory("patients").toFile()

    /** Logs in on the seed, with an NFC tag id on patient 4's visit and the appointment on the first wound the backend makes. */
    private fun start(rows: Int = 6, edit: (JsonObject) -> Unit = {}) {
        // The seed path is resolved relative to the test's working directory.
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        // Index 3 is the fourth patient; visit 0 gets the id that j9IdentifyByTypedIdAndNfcId
        // later sends as the NFC tag id.
        seed["patients"].asJsonArray[3].asJsonObject["visits"].asJsonArray[0].asJsonObject.addProperty("barcodeId", "04A1B2C3")
        // j12 creates this wound by POST before it clicks the appointment row.
        seed["appointments"].asJsonArray[0].asJsonObject.addProperty("woundId", 1001)
        // Runs after the defaults above, so a test can override or empty any part of the seed,
        // including the fields just set.
        edit(seed)
        // The edited seed goes to the temp directory and the backend is started from that file, so
        // the shared stub file is never changed.
        backend = BackendServer.start(0, File(dir, "seed.json").apply { writeText(seed.toString()) }.toPath())
        main = AppDriver.startLoggedIn(backend) as FragmentActivity
        // The default of 6 is the row count the full seed yields; j7NothingToDoShowsPlaceholder
        // passes 0 after emptying tasks and patients.
        assertTrue(waitUntil { main.findViewById<RecyclerView>(R.id.patientsRv)?.adapter?.itemCount == rows })
        // The group spinner's first selection loads the lists once more; a pick or removal made
        // while that load runs is overwritten by it. Waits until the lists stay unchanged for 2 s.
        val lists = (current() as MyPatientsFragment).viewModel!!.getFullListResponse
        assertTrue(AppDriver.waitUntilSettled { listOf(lists.value) })
    }

    @After
    fun stop() {
        // Set only by j9IdentifyByBarcodeImage; clearing it keeps the image from reaching later
        // tests in the same JVM.
        System.clearProperty("fotoapparat.stub.image")
        if (::backend.isInitialized) backend.stop()
        dir.deleteRecursively()
    }

    private fun rows() = main.findViewById<RecyclerView>(R.id.patientsRv)!!

    private fun row(pos: Int): View {
        // A RecyclerView binds holders only for visible positions, so the row is scrolled into
        // view and its holder is awaited before use.
        rows().scrollToPosition(pos)
        waitUntil { rows().findViewHolderForAdapterPosition(pos) != null }
        // The wait's result is ignored, so if the holder never binds, this !! throws.
        return rows().findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id)!!.text.toString()

    /**
     * The fragment currently in Main's mainFl container.
     */
    private fun current() = main.supportFragmentManager.findFragmentById(R.id.mainFl)

    /** The patient whose wound list is shown, by the name on it. */
    private fun woundListOf(name: String) =
        waitUntil { current() is WoundListFragment && main.findViewById<TextView>(R.id.patientNameACTV)?.text?.contains(name) == true }

    /** Runs the screen [s] started from Main until it finishes, and hands its result back to Main. */
    private fun finishInto(s: Activity, req: IntentForResult) {
        assertTrue(waitUntil { s.isFinishing })
        // Passes the original request intent plus the child's result code and data to Main, as if
        // Android had returned the result.
        shadowOf(main).receiveResult(req.intent, shadowOf(s).resultCode, shadowOf(s).resultIntent)
    }

    /** A call to the backend as nurse, with a session of its own. */
    private fun api(method: String, path: String, body: String? = null) = AppDriver.api(backend, method, "wound/api/v1/$path", body)

    /**
     * Each id appears once in the set, however many times the backend lists it.
     */
    private fun myPatientIds() = JsonParser.parseString(api("GET", "patients")).asJsonArray.map { it.asJsonObject["tordetecPatientId"].asInt }.toSet()

    @Test
    fun j7MyPatientsWithTodaysTasksFilteredByGroup() {
        start()
        // Row 0 is the header holding the group spinner; rows 1 and 2 are today's order and
        // appointment, and rows 4 and 5 are the patients.
        assertEquals("Dressing change, sacrum", text(row(1), R.id.descriptionACTV))
        assertEquals("Wound check", text(row(2), R.id.descriptionACTV))
        assertEquals(setOf("Jane", "John"), (4..5).map { text(row(it), R.id.patientGivenNameTv) }.toSet())
        fun groups() = row(0).findViewById<Spinner>(R.id.groupsACS)!!
        assertTrue(waitUntil { groups().adapter.count == 3 })
        assertEquals(listOf("All groups", "Ward A", "Ward B"), (0 until 3).map { groups().adapter.getItem(it) })
        assertEquals("All groups", groups().selectedItem)
        // Ward A leaves 5 rows with the sacrum order still at row 1.
        groups().setSelection(1)
        assertTrue(waitUntil { rows().adapter!!.itemCount == 5 })
        assertEquals("Dressing change, sacrum", text(row(1), R.id.descriptionACTV))
        groups().setSelection(2)
        // Ward B also leaves 5 rows, but now the appointment moves up to row 1, so the order is
        // the row filtered out.
        assertTrue(waitUntil { rows().adapter!!.itemCount == 5 && text(row(1), R.id.descriptionACTV) == "Wound check" })
        groups().setSelection(0)
        assertTrue(waitUntil { rows().adapter!!.itemCount == 6 })
    }

    @Test
    fun j7NothingToDoShowsPlaceholder() {
        // Empties orders, appointments and the first user's my-patients list, so no rows remain.
        start(0) { s -> s.add("orders", JsonArray()); s.add("appointments", JsonArray()); s["users"].asJsonArray[0].asJsonObject.add("myPatients", JsonArray()) }
        assertTrue(waitUntil { main.findViewById<View>(R.id.emptyPatientsListLl)!!.visibility == View.VISIBLE })
        assertEquals(View.GONE, rows().visibility)
    }

    @Test
    fun j8SearchByTextAndAddToMyPatients() {
        // The third patient loses its birth date, checking that search still lists a patient
        // without one.
        start { s -> s["patients"].asJsonArray[2].asJsonObject.remove("birthDate") } // listed without one
        click(main, R.id.searchPatientIv)
        val req = AppDriver.startedForResult(main)
        val search = launch(req.intent)
        // The lowercase fragment "kell" must match exactly one patient, Keller.
        type(search, R.id.searchRequestInputACET, "kell")
        val results = search.findViewById<RecyclerView>(R.id.searchPatientResultRV)!!
        assertTrue(waitUntil { results.adapter!!.itemCount == 1 && results.findViewHolderForAdapterPosition(0) != null })
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        finishInto(search, req)
        assertTrue(woundListOf("Keller"))
        // Picking the result adds patient 3 to the nurse's patients on the backend, not just on
        // screen.
        assertTrue(3 in myPatientIds())
    }

    @Test
    fun j8SearchByDateOfBirthNeedsTheFullDate() {
        start()
        click(main, R.id.searchPatientIv)
        val search = launch(AppDriver.startedForResult(main).intent)
        val results = search.findViewById<RecyclerView>(R.id.searchPatientResultRV)!!
        fun shown(id: Int) = search.findViewById<View>(id)!!.visibility == View.VISIBLE
        type(search, R.id.searchDayInputACET, "21")
        type(search, R.id.searchMonthInputACET, "07")
        // A two-digit year is not a full date, so the search shows the not-found label.
        type(search, R.id.searchYearInputACET, "19")
        assertTrue(waitUntil { shown(R.id.noPatientsFoundLabelACTV) })
        type(search, R.id.searchYearInputACET, "1944")
        // With the year completed to four digits, one patient matches.
        assertTrue(waitUntil { shown(R.id.searchPatientResultRV) && results.adapter!!.itemCount == 1 })
        type(search, R.id.searchDayInputACET, "")
        type(search, R.id.searchMonthInputACET, "")
        type(search, R.id.searchYearInputACET, "")
        // Clearing all three fields returns the screen to its start layout and hides the results.
        assertTrue(waitUntil { shown(R.id.startSearchLayoutCL) && !shown(R.id.searchPatientResultRV) })
    }

    /**
     * Taps add, then builds and sets up IdentifyPatientActivity from the intent Main started; the
     * controller is returned so a test can deliver a new intent to it.
     */
    private fun identify(): Pair<IntentForResult, org.robolectric.android.controller.ActivityController<IdentifyPatientActivity>> {
        click(main, R.id.addPatientBtn)
        val req = AppDriver.startedForResult(main)
        return req to Robolectric.buildActivity(IdentifyPatientActivity::class.java, req.intent).setup()
    }

    @Test
    fun j9IdentifyByBarcodeImage() {
        start()
        // Encodes "BC-0002" as a Code 128 bit matrix, paints it black on white pixel by pixel and
        // saves it as a PNG for the camera stub.
        val m = Code128Writer().encode("BC-0002", BarcodeFormat.CODE_128, 480, 160)
        val bmp = Bitmap.createBitmap(m.width, m.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until m.width) for (y in 0 until m.height) bmp.setPixel(x, y, if (m[x, y]) Color.BLACK else Color.WHITE)
        val png = File(dir, "code.png").apply { outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        System.setProperty("fotoapparat.stub.image", png.path)
        // Camera permission is granted before the identify screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val (req, c) = identify()
        // No input is given, so the screen must finish from the camera image alone and lead to
        // Smith's wounds.
        finishInto(c.get(), req)
        assertTrue(woundListOf("Smith"))
    }

    @Test
    fun j9IdentifyByTypedIdAndNfcId() {
        start()
        // Declared var so the second identify below can reuse the names.
        var (req, c) = identify()
        // Done on the keyboard submits the typed patient id.
        c.get().findViewById<EditText>(R.id.barcodeACET)!!.run { setText("P-0004"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        finishInto(c.get(), req)
        assertTrue(woundListOf("Martin"))
        // Back returns to the list, which the next identify needs in order to tap add again.
        main.onBackPressed()
        assertTrue(waitUntil { main.findViewById<View>(R.id.patientsRv) != null })
        identify().let { req = it.first; c = it.second }
        // A tag-discovered intent carrying the tag id bytes goes to the open screen and must lead
        // to the same patient, Martin.
        c.newIntent(Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_ID, byteArrayOf(4, 0xA1.toByte(), 0xB2.toByte(), 0xC3.toByte())))
        finishInto(c.get(), req)
        assertTrue(woundListOf("Martin"))
    }

    @Test
    fun j9EmptyIdIsIgnoredAndUnknownIdShowsError() {
        start()
        val s = identify().second.get()
        val field = s.findViewById<EditText>(R.id.barcodeACET)!!
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        fun dialog() = s.supportFragmentManager.fragments.filterIsInstance<TordetecDialog>().firstOrNull()
        // An empty submit is ignored: during a short wait neither an error dialog appears nor does
        // the screen finish.
        assertFalse(waitUntil(2) { dialog() != null || s.isFinishing })
        field.setText("NOPE-42")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(waitUntil { dialog() != null })
        // An unknown id shows the error dialog but keeps the screen open for another try.
        assertFalse(s.isFinishing)
    }

    /** Opens the row actions of the first patient row and taps "remove"; the confirmation dialog. */
    private fun removeFirst(): AlertDialog {
        row(4).findViewById<View>(R.id.deletePatientACTV)!!.performClick()
        // The shadow returns the most recently shown AlertDialog, which is the confirmation.
        return ShadowAlertDialog.getLatestAlertDialog()!!
    }

    @Test
    fun j10RemovePatientAfterConfirmation() {
        start()
        val name = text(row(4), R.id.patientGivenNameTv)
        removeFirst().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitUntil { rows().adapter!!.itemCount == 5 })
        // Another patient now sits at row 4, and the backend keeps one of the nurse's two
        // patients.
        assertFalse(text(row(4), R.id.patientGivenNameTv) == name)
        assertEquals(1, myPatientIds().size)
    }

    @Test
    fun j10RemoveDeclinedKeepsPatient() {
        start()
        removeFirst().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // A wait whose condition is never met, giving a removal time to happen before checking
        // that none did.
        waitUntil(1) { false }
        assertEquals(6, rows().adapter!!.itemCount)
        // Both of the seed's patients for this nurse are still assigned.
        assertEquals(setOf(1, 2), myPatientIds())
    }

    @Test
    fun j11OrderRowOpensAddWoundForItsPatient() {
        start()
        // Row 1 is the order row, which starts the add-wound screen for result.
        row(1).performClick()
        val req = AppDriver.startedForResult(main)
        assertEquals(AddEditWoundActivity::class.java.name, req.intent.component!!.className)
        val add = launch(req.intent)
        // Finishing with RESULT_OK must bring Main to the order patient's wound list.
        add.setResult(Activity.RESULT_OK)
        add.finish()
        finishInto(add, req)
        assertTrue(woundListOf("Doe"))
    }

    @Test
    fun j12AppointmentRowOpensNewAssessmentOnItsWound() {
        start()
        // Creates the wound for patient 3 that start linked the appointment to, before the
        // appointment row is used.
        api("POST", "wound", """{"patientId":3,"typeId":1002,"name":"Left leg"}""")
        row(2).performClick()
        // The appointment row opens the timeline, which then starts the measuring camera for a new
        // assessment.
        assertTrue(waitUntil { current() is TimelineFragment })
        val camera = AppDriver.startedForResult(main)
        assertEquals(MeasureCameraActivity::class.java.name, camera.intent.component!!.className)
    }
}
