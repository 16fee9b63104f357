/*
 * Tests a wound's timeline screen under Robolectric with native graphics. Each test builds its own
 * BackendServer from a copy of the seed file, which may be edited first. It creates wounds,
 * assessments and photos over the backend's HTTP API with a separate login, then logs in through
 * AppDriver and walks My patients → Jane → wound list → timeline. Assertions read the
 * TimelineFragment's views, its dialogs, the activities it starts and what the backend holds
 * afterwards. Order matters: startBackend must run before any api call, and data must be seeded
 * before openTimeline so the screen loads it.
 */
package io.tordetec.tordetecWoundOnPremise.jobs

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.tordetec.tordetecWoundOnPremise.AppDriver
import io.tordetec.tordetecWoundOnPremise.AppDriver.app
import io.tordetec.tordetecWoundOnPremise.AppDriver.launch
import io.tordetec.tordetecWoundOnPremise.AppDriver.waitUntil
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.ui.dialog.ActionsDialog
import io.tordetec.tordetecWoundOnPremise.ui.dialog.TordetecBottomDialog
import io.tordetec.tordetecWoundOnPremise.ui.screen.assesmentimage.AssessmentImageFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera.MeasureCameraActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.holder.MeasurementResultHolderActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.timeline.TimelineFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.woundlist.WoundListFragment
import io.tordetec.tordetecWoundOnPremise.utils.DateTimeUtils
import io.tordetec.wizard.ui.screen.forms.FormsActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity.IntentForResult
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files

/** J17, J18, J21, J24: a wound's timeline, the stalled-wound question, editing and deleting assessments. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TimelineJobsTest {

    private lateinit var backend: BackendServer
    private lateinit var main: FragmentActivity
    /**
     * This client talks to the backend directly and never shares the app's session.
     */
    private val http = OkHttpClient()
    /**
     * Maps each user to their bearer token. JUnit 4 creates a new instance for every test, so each
     * test logs in afresh.
     */
    private val tokens = HashMap<String, String>()
    /**
     * Holds the edited seed copy and is removed in stop.
     */
    private val dir = Files.createTempDirectory("timeline").toFile()
    /**
     * Milliseconds per day, 86,400,000. It is a Long, so multiplying an Int day count by it cannot
     * overflow Int.
     */
    private val day = 24 * 3600 * 1000L
    /**
     * A 40×30 solid red PNG. It is uploaded as every photo and compared byte for byte with what
     * the app downloads.
     */
    private val png = ByteArrayOutputStream().also {
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @After
    fun stop() {
        // The guard covers a test that failed before backend was assigned, for example when the
        // seed file could not be read.
        if (::backend.isInitialized) backend.stop()
        dir.deleteRecursively()
    }

    private fun startBackend(edit: (JsonObject) -> Unit = {}) {
        // The path is relative to the working directory. The original file is only read; edits go
        // to the copy in dir.
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        edit(seed)
        backend = BackendServer.start(0, File(dir, "seed.json").apply { writeText(seed.toString()) }.toPath())
    }

    /** A call to the backend with a session of [user]'s own, as another device would make it. */
    private fun api(method: String, path: String, body: RequestBody? = null, user: String = "nurse"): JsonElement {
        // An empty response body becomes an empty JsonObject, so calls such as DELETE still return
        // something parseable. The body!! throws if the response has none.
        fun call(r: Request) = http.newCall(r).execute().use { it.body!!.string() }.let { if (it.isEmpty()) JsonObject() else JsonParser.parseString(it) }
        val token = tokens.getOrPut(user) {
            // Logs in with the password grant. The password is the user name followed by "1".
            val form = "grant_type=password&username=$user&password=${user}1".toRequestBody("application/x-www-form-urlencoded".toMediaType())
            call(Request.Builder().url(backend.url() + "wound/api/v1/auth").post(form).build()).asJsonObject["access_token"].asString
        }
        // The bearer token is the cached one, so repeated calls for one user share a session.
        return call(Request.Builder().url(backend.url() + "wound/api/v1/" + path).header("Authorization", "Bearer $token").method(method, body).build())
    }

    private fun json(s: String) = s.toRequestBody("application/json".toMediaType())

    private fun wound(stalled: Boolean = false): Long {
        // Creates the wound for patientId 1 with typeId 1001. Only the returned id is kept.
        val id = api("POST", "wound", json("""{"patientId":1,"typeId":1001,"note":"Heel"}""")).asJsonObject["id"].asLong
        // The stalled flag is set by a second PUT that repeats the same fields with stalled:true
        // added.
        if (stalled) api("PUT", "wound/$id", json("""{"patientId":1,"typeId":1001,"note":"Heel","stalled":true}"""))
        return id
    }

    private fun observations(exudate: String, dressing: String) =
        """{"results":[{"title":"${'$'}{wound_status}","components":[{"title":"${'$'}{exudate}","description":"${'$'}{$exudate}"}]},""" +
            """{"title":"${'$'}{wound_therapy}","components":[{"title":"${'$'}{dressing}","description":"${'$'}{$dressing}"}]}]}"""

    /** One measured area with its width and length lines; or, with several [outlines], one outline annotation each. */
    private fun measured(area: Double, vararg outlines: Double) = JsonObject().apply {
        val list = JsonArray()
        // Every annotation has circumference 8.4, depth 0.25, length 3.0 and width 2.0, plus the
        // same three points inside the 40×30 photo. Only the type and the area vary.
        fun annotation(type: String, a: Double) = JsonParser.parseString(
            """{"type":"$type","area":$a,"circumference":8.4,"depth":0.25,"length":3.0,"width":2.0,"points":[{"pointX":2,"pointY":2},{"pointX":30,"pointY":2},{"pointX":16,"pointY":25}]}""")
        // With outlines given, the area argument is ignored. For example, measured(0.0, 1.5, 2.0)
        // yields two outline annotations with areas 1.5 and 2.0 and no line annotations.
        if (outlines.isEmpty()) {
            list.add(annotation("area", area))
            list.add(JsonParser.parseString("""{"type":"line","prefix":"width","length":2.0}"""))
            list.add(JsonParser.parseString("""{"type":"line","prefix":"length","length":3.0}"""))
        } else outlines.forEach { list.add(annotation("outline", it)) }
        add("measurementData", JsonObject().apply { add("annotationList", list) })
    }

    /** A finished assessment [daysAgo] old, with one photo carrying [metadata] (none if null); returns its id and the photo's. */
    private fun assessment(wound: Long, daysAgo: Int, metadata: JsonObject?, exudate: String = "exudate_low", dressing: String = "foam", user: String = "nurse"): Pair<Long, Long?> {
        val body = JsonObject().apply {
            addProperty("isDraft", false); addProperty("groupId", 1); addProperty("observationsJson", observations(exudate, dressing))
            // The date is now minus the day count. For example, 30 days gives 2,592,000,000 ms,
            // which is already beyond Int range; day being a Long keeps it correct.
            addProperty("date", System.currentTimeMillis() - daysAgo * day)
        }
        // Posted as the given user, so the author can be someone other than the nurse who later
        // views it.
        val id = api("POST", "wound/$wound/assessment", json(body.toString()), user).asJsonObject["id"].asLong
        val media = metadata?.let {
            // The photo is tagged with frId "fr-<assessment id>" and carries the measurement
            // metadata.
            val props = JsonObject().apply { addProperty("frId", "fr-$id"); add("metadata", it) }
            val parts = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "photo.png", png.toRequestBody("image/png".toMediaType()))
                .addFormDataPart("propertiesJson", props.toString()).build()
            // The returned draft-media id is what the tests later match against image_<id>.jpg.
            api("POST", "assessment/$id/draft-media", parts, user).asJsonObject["tordetecDraftMediaId"].asLong
        }
        return id to media
    }

    private fun current(): Fragment? = main.supportFragmentManager.findFragmentById(R.id.mainFl)

    private fun item(rv: RecyclerView, pos: Int): View {
        // findViewHolderForAdapterPosition stays null until the row is laid out. The wait's result
        // is ignored, so the !! below throws if the row never appears.
        waitUntil { rv.findViewHolderForAdapterPosition(pos) != null }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** Logged in as nurse: My patients → Jane Doe → her first wound: the timeline. */
    private fun openTimeline(): TimelineFragment {
        // Each call logs in anew and replaces main, so tests call it once, after seeding.
        main = AppDriver.startLoggedIn(backend) as FragmentActivity
        val patients = main.findViewById<RecyclerView>(R.id.patientsRv)!!
        // Row texts are read through item, which waits per row, so rows not yet bound do not end
        // the search early.
        assertTrue(waitUntil { (0 until (patients.adapter?.itemCount ?: 0)).any { item(patients, it).findViewById<TextView>(R.id.patientGivenNameTv)?.text == "Jane" } })
        val jane = (0 until patients.adapter!!.itemCount).first { item(patients, it).findViewById<TextView>(R.id.patientGivenNameTv)?.text == "Jane" }
        item(patients, jane).findViewById<View>(R.id.mainPatientCL)!!.performClick()
        // Waits for exactly two wounds and then opens the row at index 1, tying the test to the
        // order the backend returns.
        assertTrue(waitUntil { current() is WoundListFragment && main.findViewById<RecyclerView>(R.id.woundsListRv)?.adapter?.itemCount == 2 })
        item(main.findViewById<RecyclerView>(R.id.woundsListRv)!!, 1).performClick()
        assertTrue(waitUntil { current() is TimelineFragment })
        return current() as TimelineFragment
    }

    private fun TimelineFragment.v(id: Int): View = requireView().findViewById<View>(id)!!
    private fun TimelineFragment.text(id: Int) = (v(id) as TextView).text.toString()
    private fun TimelineFragment.rows() = v(R.id.assessmentsRv) as RecyclerView
    /**
     * Returns the indices of rows whose card is selected. For example, listOf(1) means the second
     * row, which is the newest in these tests, is highlighted.
     */
    private fun TimelineFragment.selected() = (0 until rows().adapter!!.itemCount).filter { item(rows(), it).findViewById<CardView>(R.id.assessmentBlockCV)!!.isSelected }

    /** The title/value pairs the status or therapy tab lists. */
    private fun TimelineFragment.tab(): List<String> {
        val out = ArrayList<String>()
        // The walk is depth-first and in child order, so titles come before their values, e.g.
        // ["Exudate", "Low"]. Only TextViews are collected.
        fun walk(v: View) { if (v is TextView) out.add(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) } }
        walk(v(R.id.statusTherapyLL))
        return out
    }

    /** The image pages that have loaded the photo [media]. */
    private fun TimelineFragment.pages(media: Long?) = childFragmentManager.fragments.filterIsInstance<AssessmentImageFragment>()
        .filter { it.viewModel?.loadImageResponse?.value?.first?.name == "image_$media.jpg" }

    private fun TimelineFragment.actions(): ActionsDialog {
        v(R.id.actionsButtonACTV).performClick()
        // The dialog is shown on the activity's fragment manager, not the timeline's child
        // manager.
        assertTrue(waitUntil { main.supportFragmentManager.fragments.any { it is ActionsDialog && it.view != null } })
        return main.supportFragmentManager.fragments.filterIsInstance<ActionsDialog>().first()
    }

    private fun tapChartAt(chart: LineChart, x: Float) {
        // A down then an up at the same point, both at time 0. x = 0 is the chart's left edge,
        // where the oldest point lies.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, 10f, 0)) }
    }

    @Test
    fun j17TimelineShowsAssessmentsImagesMeasurementsTabsAndChart() {
        startBackend()
        val w = wound()
        // The newest assessment is created first, so row order must come from the dates, not from
        // creation order.
        val (a2, photo2) = assessment(w, 0, measured(2.5))
        val (a1, photo1) = assessment(w, 30, measured(4.0), "exudate_high", "alginate")
        // Dates are read back from the backend, so the test compares against the stored values
        // rather than its own clock.
        val dates = listOf(a1, a2).map { api("GET", "assessment/$it").asJsonObject["date"].asLong }
        val t = openTimeline()
        // Rows run oldest first, and the newest, index 1, is selected on opening.
        assertTrue(waitUntil { t.rows().adapter?.itemCount == 2 && t.selected() == listOf(1) })
        assertEquals(dates.map { DateTimeUtils.convertToDateFormat(it) }, (0..1).map { item(t.rows(), it).findViewById<TextView>(R.id.dateTv)!!.text.toString() })
        assertTrue(waitUntil { t.text(R.id.areaValueTv) == "2.5 cm²" })
        // Traced from measured's fixed values: circumference 8.4 reads "8.4 cm", depth 0.25 reads
        // "2.5 mm", and length 3.0 and width 2.0 show unchanged.
        assertEquals(listOf("8.4 cm", "2.5 mm", "3.0", "2.0"), listOf(R.id.circumferenceValueTv, R.id.depthValueTv, R.id.lengthValueTv, R.id.widthValueTv).map { t.text(it) })
        assertTrue(waitUntil { t.tab() == listOf("Exudate", "Low") })
        t.v(R.id.therapySelectACTV).performClick()
        assertEquals(listOf("Dressing", "Foam"), t.tab())
        t.v(R.id.infoSelectACIV).performClick()
        assertTrue(waitUntil { t.text(R.id.groupACTV) == "Ward A" })
        assertEquals(View.VISIBLE, t.v(R.id.infoLL).visibility)
        assertEquals(listOf("Nora Nurse", "Group only"), listOf(t.text(R.id.assessmentCreatedByACTV), t.text(R.id.visibilityACTV)))
        // the photo is downloaded; once the backend no longer has it, it comes from the local cache
        assertTrue(waitUntil { t.pages(photo2).isNotEmpty() })
        val downloaded = t.pages(photo2)
        assertArrayEquals(png, downloaded[0].viewModel!!.loadImageResponse.value!!.first.readBytes())
        api("DELETE", "draft-media/$photo2")
        // the chart has both measured assessments; tapping the older point selects it
        val chart = t.v(R.id.lineChart) as LineChart
        // The chart appears only once its first data set holds two values, one per measured
        // assessment.
        assertTrue(waitUntil { t.v(R.id.llChart).visibility == View.VISIBLE && chart.data?.dataSets?.firstOrNull()?.values?.size == 2 })
        tapChartAt(chart, 0f)
        assertTrue(waitUntil { t.selected() == listOf(0) && t.text(R.id.areaValueTv) == "4.0 cm²" })
        assertTrue(waitUntil { t.tab() == listOf("Exudate", "High") && t.pages(photo1).isNotEmpty() })
        item(t.rows(), 1).performClick()
        // Pages not in downloaded show that a fresh page loaded photo2 even after the backend
        // deletion.
        assertTrue(waitUntil { t.selected() == listOf(1) && t.pages(photo2).any { it !in downloaded } })
    }

    @Test
    fun j17SeveralOutlinesShowTotalsAndOpenTheMeasuredImage() {
        startBackend()
        assessment(wound(), 0, measured(0.0, 1.5, 2.0))
        val t = openTimeline()
        // The total area 1.5 + 2.0 reads "3.5 cm²". The total depth 0.25 + 0.25 = 0.5 reads "5.0
        // mm".
        assertTrue(waitUntil { t.v(R.id.multiMeasurementDataLl).visibility == View.VISIBLE && t.text(R.id.totalAreaValueTv) == "3.5 cm²" })
        assertEquals("5.0 mm", t.text(R.id.totalDepthValueTv))
        assertEquals(View.GONE, t.v(R.id.measurementDataLl).visibility)
        t.v(R.id.multiMeasurementDataLl).performClick()
        // Drains started activities until one is the measurement result screen; the sequence ends
        // at the first null.
        assertTrue(waitUntil { generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == MeasurementResultHolderActivity::class.java.name } })
    }

    @Test
    fun j17OneMeasuredAssessmentShowsNoChartAndPlainOneNoPhoto() {
        startBackend()
        val w = wound()
        assessment(w, 2, measured(4.0))
        assessment(w, 0, null)
        val t = openTimeline()
        // The newest assessment, which has no photo, is the one selected, so its empty state
        // shows.
        assertTrue(waitUntil { t.rows().adapter?.itemCount == 2 && t.selected() == listOf(1) && t.tab() == listOf("Exudate", "Low") })
        assertEquals(View.VISIBLE, t.v(R.id.emptyAssessmentsLL).visibility)
        assertEquals(View.GONE, t.v(R.id.imagesPagerVP2).visibility)
        // A never-true condition used as a pause, so a chart that appeared late would still be
        // caught.
        waitUntil(1) { false }
        assertEquals(View.GONE, t.v(R.id.llChart).visibility)
    }

    @Test
    fun j17OneOutlineShowsItsLengthAndWidth() {
        startBackend()
        assessment(wound(), 0, measured(0.0, 1.5))
        val t = openTimeline()
        // A single outline shows its own area and the shared length and width.
        assertTrue(waitUntil { t.text(R.id.areaValueTv) == "1.5 cm²" })
        assertEquals(listOf("3.0", "2.0"), listOf(R.id.lengthValueTv, R.id.widthValueTv).map { t.text(it) })
    }

    @Test
    fun j17StomaAssessmentShowsItsDetailsAndSizesInMillimetres() {
        startBackend()
        val extended = """{"stomaSystem":"STOMA_SYSTEM_ONE_PIECE","stomaPosition":"STOMA_POSITION_UPPER_RIGHT","stomaShape":["STOMA_SHAPE_ROUND"],""" +
            """"indication":"INDICATION_CANCER","replacementInterval":"REPLACEMENT_WEEKLY"}"""
        val stoma = api("POST", "stoma", json("""{"patientId":1,"typeId":21001,"note":"Colostomy","extendedProperties":$extended}""")).asJsonObject["id"].asLong
        assessment(stoma, 0, measured(1.0))
        val t = openTimeline()
        // The expected 2.5 mm and 30.0 mm are ten times the annotation's depth 0.25 and length
        // 3.0.
        assertTrue(waitUntil { t.text(R.id.heightStomaValueTv) == "2.5 mm" })
        assertEquals("30.0 mm", t.text(R.id.diameterStomaValueTv))
        assertEquals(listOf("One-piece", "Round", "Cancer", "Weekly"),
            listOf(R.id.stomaSystemValueACTV, R.id.stomaShapeValueACTV, R.id.stomaIndicationValueACTV, R.id.stomaRecommendedValueACTV).map { t.text(it) })
    }

    /** The screen of class [c] started from Main for a result. */
    private fun started(c: Class<*>): IntentForResult {
        var r: IntentForResult? = null
        // Drains main's for-result queue and discards intents for other classes until one for c is
        // found.
        assertTrue(waitUntil { generateSequence { shadowOf(main).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == c.name }?.also { r = it } != null })
        return r!!
    }

    /** Add assessment → the camera opens; the new assessment reaches the backend ([add]) and the camera returns done. */
    private fun newAssessment(t: TimelineFragment, add: () -> Unit) {
        // The camera never runs. The test creates the assessment over the API instead and feeds
        // RESULT_OK back to main with no data.
        t.v(R.id.addAssessmentButtonFAC).performClick()
        val camera = started(MeasureCameraActivity::class.java)
        add()
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null)
    }

    private fun stalledDialog(): TordetecBottomDialog? =
        main.supportFragmentManager.fragments.filterIsInstance<TordetecBottomDialog>().firstOrNull { it.view != null }

    /**
     * Gives the description, then the top button's text, then the bottom button's text.
     */
    private fun TordetecBottomDialog.texts() = listOf(R.id.descriptionACTV, R.id.topFirstButtonACTV, R.id.bottomButtonACTV).map { requireView().findViewById<TextView>(it)!!.text.toString() }

    private fun isStalled(w: Long) = api("GET", "wound/$w").asJsonObject["stalled"].asBoolean

    @Test
    fun j18StalledWoundIsMarkedAfterNewAssessment() {
        startBackend()
        val w = wound()
        assessment(w, 40, measured(4.0))
        val t = openTimeline()
        assertTrue(waitUntil { t.rows().adapter?.itemCount == 1 })
        assertEquals(View.GONE, t.v(R.id.stalledLayoutCL).visibility)
        // The new area 3.0 is 75 % of the 40-day-old 4.0, and the prompt to mark the wound stalled
        // appears.
        newAssessment(t) { assessment(w, 0, measured(3.0)) }
        assertTrue(waitUntil { stalledDialog() != null })
        assertEquals(listOf("Mark this wound as stalled?", "Mark as stalled", "Leave stalled"), stalledDialog()!!.texts())
        // The top button marks the wound. The mark then shows on screen and reaches the backend.
        stalledDialog()!!.requireView().findViewById<View>(R.id.topFirstButtonACTV)!!.performClick()
        assertTrue(waitUntil { t.v(R.id.stalledLayoutCL).visibility == View.VISIBLE })
        assertTrue(isStalled(w))
        assertEquals(2, t.rows().adapter!!.itemCount)
    }

    @Test
    fun j18LongHistoryIsComparedWithTheAssessmentFourWeeksOlder() {
        startBackend()
        val w = wound()
        assessment(w, 60, measured(10.0))
        // Both older assessments exist before the timeline opens, so the new one has a
        // four-week-older one to compare with.
        assessment(w, 30, measured(4.0))
        val t = openTimeline()
        assertTrue(waitUntil { t.rows().adapter?.itemCount == 2 })
        newAssessment(t) { assessment(w, 0, measured(3.0)) } // under 60 % of 10, not of 4
        assertTrue(waitUntil { stalledDialog() != null })
        assertEquals("Mark this wound as stalled?", stalledDialog()!!.texts()[0])
    }

    @Test
    fun j18HealingWoundHasItsMarkCleared() {
        startBackend()
        val w = wound(stalled = true)
        assessment(w, 40, measured(4.0))
        val t = openTimeline()
        assertTrue(waitUntil { t.rows().adapter?.itemCount == 1 })
        // 2.0 is half of 4.0 on a wound already marked stalled, so the question becomes whether to
        // remove the mark.
        newAssessment(t) { assessment(w, 0, measured(2.0)) }
        assertTrue(waitUntil { stalledDialog() != null })
        assertEquals(listOf("Remove the stalled mark from this wound?", "Mark as not stalled"), stalledDialog()!!.texts().take(2))
        // While the question is open, the existing mark still shows.
        assertTrue(waitUntil { t.v(R.id.stalledLayoutCL).visibility == View.VISIBLE })
        stalledDialog()!!.requireView().findViewById<View>(R.id.topFirstButtonACTV)!!.performClick()
        assertTrue(waitUntil { t.v(R.id.stalledLayoutCL).visibility == View.GONE })
        assertFalse(isStalled(w))
    }

    @Test
    fun j18ShortHistoryAsksToRemoveAndLeavingKeepsTheMark() {
        startBackend()
        val w = wound(stalled = true)
        // With a history of only 10 days, the prompt reports that the history is not sufficient.
        assessment(w, 10, measured(4.0))
        val t = openTimeline()
        assertTrue(waitUntil { t.rows().adapter?.itemCount == 1 })
        newAssessment(t) { assessment(w, 0, measured(4.0)) }
        assertTrue(waitUntil { stalledDialog() != null })
        assertEquals("The history is not sufficient. Remove the stalled mark?", stalledDialog()!!.texts()[0])
        // The bottom button keeps the mark, both on screen and on the backend.
        stalledDialog()!!.requireView().findViewById<View>(R.id.bottomButtonACTV)!!.performClick()
        assertTrue(waitUntil { stalledDialog() == null })
        assertTrue(isStalled(w))
        assertEquals(View.VISIBLE, t.v(R.id.stalledLayoutCL).visibility)
    }

    @Test
    fun j18GroupWithoutStalledWoundsAsksNothing() {
        // Turns off stalledWoundsEnabled on every seeded group before the backend starts.
        startBackend { s -> s["settings"].asJsonObject["groups"].asJsonArray.forEach { it.asJsonObject.addProperty("stalledWoundsEnabled", false) } }
        val w = wound(stalled = true)
        assessment(w, 40, measured(4.0))
        val t = openTimeline()
        assertTrue(waitUntil { t.rows().adapter?.itemCount == 1 })
        newAssessment(t) { assessment(w, 0, measured(2.0)) }
        assertTrue(waitUntil { t.rows().adapter?.itemCount == 2 })
        // Runs the wait to its end, so this asserts that the dialog never appeared in that time.
        assertFalse(waitUntil(2) { stalledDialog() != null })
        // The mark stays hidden even though the backend still holds stalled:true.
        assertEquals(View.GONE, t.v(R.id.stalledLayoutCL).visibility)
        assertTrue(isStalled(w))
    }

    @Test
    fun j21AuthorEditsAssessmentData() {
        startBackend()
        val (a, _) = assessment(wound(), 0, null)
        // Gives the assessment the wound form from settings/forms as its observations and makes it
        // public, so the check at the end can show the edit keeps isPublic.
        api("PUT", "assessment/$a", json(JsonObject().apply { addProperty("observationsJson", api("GET", "settings/forms?type=wound").toString()); addProperty("isPublic", true) }.toString()))
        val t = openTimeline()
        assertTrue(waitUntil { t.rows().adapter?.itemCount == 1 && t.selected() == listOf(0) })
        val edit = t.actions().requireView().findViewById<View>(R.id.editAssessmentDataACTV)!!
        assertEquals(View.VISIBLE, edit.visibility)
        edit.performClick()
        val req = started(FormsActivity::class.java)
        val forms = launch(req.intent)
        assertTrue(waitUntil { textView(forms.window.decorView, "High") != null })
        // Climbs from the "High" text to the RecyclerView row that holds it and clicks that row.
        generateSequence<View>(textView(forms.window.decorView, "High")) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        // Presses next twice, pausing briefly after each press in case the form finishes.
        repeat(2) { forms.findViewById<View>(R.id.nextButtonACTV)!!.performClick(); waitUntil(1) { forms.isFinishing } }
        assertTrue(waitUntil { forms.isFinishing })
        // Hands the form's result back to main as if the form had returned to it.
        shadowOf(main).receiveResult(req.intent, shadowOf(forms).resultCode, shadowOf(forms).resultIntent)
        assertTrue(waitUntil { t.tab().take(2) == listOf("Exudate", "High") })
        // The saved observations now carry the ${exudate_high} placeholder.
        assertTrue(waitUntil { api("GET", "assessment/$a").asJsonObject["observationsJson"].asString.contains("\${exudate_high}") })
        assertTrue(api("GET", "assessment/$a").asJsonObject["isPublic"].asBoolean) // the edit keeps who may see it
    }

    private fun textView(v: View, text: String): TextView? =
        if (v is TextView && v.text.toString() == text) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { textView(g.getChildAt(it), text) } }

    @Test
    fun j21OthersCannotEditAnAssessment() {
        startBackend()
        // The assessment is authored by doctor, so the nurse viewing it is not its author.
        assessment(wound(), 0, null, user = "doctor")
        val t = openTimeline()
        assertTrue(waitUntil { t.rows().adapter?.itemCount == 1 && t.selected() == listOf(0) })
        val dialog = t.actions()
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.editAssessmentDataACTV)!!.visibility)
        // Delete is offered even though edit is not.
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.deleteAssessmentACTV)!!.visibility)
    }

    @Test
    fun j24DeleteAssessmentsAndTheLastClosesTheTimeline() {
        startBackend()
        val w = wound()
        val (a1, _) = assessment(w, 3, measured(4.0))
        assessment(w, 0, measured(3.0), "exudate_high")
        val t = openTimeline()
        assertTrue(waitUntil { t.rows().adapter?.itemCount == 2 && t.selected() == listOf(1) })
        // The newest assessment, index 1, is the one selected, so it is the one deleted.
        t.actions().requireView().findViewById<View>(R.id.deleteAssessmentACTV)!!.performClick()
        // Selection falls to the remaining row, and that row's 4.0 area is shown.
        assertTrue(waitUntil { t.rows().adapter?.itemCount == 1 && t.selected() == listOf(0) && t.text(R.id.areaValueTv) == "4.0 cm²" })
        assertEquals(listOf(a1), api("GET", "wound/$w/assessments").asJsonArray.map { it.asJsonObject["id"].asLong })
        assertTrue(current() is TimelineFragment)
        t.actions().requireView().findViewById<View>(R.id.deleteAssessmentACTV)!!.performClick()
        // Deleting the last assessment returns to the wound list.
        assertTrue(waitUntil { current() is WoundListFragment })
        assertEquals(0, api("GET", "wound/$w/assessments").asJsonArray.size())
        // The timeline is no longer added to the activity.
        assertNull(main.supportFragmentManager.fragments.firstOrNull { it is TimelineFragment && it.isAdded })
    }
}
