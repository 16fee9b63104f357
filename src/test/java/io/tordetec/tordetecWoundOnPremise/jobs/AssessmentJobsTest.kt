/*
 * Walks the assessment journeys through the real screens: camera, outline and measuring, forms
 * wizard, summary and measuring help. Because each activity is launched separately, the test
 * carries every result back to the screen that asked for it. start builds a backend from an
 * editable copy of seed.json, creates one wound for patient 1 through the API as a separate
 * client, logs in and opens that wound's timeline. picture writes the image the camera reports
 * through the fotoapparat.stub.image property. Outcomes are read back from the backend with api
 * and drafts; sizes are checked with tolerances because outlines are traced by touch events on a
 * downsampled photo.
 */
package io.tordetec.tordetecWoundOnPremise.jobs

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.graphics.PointF
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.aztec.AztecWriter
import io.tordetec.tordetecWoundOnPremise.AppDriver
import io.tordetec.tordetecWoundOnPremise.AppDriver.app
import io.tordetec.tordetecWoundOnPremise.AppDriver.click
import io.tordetec.tordetecWoundOnPremise.AppDriver.waitUntil
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.ui.screen.timeline.TimelineFragment
import io.tordetec.tordetecWoundOnPremise.ui.dialog.PrefillBottomDialog
import io.tordetec.tordetecWoundOnPremise.ui.screen.summary.SummaryActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.mediaviewer.FullScreenViewerActivity
import io.tordetec.wizard.ui.screen.forms.FormsActivity
import io.tordetec.wizard.ui.screen.forms.formpicker.FormPickerActivity
import io.tordetec.wizard.ui.dialog.SaveLaterDialog
import androidx.viewpager2.widget.ViewPager2
import io.tordetec.tordetecWoundOnPremise.ui.screen.support.MeasureSupportActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.videotutorial.VideoPlayerActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera.MeasureCameraActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.drawboundary.DrawBoundaryFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.woundboundary.WoundBoundaryActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.manualmeasure.AddSizeManuallyActivity
import io.tordetec.tordetecWoundOnPremise.utils.image.drawstroke.StrokeScalableImageView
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
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import io.tordetec.tordetecWoundOnPremise.ui.dialog.TordetecBottomDialog
import io.tordetec.tordetecWoundOnPremise.utils.image.rulermeasure.RulerMeasureScalableImageView
import io.tordetec.common.ui.dialog.TordetecDialog
import java.io.File
import java.nio.file.Files

/** J19–J23: a new assessment from the camera, the forms wizard, the summary and the measuring help. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AssessmentJobsTest {

    private lateinit var backend: BackendServer
    /**
     * Set by start; the timeline and the patient list are read from it.
     */
    private lateinit var main: FragmentActivity
    private val dir = Files.createTempDirectory("assessments").toFile()
    /**
     * The id the backend gave the wound made in start; drafts and the archive check filter by it.
     */
    private var woundId = 0L

    /** Logs in on the seed with one wound made for patient 1 (Jane Doe), [prepare]d, and opens its timeline. */
    private fun start(prepare: () -> Unit = {}, edit: (JsonObject) -> Unit = {}) {
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        edit(seed)
        backend = BackendServer.start(0, File(dir, "seed.json").apply { writeText(seed.toString()) }.toPath())
        // The wound is created before the app logs in, and prepare runs after it but still before
        // login, so whatever prepare posts for the wound is already there when the app loads.
        woundId = json(api("POST", "wound", """{"patientId":1,"typeId":1001,"name":"sacrum"}""")).asJsonObject["id"].asLong
        prepare()
        // Granting the camera up front lets the camera screen open without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        main = AppDriver.startLoggedIn(backend) as FragmentActivity
        clickPatient("Jane")
        // The list counts as ready only with two items, the ACTIVE title and the one wound;
        // position 1 is the wound.
        val wounds = { main.findViewById<RecyclerView>(R.id.woundsListRv)?.takeIf { it.adapter?.itemCount == 2 }?.findViewHolderForAdapterPosition(1) }
        assertTrue(waitUntil { wounds() != null })
        wounds()!!.itemView.performClick() // row 0 is the ACTIVE title
        assertTrue(waitUntil { timeline()?.view?.findViewById<View>(R.id.addAssessmentButtonFAC) != null })
    }

    @After
    fun stop() {
        System.clearProperty("fotoapparat.stub.image")
        if (::backend.isInitialized) backend.stop()
        dir.deleteRecursively()
    }

    /**
     * Fails at once on a missing id instead of passing null on.
     */
    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    private fun timeline() = main.supportFragmentManager.findFragmentById(R.id.mainFl) as? TimelineFragment

    private fun json(s: String) = JsonParser.parseString(s)

    /** The backend as another client sees it, with a session of its own. */
    private fun api(method: String, path: String, body: String? = null) = AppDriver.api(backend, method, "wound/api/v1/$path", body)

    /** The nurse's draft assessments of the wound, as the backend holds them (with their media). */
    private fun drafts() = json(api("GET", "patients/draft-assessments")).asJsonArray.map { it.asJsonObject }
        .filter { it["woundId"].asLong == woundId }.map { json(api("GET", "assessment/${it["assessmentId"].asLong}")).asJsonObject }

    /**
     * Depth-first, and it includes TextView subclasses such as EditText and Button.
     */
    private fun texts(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the My patients row of the patient named [given]; scrolls the list down to it. */
    private fun clickPatient(given: String) {
        var hit: View? = null
        assertTrue(waitUntil(20) {
            val l = main.findViewById<RecyclerView>(R.id.patientsRv)
            // Only rows bound right now are searched; when the name is absent, the list scrolls
            // 200 px and the next poll looks again, for up to 20 s.
            hit = l?.let { texts(it).firstOrNull { t -> t.id == R.id.patientGivenNameTv && t.text == given } }
            if (hit == null) l?.scrollBy(0, 200)
            hit != null
        })
        var v: View = hit!!
        // Climbs from the name text to the row root mainPatientCL, which takes the click.
        while (v.id != R.id.mainPatientCL) v = v.parent as View
        v.performClick()
    }

    /** The screen [a] starts for a result next, skipping other starts. */
    private fun started(a: Activity, screen: Class<*>): IntentForResult {
        var r: IntentForResult? = null
        // Drains a's for-result starts until one targets screen, so earlier ones are consumed; the
        // test fails if none arrives in time.
        assertTrue(waitUntil { generateSequence { shadowOf(a).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == screen.name }.also { r = it } != null })
        return r!!
    }

    /**
     * Drains every recorded for-result start of main, so a later started() on main will no longer
     * see them.
     */
    private fun noneStarted(screen: Class<*>) = generateSequence { shadowOf(main).nextStartedActivityForResult }.none { it.intent.component?.className == screen.name }

    /** A white camera picture of [w]×[h] px with the 1 cm calibration marker, [side] px wide, in its middle, drawn through [m]. */
    private fun picture(side: Int = 150, w: Int = 640, h: Int = 480, m: Matrix? = null, marker: Boolean = true): File {
        // A white 640 × 480 picture unless other sizes are given.
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        if (marker) {
            // The Aztec code is the 1 cm marker, so its side in px is the scale: 150 px wide gives
            // 150 px/cm.
            val bits = AztecWriter().encode("TORDETEC", BarcodeFormat.AZTEC, side, side)
            val code = Bitmap.createBitmap(bits.width, bits.height, Bitmap.Config.ARGB_8888)
            for (x in 0 until bits.width) for (y in 0 until bits.height) code.setPixel(x, y, if (bits[x, y]) Color.BLACK else Color.WHITE)
            // The translation centres the code, and m is applied after it, in picture coordinates.
            // setSkew(0.16, 0) therefore shifts each row by 0.16 times its y, a slant of about 9°.
            val at = Matrix().apply { setTranslate((w - side) / 2f, (h - side) / 2f); m?.let { postConcat(it) } }
            Canvas(bmp).drawBitmap(code, at, null)
        }
        // A new file name per call, so each picture is written to a file of its own.
        return File(dir, "camera${System.nanoTime()}.png").apply { outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) } }
            .also { System.setProperty("fotoapparat.stub.image", it.path) }
    }

    /** Timeline "+" → the camera screen, started for a result by the timeline. */
    private fun openCamera(): Pair<Activity, IntentForResult> {
        // The request is returned too, because the camera's own result has to be matched to it.
        click(main, R.id.addAssessmentButtonFAC)
        val req = started(main, MeasureCameraActivity::class.java)
        return AppDriver.launch(req.intent) to req
    }

    /** One finger draws a closed square of [side] view px with its top-left corner at (x, y). */
    private fun drawSquare(v: View, x: Float, y: Float, side: Float) {
        val t = SystemClock.uptimeMillis()
        // 41 points, 10 per side: i % 40 / 10 picks the side (top, right, bottom, left) and i % 10
        // the fraction along it. i = 40 gives side 0 at fraction 0, the start again, which closes
        // the shape. With side 100 from (0, 0), i = 13 is (100, 30).
        val pts = (0..40).map { i ->
            val s = i % 40 / 10; val f = side * (i % 10) / 10f
            when (s) { 0 -> x + f to y; 1 -> x + side to y + f; 2 -> x + side - f to y + side; else -> x to y + side - f }
        }
        // All events share the down time t and are 10 ms apart; the first is DOWN and the rest are
        // MOVE.
        pts.forEachIndexed { i, (px, py) ->
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, px, py, 0))
        }
        // An UP at the start point, 500 ms after the down, ends the stroke.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Marker mode: waits until the marker is seen, shoots; the outline screen the camera starts for its result. */
    private fun shoot(camera: Activity): Pair<Activity, IntentForResult> {
        // The shot button is enabled only once the marker is found;
        // j19_markerShotRefusedWithoutMarkerOrAtBadAngle shows a click made before that being
        // refused.
        assertTrue(waitUntil { camera.v<View>(R.id.shotButtonACIV).isEnabled })
        click(camera, R.id.shotButtonACIV)
        val req = started(camera, WoundBoundaryActivity::class.java)
        return AppDriver.launch(req.intent) to req
    }

    /** Draws one square outline per (x, y, side), in picture px, on the photo and measures them; [measuring] runs while the result is awaited. */
    private fun outline(boundary: Activity, vararg squares: Triple<Float, Float, Float>, measuring: () -> Unit = {}) {
        // The photo view must be ready before coordinates can be converted, and the measure button
        // stays disabled until an outline exists.
        assertTrue(waitUntil { boundary.findViewById<StrokeScalableImageView>(R.id.strokePhotoSSIV)?.isReady == true })
        val ssiv = boundary.v<StrokeScalableImageView>(R.id.strokePhotoSSIV)
        assertFalse(boundary.v<View>(R.id.measureButtonACTV).isEnabled)
        // k maps the 640 px picture to the source width of the shown bitmap, and sourceToViewCoord
        // then gives view px. If sWidth is 320, k is 0.5 and picture x 170 becomes source x 85.
        val k = ssiv.sWidth / 640f // the photo is shown downsampled
        squares.forEach { (x, y, side) ->
            val a = ssiv.sourceToViewCoord(x * k, y * k)!!
            // The side in view px is the view distance between the top-left and top-right corners.
            drawSquare(ssiv, a.x, a.y, ssiv.sourceToViewCoord((x + side) * k, y * k)!!.x - a.x)
        }
        assertTrue(boundary.v<View>(R.id.measureButtonACTV).isEnabled)
        click(boundary, R.id.measureButtonACTV)
        // measuring runs right after the click, while the measurement is still in progress; the
        // wait that follows lasts until the last outline's row is bound.
        measuring()
        assertTrue(waitUntil { boundary.findViewById<RecyclerView>(R.id.measurementsItemsRV)?.findViewHolderForAdapterPosition(squares.size - 1) != null })
    }

    /** The per-outline rows of the result screen: (values text, depth entry). */
    private fun rows(boundary: Activity) = boundary.v<RecyclerView>(R.id.measurementsItemsRV).let { rv ->
        (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
            .map { it.findViewById<TextView>(R.id.valuesACTV)!!.text.toString() to it.findViewById<EditText>(R.id.depthACET)!! }
    }

    /** Result screen "continue": the outline screen closes and the camera gets its result. */
    private fun accept(camera: Activity, boundary: Activity, req: IntentForResult) {
        // Continue finishes the outline screen, and the camera only learns the result when it is
        // handed over through receiveResult.
        click(boundary, R.id.continueButtonACTV)
        assertTrue(waitUntil { boundary.isFinishing })
        shadowOf(camera).receiveResult(req.intent, shadowOf(boundary).resultCode, shadowOf(boundary).resultIntent)
    }

    /** The annotations of the draft's [i]th photo on the backend, once it has [n] photos. */
    private fun annotations(n: Int, i: Int = 0): List<JsonObject> {
        // Polls for up to 20 s until this wound's single draft holds n media, then reads photo i.
        assertTrue(waitUntil(20) { drafts().singleOrNull()?.get("draftMedia")?.asJsonArray?.size() == n })
        val media = drafts().single()["draftMedia"].asJsonArray[i].asJsonObject
        // A photo whose metadata is not an object, or has no annotation list, gives an empty list,
        // as plain photos do.
        return media["metadata"]?.takeIf { it.isJsonObject }?.asJsonObject?.getAsJsonObject("measurementData")?.getAsJsonArray("annotationList")
            ?.map { it.asJsonObject } ?: emptyList()
    }

    private fun near(expected: Double, actual: Double, tolerance: Double) =
        assertTrue("$actual is not $expected ± $tolerance", kotlin.math.abs(expected - actual) <= tolerance)

    @Test
    fun j19_measurementThatEndsWhileTheAppIsAwayIsShownOnReturn() {
        start()
        picture()
        val (camera, _) = openCamera()
        assertTrue(waitUntil { camera.v<View>(R.id.shotButtonACIV).isEnabled })
        click(camera, R.id.shotButtonACIV)
        // Built as a controller so the test can stop and restart it while measuring.
        val boundary = Robolectric.buildActivity(WoundBoundaryActivity::class.java, started(camera, WoundBoundaryActivity::class.java).intent).setup()
        outline(boundary.get(), Triple(170f, 90f, 300f)) {
            val draw = boundary.get().supportFragmentManager.fragments.filterIsInstance<DrawBoundaryFragment>().single()
            // The screen is paused and stopped, the measurement is left to finish in the
            // background, and the screen is then resumed; outline then still expects the result
            // row on return.
            boundary.pause().stop()
            assertTrue(waitUntil { draw.viewModel!!.measurementMetadataProgress.value == false })
            boundary.start().resume()
        }
    }

    @Test
    fun j19_markerMeasuredAssessmentReachesBackend() {
        start()
        picture() // the marker is 150 px wide: 150 px/cm
        val (camera, _) = openCamera()
        val (boundary, req) = shoot(camera)
        assertTrue(waitUntil { boundary.findViewById<StrokeScalableImageView>(R.id.strokePhotoSSIV)?.isReady == true })
        val photo = boundary.v<View>(R.id.strokePhotoSSIV) // a tap draws nothing
        // A DOWN and UP at one spot must not count as an outline, which outline confirms by
        // finding the measure button still disabled.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 100f, 100f, 0)) }
        outline(boundary, Triple(170f, 90f, 300f)) // 2 cm × 2 cm
        val area = boundary.v<TextView>(R.id.totalAreaValueACTV).text.toString()
        // 300 px at 150 px/cm is a 2 cm side, so the area is 4 cm² and the circumference 8 cm; the
        // tolerances allow for the traced shape.
        near(4.0, area.removeSuffix(" cm²").toDouble(), 0.3)
        near(8.0, boundary.v<TextView>(R.id.totalCircumferenceValueACTV).text.toString().removeSuffix(" cm").toDouble(), 0.4)
        val (values, depth) = rows(boundary).single()
        assertTrue(values.startsWith(area))
        // The depth typed on the result row must reach the backend exactly, as 3.5.
        depth.setText("3.5")
        accept(camera, boundary, req)
        // The first and only photo of the draft carries a single outline annotation.
        val a = annotations(1).single()
        near(4.0, a["area"].asDouble, 0.3)
        near(8.0, a["circumference"].asDouble, 0.4)
        near(2.83, a["length"].asDouble, 0.15) // the square's diagonal
        near(2.83, a["width"].asDouble, 0.15) // across the diagonal, the other diagonal
        assertEquals(3.5, a["depth"].asDouble, 0.0)
        assertEquals("outline", a["type"].asString)
        val cal = json(api("GET", "assessment/${drafts().single()["id"].asLong}")).asJsonObject["draftMedia"].asJsonArray[0]
            .asJsonObject["metadata"].asJsonObject["measurementData"].asJsonObject["calibration"].asJsonObject
        // The calibration holds centimetres per pixel, the inverse of 150 px/cm.
        near(1 / 150.0, cal["unitPerPixel"].asDouble, 0.0003)
    }

    @Test
    fun j19_twoOutlinesMeasuredEachAndInTotal() {
        start()
        picture()
        val (camera, _) = openCamera()
        val (boundary, req) = shoot(camera)
        outline(boundary, Triple(40f, 40f, 150f), Triple(300f, 150f, 300f)) // 1 cm² and 4 cm²
        // 150 px at 150 px/cm is 1 cm, giving 1 cm² and a 4 cm circumference; the 300 px square
        // gives 4 cm², so the total is 5 cm².
        near(5.0, boundary.v<TextView>(R.id.totalAreaValueACTV).text.toString().removeSuffix(" cm²").toDouble(), 0.4)
        val rows = rows(boundary)
        assertEquals(2, rows.size)
        // Depth goes on the second row only, so the first annotation must come back without one.
        rows[1].second.setText("2")
        accept(camera, boundary, req)
        // The annotations are expected in drawing order.
        val (one, four) = annotations(1)
        near(1.0, one["area"].asDouble, 0.15)
        near(4.0, four["area"].asDouble, 0.3)
        near(4.0, one["circumference"].asDouble, 0.3)
        assertTrue(one["depth"] == null || one["depth"].isJsonNull)
        assertEquals(2.0, four["depth"].asDouble, 0.0)
    }

    @Test
    fun j19_plainPhotoThenOnlyOneMeasuredPhotoThenCancelDeletesDraft() {
        start()
        picture()
        val (camera, _) = openCamera()
        val (boundary, req) = shoot(camera)
        outline(boundary, Triple(170f, 90f, 300f))
        accept(camera, boundary, req)
        // Waits until the measured photo is saved before the camera is used again.
        annotations(1)
        // the camera is now in photo mode: a plain photo is saved as it is
        assertEquals(2, camera.v<ViewPager>(R.id.cameraViewPager).currentItem)
        assertTrue(waitUntil { camera.v<View>(R.id.shotButtonACIV).isEnabled })
        click(camera, R.id.shotButtonACIV)
        assertTrue(annotations(2, 1).isEmpty())
        // back to marker mode: a second measured photo is refused
        camera.v<ViewPager>(R.id.cameraViewPager).currentItem = 0
        assertTrue(waitUntil { camera.findViewById<View>(R.id.lookingMarkerLayoutCL) != null })
        // A condition that is never true turns waitUntil into a fixed 2 s pause, letting the
        // camera read frames with the marker.
        waitUntil(2) { false } // frames with the marker
        assertTrue(waitUntil { camera.v<View>(R.id.shotButtonACIV).isEnabled })
        click(camera, R.id.shotButtonACIV)
        // A second measured photo is refused with an alert, and the outline screen is not started.
        assertTrue(waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        assertEquals(camera.getString(R.string.MEASUREMENT_ALREADY_TAKEN),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(noneStarted(WoundBoundaryActivity::class.java))
        // cancelling the capture offers to delete the draft, which leaves the backend too
        click(camera, R.id.cancelButtonACTV)
        var sheet: TordetecBottomDialog? = null
        assertTrue(waitUntil { (camera as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<TordetecBottomDialog>().firstOrNull().also { sheet = it }?.view != null })
        // topFirstButtonACTV confirms the delete; the camera closes and the draft disappears from
        // the backend.
        sheet!!.requireView().findViewById<View>(R.id.topFirstButtonACTV)!!.performClick()
        assertTrue(waitUntil { camera.isFinishing })
        assertTrue(waitUntil { drafts().isEmpty() })
    }

    @Test
    fun j19_rulerModeScalesByTwoPointsAndReferenceLength() {
        start()
        // No marker is drawn: ruler mode works without one.
        picture(marker = false)
        val (camera, _) = openCamera()
        // Page 1 of the camera pager is ruler mode; in this file page 0 is marker mode and page 2
        // photo mode.
        camera.v<ViewPager>(R.id.cameraViewPager).currentItem = 1
        waitUntil(2) { false }
        assertTrue(waitUntil { camera.v<View>(R.id.shotButtonACIV).isEnabled })
        click(camera, R.id.shotButtonACIV)
        val req = started(camera, WoundBoundaryActivity::class.java)
        val boundary = AppDriver.launch(req.intent) as FragmentActivity
        val ruler = { boundary.v<RulerMeasureScalableImageView>(R.id.rulerPhotoSSIV) }
        assertTrue(waitUntil { ruler().isReady && boundary.v<TextView>(R.id.lengthValueACTV).text.isNotEmpty() })
        // The reference length starts at 50 mm.
        assertEquals("50 mm", boundary.v<TextView>(R.id.lengthValueACTV).text.toString())
        // the reference: 2 inches
        click(boundary, R.id.distanceLayoutCL)
        val sizeReq = started(boundary, AddSizeManuallyActivity::class.java)
        val size = AppDriver.launch(sizeReq.intent)
        // With the reference empty, done has nothing to take, so the screen stays open.
        AppDriver.type(size, R.id.referenceSizeIdACET, "")
        click(size, R.id.doneButtonACTV) // nothing to take: the screen stays
        assertFalse(size.isFinishing)
        AppDriver.type(size, R.id.referenceSizeIdACET, "2")
        click(size, R.id.inchesRB)
        click(size, R.id.doneButtonACTV)
        // The result of the size screen is handed to the outline screen by hand, and its label
        // then reads 2 inches.
        shadowOf(boundary).receiveResult(sizeReq.intent, shadowOf(size).resultCode, shadowOf(size).resultIntent)
        assertTrue(waitUntil { boundary.v<TextView>(R.id.lengthValueACTV).text.toString() == "2 inches" })
        // the two ruler points, 508 picture px apart: 100 px/cm
        val k = ruler().sWidth / 640f
        // setPoints takes source coordinates, hence the factor k; 508 picture px over 2 in, which
        // is 5.08 cm, give 100 px/cm.
        ruler().setPoints(PointF(60f * k, 200f * k), PointF(568f * k, 200f * k))
        click(boundary, R.id.continueButtonACTV)
        // 300 px at 100 px/cm is a 3 cm side, 9 cm².
        outline(boundary, Triple(200f, 100f, 300f)) // 3 cm × 3 cm
        near(9.0, boundary.v<TextView>(R.id.totalAreaValueACTV).text.toString().removeSuffix(" cm²").toDouble(), 0.5)
        accept(camera, boundary, req)
        near(9.0, annotations(1).single()["area"].asDouble, 0.5)
    }

    @Test
    fun j23_measuringHelpPlaysTutorials() {
        start()
        picture()
        val (camera, _) = openCamera()
        click(camera, R.id.supportButtonACTV)
        val help = AppDriver.launch(started(camera, MeasureSupportActivity::class.java).intent)
        click(help, R.id.rulerSelectACIV)
        // Choosing the ruler shows its panel and hides the marker panel; its preview starts the
        // player with the manual-mode tutorial in uri_key.
        assertEquals(View.VISIBLE, help.v<View>(R.id.rulerLayoutCL).visibility)
        assertEquals(View.GONE, help.v<View>(R.id.calibrationMarkersLayoutCL).visibility)
        click(help, R.id.rulerVideoPreviewCV)
        assertEquals("asset:///iwoc-manual-mode-tutorial.mp4", started(help, VideoPlayerActivity::class.java).intent.getStringExtra("uri_key"))
        click(help, R.id.calibrationMarkersSelectACIV)
        assertEquals(View.VISIBLE, help.v<View>(R.id.calibrationMarkersLayoutCL).visibility)
        click(help, R.id.calibrationMarkersVideoPreviewACIV)
        val player = AppDriver.launch(started(help, VideoPlayerActivity::class.java).intent)
        assertEquals("asset:///iwoc-calibi-mode-tutorial.mp4", player.intent.getStringExtra("uri_key"))
        // The tutorial the player is given must exist among the app's assets and be readable.
        app.assets.open("iwoc-calibi-mode-tutorial.mp4").use { assertTrue(it.read() >= 0) }
        click(help, R.id.doneButtonACTV)
        assertTrue(help.isFinishing)
    }

    @Test
    fun j19_backendTooOldForOutlinesShowsOutdatedDialog() {
        // The backend's restVersions is narrowed to the single version given here. '+' then shows
        // a TordetecDialog, and the camera is never started.
        start { it["serverInfo"].asJsonObject.add("restVersions", json("""["1.03"]""")) }
        click(main, R.id.addAssessmentButtonFAC)
        assertTrue(waitUntil { main.supportFragmentManager.fragments.any { it is TordetecDialog } })
        assertTrue(noneStarted(MeasureCameraActivity::class.java))
    }

    @Test
    fun j19_markerShotRefusedWithoutMarkerOrAtBadAngle() {
        start()
        picture(marker = false)
        val (camera, _) = openCamera()
        // Without a marker, the looking-for-marker layout shows and the shot button stays
        // disabled; a click only brings the status toast.
        assertTrue(waitUntil { camera.v<View>(R.id.lookingMarkerLayoutCL).visibility == View.VISIBLE })
        assertFalse(camera.v<View>(R.id.shotButtonACIV).isEnabled)
        click(camera, R.id.shotButtonACIV)
        assertEquals(camera.getString(R.string.LOOKING_FOR_MARKER_STATUS), ShadowToast.getTextOfLatestToast())
        // The first camera is finished before the skewed picture is set up for a second one.
        camera.finish()
        // the marker seen about 9° off square
        picture(m = Matrix().apply { setSkew(0.16f, 0f) })
        val (skewed, _) = openCamera()
        // With the slanted marker the bad-angle message shows, the button stays disabled, and even
        // 2 s after a click no outline screen has started.
        assertTrue(waitUntil { skewed.v<View>(R.id.badAngleMessageLayoutLL).visibility == View.VISIBLE })
        assertFalse(skewed.v<View>(R.id.shotButtonACIV).isEnabled)
        click(skewed, R.id.shotButtonACIV)
        waitUntil(2) { false }
        assertTrue(noneStarted(WoundBoundaryActivity::class.java))
    }

    /** A draft with one measured photo, from the camera, which stays open. */
    private fun measuredDraft(): Activity {
        picture()
        val (camera, _) = openCamera()
        val (boundary, req) = shoot(camera)
        outline(boundary, Triple(170f, 90f, 300f))
        accept(camera, boundary, req)
        annotations(1)
        // The camera is returned still open, in photo mode after the measured photo, so its next
        // shot is a plain photo.
        return camera
    }

    /** Finds a view of [a] that [match]es, scrolling its lists down until one is shown. */
    private fun <T : View> find(a: Activity, match: (View) -> Boolean): T {
        // The view itself and every descendant, depth-first.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        var hit: View? = null
        assertTrue(waitUntil {
            val views = all(a.window.decorView)
            // Only shown views count; when none matches, every RecyclerView scrolls 150 px and the
            // next poll tries again.
            hit = views.firstOrNull { it.isShown && match(it) }
            if (hit == null) views.filterIsInstance<RecyclerView>().forEach { it.scrollBy(0, 150) }
            hit != null
        })
        @Suppress("UNCHECKED_CAST") return hit as T
    }

    /** Taps the shown text [text] of [a], where its row listens. */
    private fun tap(a: Activity, text: String) {
        var v: View = find<TextView>(a) { it is TextView && it.text.toString() == text }
        // Labels often have no listener, so the nearest ancestor that does, usually the row, is
        // clicked.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /**
     * Waits for the wizard's title to name the page.
     */
    private fun page(forms: Activity, title: String) = assertTrue(waitUntil { forms.v<TextView>(R.id.titleACTV).text.toString() == title })

    /** The forms wizard, opened by the camera's "continue". */
    private fun forms(camera: Activity): Pair<Activity, IntentForResult> {
        click(camera, R.id.continueButtonACTV)
        val req = started(camera, FormsActivity::class.java)
        return AppDriver.launch(req.intent) to req
    }

    /** Finishes the wizard through both pages, hands its result to the camera, and opens the summary the camera starts. */
    private fun summary(camera: Activity): Activity {
        // Both wizard pages are passed with next, and the forms result is handed to the camera.
        // The summary the camera then starts is launched and returned.
        val (forms, req) = forms(camera)
        page(forms, "Wound status")
        click(forms, R.id.nextButtonACTV)
        page(forms, "Wound therapy")
        click(forms, R.id.nextButtonACTV)
        assertTrue(waitUntil { forms.isFinishing })
        shadowOf(camera).receiveResult(req.intent, shadowOf(forms).resultCode, shadowOf(forms).resultIntent)
        return AppDriver.launch(started(camera, SummaryActivity::class.java).intent)
    }

    /**
     * The draft's observationsJson as a string, or empty when it is missing or JSON null.
     */
    private fun observations() = drafts().single()["observationsJson"]?.takeIf { !it.isJsonNull }?.asString.orEmpty()

    @Test
    fun j20_formsWizardFillsEveryComponentTypeAndReachesBackend() {
        // the comment is shown only once signs of infection are switched on
        start { seed ->
            val status = seed["forms"].asJsonObject["wound"].asJsonObject["forms"].asJsonArray[0].asJsonObject["components"].asJsonArray
            // In the seed's first wound form, component 4 gets a rule that displays comment when
            // infection_signs is set, and component 6 is hidden.
            status[4].asJsonObject["component"].asJsonObject.add("dependentComponents", json("""[{"then":"display","when":"infection_signs","component":"comment"}]"""))
            status[6].asJsonObject["component"].asJsonObject.addProperty("isHidden", true)
        }
        val camera = measuredDraft()
        val (forms, req) = forms(camera)
        page(forms, "Wound status")
        // The more button, which opens the save-later sheet, is shown on the first page.
        assertEquals(View.VISIBLE, forms.v<View>(R.id.moreButtonACTV).visibility)
        tap(forms, "Low")
        tap(forms, "Slough")
        tap(forms, "Necrosis")
        // Picks 7 on the number snake and types 38 into the number field; both values are looked
        // for in the saved observations.
        find<TextView>(forms) { it.id == R.id.numberSnakeValue7NumberACTV }.performClick()
        find<EditText>(forms) { it.id == R.id.numberValueACET }.setText("38")
        // The date text takes no clicks itself, so its nearest listening ancestor is clicked, and
        // the app confirms with a toast.
        find<TextView>(forms) { it.id == R.id.dateACTV }.let { var v: View = it; while (!v.hasOnClickListeners()) v = v.parent as View; v.performClick() }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Date changed"))
        fun comment() = find<EditText>(forms) { it.id == R.id.textFieldValueACET }
        // The row is the item view directly under the RecyclerView; a hidden component's row is
        // laid out with height 0.
        fun row(v: View): View = if (v.parent is RecyclerView) v else row(v.parent as View)
        assertEquals(0, row(comment()).layoutParams.height) // hidden
        // Switching infection signs on makes the comment row take space.
        find<View>(forms) { it.id == R.id.selectBoxSwitchValueSwitchSC }.performClick()
        assertTrue(waitUntil { row(comment()).layoutParams.height != 0 })
        comment().setText("clean edges")
        click(forms, R.id.nextButtonACTV)
        page(forms, "Wound therapy")
        // the therapy picker opens a page of its own
        tap(forms, "Dressing")
        val pickerReq = started(forms, FormPickerActivity::class.java)
        val picker = AppDriver.launch(pickerReq.intent)
        tap(picker, "Foam")
        click(picker, R.id.doneButtonACTV)
        // The picker's result is handed to the wizard by hand before it moves on.
        shadowOf(forms).receiveResult(pickerReq.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        click(forms, R.id.nextButtonACTV)
        assertTrue(waitUntil { forms.isFinishing })
        shadowOf(camera).receiveResult(req.intent, shadowOf(forms).resultCode, shadowOf(forms).resultIntent)
        // The summary start is only drained here; what is checked is the saved observations.
        started(camera, SummaryActivity::class.java)
        assertTrue(waitUntil(20) { observations().contains("clean edges") })
        val saved = observations()
        // Each choice must appear in the saved JSON: exudate, both tissues, both numbers, the
        // switch key and the therapy.
        listOf("exudate_low", "slough", "necrosis", "\"value\":38", "\"value\":7", "infection_signs", "foam").forEach { assertTrue("$it in $saved", saved.contains(it)) }
    }

    @Test
    fun j20_saveInTodoClosesCaptureAndKeepsDraft() {
        start()
        val camera = measuredDraft()
        val (forms, req) = forms(camera)
        page(forms, "Wound status")
        tap(forms, "High")
        click(forms, R.id.moreButtonACTV)
        var sheet: SaveLaterDialog? = null
        assertTrue(waitUntil { (forms as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<SaveLaterDialog>().firstOrNull().also { sheet = it }?.view != null })
        // The sheet's top button saves into the to-do list: the wizard returns with
        // getIsSaveInTodo true, and the camera closes.
        sheet!!.requireView().findViewById<View>(R.id.topButtonACTV)!!.performClick()
        assertTrue(waitUntil { forms.isFinishing })
        assertEquals(true, FormsActivity.getIsSaveInTodo(shadowOf(forms).resultIntent))
        shadowOf(camera).receiveResult(req.intent, shadowOf(forms).resultCode, shadowOf(forms).resultIntent)
        assertTrue(waitUntil { camera.isFinishing })
        assertTrue(waitUntil(20) { observations().contains("exudate_high") })
        // The kept assessment is still a draft and already holds the exudate chosen.
        assertEquals(true, drafts().single()["isDraft"].asBoolean)
    }

    @Test
    fun j22_summaryGroupVisibilityMediaThenArchiveReturnsDone() {
        start()
        val camera = measuredDraft()
        // a second, plain photo
        assertTrue(waitUntil { camera.v<View>(R.id.shotButtonACIV).isEnabled })
        click(camera, R.id.shotButtonACIV)
        annotations(2)
        val summary = summary(camera)
        assertEquals(View.GONE, summary.v<View>(R.id.selectVisitCL).visibility) // her one visit is taken
        // Both settings loads (on create and after the assessment) rebuild the group chips, and each
        // rebuild saves its selected group again; a pick made before they settle is overwritten.
        val vm = (summary as SummaryActivity).viewModel!!
        assertTrue(AppDriver.waitUntilSettled { listOf(summary.v<RecyclerView>(R.id.groupsRV).adapter, vm.selectedGroupResponse.value) })
        // Ward B hides the series visibility row and Ward A shows it; All users is picked last.
        tap(summary, "Ward B")
        assertTrue(waitUntil { summary.v<View>(R.id.seriesVisibilityLL).visibility == View.GONE })
        tap(summary, "Ward A")
        assertTrue(waitUntil { summary.v<View>(R.id.seriesVisibilityLL).visibility == View.VISIBLE })
        tap(summary, "All users")
        // the plain photo, viewed full screen and deleted
        val images = summary.v<RecyclerView>(R.id.imageRV)
        assertTrue(waitUntil { images.adapter?.itemCount == 2 && images.findViewHolderForAdapterPosition(1) != null })
        // Tapping the second image opens the full-screen viewer for the summary.
        images.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.imageClickV)!!.performClick()
        val viewer = AppDriver.launch(started(summary, FullScreenViewerActivity::class.java).intent)
        // The pager moves to item 1 without animation, so the delete removes the plain photo and
        // leaves one media on the backend.
        viewer.v<ViewPager2>(R.id.imagesPagerVP2).setCurrentItem(1, false)
        click(viewer, R.id.deleteACIV)
        assertTrue(waitUntil { viewer.isFinishing })
        assertTrue(waitUntil(20) { drafts().single()["draftMedia"].asJsonArray.size() == 1 })
        // Archive finishes the summary with DONE and turns the draft into a finished assessment.
        click(summary, R.id.archiveButtonACTV)
        assertTrue(waitUntil(20) { summary.isFinishing })
        val done = shadowOf(summary).resultIntent
        assertEquals(SummaryActivity.Companion.ResultType.DONE, SummaryActivity.getResultType(done))
        val a = json(api("GET", "wound/$woundId/assessments")).asJsonArray.single().asJsonObject
        assertEquals(false, a["isDraft"].asBoolean)
        assertEquals(1, a["groupId"].asInt)
        assertEquals(true, a["isPublic"].asBoolean)
        // The visit id comes from the seed's single open visit, which the summary took on its own.
        assertEquals(11, a["visit"].asJsonObject["tordetecVisitId"].asInt)
        assertEquals(1, a["draftMedia"].asJsonArray.size())
        assertTrue(a["draftMedia"].asJsonArray[0].asJsonObject["metadata"].isJsonObject)
    }

    @Test
    fun j22_patientWithoutOpenVisitCannotBeArchived() {
        // Empties the visits of the seed's first patient; the summary then shows a dialog and
        // keeps archive disabled.
        start { it["patients"].asJsonArray[0].asJsonObject.add("visits", json("[]")) }
        val summary = summary(measuredDraft()) as FragmentActivity
        assertTrue(waitUntil { summary.supportFragmentManager.fragments.any { it is TordetecDialog } })
        assertFalse(summary.v<View>(R.id.archiveButtonACTV).isEnabled)
    }

    /** A finished assessment of the wound whose observations are [forms]. */
    private fun finished(forms: String) = api("POST", "wound/$woundId/assessment",
        JsonObject().apply { addProperty("isDraft", false); addProperty("observationsJson", forms) }.toString())

    /**
     * The current wound forms straight from the seed, as a JSON string, to compare with what the
     * app passes to the camera.
     */
    private fun woundForms() = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject["forms"].asJsonObject["wound"].toString()

    @Test
    fun j19_prefillOfferedWhenLastAssessmentHasTheCurrentForms() {
        // prepare posts a finished assessment whose observations are the current forms, and the
        // timeline must list it before '+' is tapped.
        start(prepare = { finished(woundForms()) })
        assertTrue(waitUntil { timeline()!!.requireView().findViewById<RecyclerView>(R.id.assessmentsRv)?.adapter?.itemCount == 1 })
        click(main, R.id.addAssessmentButtonFAC)
        var sheet: PrefillBottomDialog? = null
        assertTrue(waitUntil { main.supportFragmentManager.fragments.filterIsInstance<PrefillBottomDialog>().firstOrNull().also { sheet = it }?.view != null })
        sheet!!.requireView().findViewById<View>(R.id.topFirstButtonACTV)!!.performClick() // fill from previous
        // Filling from the previous assessment passes its observations unchanged to the camera as
        // prefill.
        val args = started(main, MeasureCameraActivity::class.java).intent.getSerializableExtra("arguments_key") as MeasureCameraActivity.Companion.Arguments
        assertEquals(woundForms(), args.preFillObservationJson)
    }

    @Test
    fun j19_noPrefillQuestionWhenFormsHaveChanged() {
        // The last assessment uses a different form, a single old text field, so no prefill sheet
        // appears and the camera starts with no prefill.
        start(prepare = { finished("""{"schema_version":"1.0","forms":[{"key":"status","components":[{"type":"textfield","component":{"key":"old_note","type":"textfield"}}]}]}""") })
        assertTrue(waitUntil { timeline()!!.requireView().findViewById<RecyclerView>(R.id.assessmentsRv)?.adapter?.itemCount == 1 })
        click(main, R.id.addAssessmentButtonFAC)
        val args = started(main, MeasureCameraActivity::class.java).intent.getSerializableExtra("arguments_key") as MeasureCameraActivity.Companion.Arguments
        assertEquals(null, args.preFillObservationJson)
        assertTrue(main.supportFragmentManager.fragments.none { it is PrefillBottomDialog })
    }
}
