/*
 * JobSteps holds the shared test machinery: a backend created per test, JSON calls to the wound
 * API, a depth-first search of the view tree, tap-by-text, and a fixed protocol for screens
 * started for result. That protocol drains the start queues, triggers the start, launches the
 * captured intent, runs the work, waits for the child to finish, and then delivers its result to
 * the caller. WoundJobsTest uses this to drive the wound list, adding and editing wounds, and the
 * stoma forms, checking both the rows shown and the wound JSON stored by the backend. Overriding
 * seed lets one test restart the backend with stoma documentation switched off.
 */
package io.tordetec.tordetecWoundOnPremise.jobs

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.leinardi.android.speeddial.FabWithLabelView
import com.leinardi.android.speeddial.SpeedDialView
import io.tordetec.tordetecWoundOnPremise.AppDriver
import io.tordetec.tordetecWoundOnPremise.AppDriver.app
import io.tordetec.tordetecWoundOnPremise.AppDriver.waitUntil
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.ui.dialog.ActionsDialog
import io.tordetec.tordetecWoundOnPremise.ui.dialog.TordetecBottomDialog
import io.tordetec.tordetecWoundOnPremise.ui.dialog.YesNoDontKnowDialog
import io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound.AddEditWoundActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.timeline.TimelineFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.woundlist.WoundListFragment
import io.tordetec.tordetecWoundOnPremise.utils.bodypicker.Body
import io.tordetec.tordetecWoundOnPremise.utils.bodypicker.BodyView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Files
import java.nio.file.Paths

/** Shared steps of the wound and to-do jobs: backend calls for seeding and checks, taps by text, child screens for result. */
open class JobSteps {
    /**
     * Set in start before every test; any use before that throws.
     */
    lateinit var backend: BackendServer

    /**
     * null means BackendServer's default seed; subclasses return a file path to seed different
     * data.
     */
    open fun seed(): java.nio.file.Path? = null

    @Before fun start() { backend = BackendServer.start(0, seed()) }
    /**
     * WoundJobsTest also calls stop and start by hand to restart with another seed within one
     * test.
     */
    @After fun stop() = backend.stop()

    /** A call to the backend stand-in's wound API as the nurse; returns the body. */
    fun call(method: String, path: String, body: String? = null) = AppDriver.api(backend, method, "wound/api/v1/$path", body)

    /**
     * The body is parsed as a JSON tree, so a body that is not JSON makes the call throw.
     */
    fun json(method: String, path: String, body: String? = null) = JsonParser.parseString(call(method, path, body))
    fun wounds(patient: Int): List<JsonObject> = json("GET", "patient/$patient/wounds").asJsonArray.map { it.asJsonObject }
    /**
     * Every wound is created at locationId 10090, which j14 also expects after tapping the trunk;
     * the note is inserted into the JSON text as given.
     */
    fun addWound(patient: Int, type: Int, active: Boolean = true, note: String = "") =
        json("POST", "wound", """{"patientId":$patient,"typeId":$type,"locationId":10090,"note":"$note","isActive":$active}""").asJsonObject["id"].asInt

    /**
     * Lazy pre-order walk: the view itself, then each child's subtree in index order.
     */
    fun all(v: View): Sequence<View> = sequence { yield(v); if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(all(v.getChildAt(i))) }
    fun root(a: Activity): View = a.window.decorView
    /**
     * Only visible TextViews count, and because EditText and Button extend TextView their texts
     * appear too, in tree order.
     */
    fun texts(v: View) = all(v).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.toList()

    /** Taps the row or button that shows [text] (inside a view with id [within] if given). */
    fun tap(root: View, text: String, within: Int = 0) {
        // For each shown TextView with exactly this text, the walk goes up from the text view
        // itself to the first view whose id is within, or, when within is 0, to the first view
        // with a click listener. The first text that yields such a view wins.
        fun target(): View? = all(root).filter { it is TextView && it.isShown && it.text.toString() == text }.mapNotNull { t ->
            generateSequence(t) { it.parent as? View }.firstOrNull { if (within != 0) it.id == within else it.hasOnClickListeners() }
        }.firstOrNull()
        assertTrue("no '$text' to tap", waitUntil { target() != null })
        // target is searched again after the wait, because the views that matched during polling
        // may have been rebuilt since.
        target()!!.performClick()
    }

    /** The screen the app started last, created and shown, with the intent that started it. */
    fun child(): Pair<Intent, Activity> {
        var started: Intent? = null
        // The intent is captured inside the poll because reading nextStartedActivityForResult
        // removes it from the queue.
        assertTrue("no screen started", waitUntil { shadowOf(app).nextStartedActivityForResult?.also { started = it.intent } != null })
        // The same start is also recorded in the plain started-activity queue; popping it here
        // keeps that queue from reporting this screen again later.
        shadowOf(app).nextStartedActivity
        return started!! to AppDriver.launch(started!!)
    }

    /** Waits until [child] finishes and hands its result to [caller], as the system does. */
    fun back(caller: Activity, started: Intent, child: Activity) {
        assertTrue("${child.javaClass.simpleName} stays open", waitUntil { child.isFinishing })
        // Robolectric does not route results between activities, so the child's result code and
        // data are handed to the caller's shadow together with the original intent.
        shadowOf(caller).receiveResult(started, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /** Opens the child screen with [open], works in it with [work], and returns its result to [caller]. */
    fun forResult(caller: Activity, open: () -> Unit, work: (Activity) -> Unit) {
        // Both start queues are emptied first so that child() picks up only the screen that open
        // starts; the loop body is empty and ends once both queues return null.
        while (shadowOf(app).nextStartedActivityForResult != null || shadowOf(app).nextStartedActivity != null) Unit
        open()
        val (started, screen) = child()
        work(screen)
        back(caller, started, screen)
    }

    /**
     * reified T lets the filter match the fragment type; of the matches, the last one with a
     * created view is taken, which is the one most recently added.
     */
    inline fun <reified T : Fragment> shown(a: FragmentActivity): T {
        var f: T? = null
        assertTrue("no ${T::class.simpleName}", waitUntil { f = a.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.view != null }; f != null })
        return f!!
    }

    fun main(): FragmentActivity = AppDriver.startLoggedIn(backend) as FragmentActivity

    fun mainFragment(main: FragmentActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.mainFl)

    /** From My patients: the patient's wound list. */
    fun openPatient(main: FragmentActivity, name: String): WoundListFragment {
        // Passing mainPatientCL makes the tap land on the patient row container rather than on the
        // nearest view that has a click listener.
        tap(root(main), name, R.id.mainPatientCL)
        assertTrue(waitUntil { (mainFragment(main) as? WoundListFragment)?.view != null })
        return mainFragment(main) as WoundListFragment
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class WoundJobsTest : JobSteps() {
    /**
     * true uses the default seed; j14_withoutStomaDocumentation sets it false and restarts the
     * backend.
     */
    private var stomaEnabled = true

    /**
     * The seed is copied from stubs/backend/seed.json, relative to the working directory, into a
     * temp file with the flag turned off. The replace only matches the exact text
     * "stomaDocumentationEnabled":true with no spaces.
     */
    override fun seed() = if (stomaEnabled) null else Files.createTempFile("seed", ".json").also {
        it.toFile().deleteOnExit()
        Files.writeString(it, Files.readString(Paths.get("stubs/backend/seed.json")).replace("\"stomaDocumentationEnabled\":true", "\"stomaDocumentationEnabled\":false"))
    }

    private fun list(f: WoundListFragment) = f.requireView().findViewById<ViewGroup>(R.id.woundsListRv)!!
    /**
     * Each row is flattened into its shown texts joined by "|": a section header gives a single
     * string such as the Active label, and a wound row gives something like "Pressure
     * ulcer|Trunk|…".
     */
    private fun rows(f: WoundListFragment) = list(f).let { rv -> (0 until rv.childCount).map { texts(rv.getChildAt(it)).joinToString("|") } }
    private fun str(id: Int) = app.getString(id)

    private fun speedDial(f: WoundListFragment, item: Int) {
        val dial = f.requireView().findViewById<SpeedDialView>(R.id.addActionMenu)!!
        // The speed dial's action items are filled in asynchronously, so opening it earlier would
        // find no FAB with the item id.
        assertTrue(waitUntil { dial.actionItems.isNotEmpty() })
        dial.open()
        dial.findViewById<FabWithLabelView>(item)!!.fab.performClick()
    }

    /** From the wound list (the row showing [name]) or the timeline: the timeline's actions, "edit wound", the edit screen's [work], its result back to Main. */
    private fun editWound(main: FragmentActivity, from: Fragment, name: String, work: (Activity) -> Unit) {
        // Coming from the timeline skips the tap, since that screen is already shown.
        if (from is WoundListFragment) tap(from.requireView(), name)
        val timeline = shown<TimelineFragment>(main)
        val assessments = timeline.requireView().findViewById<ViewGroup>(R.id.assessmentsRv)!!
        // The timeline counts as loaded once it shows assessments or the label that appears when
        // there are none.
        assertTrue(waitUntil { assessments.childCount > 0 || timeline.requireView().findViewById<View>(R.id.addNewWoundLblTv)!!.visibility == View.VISIBLE })
        timeline.requireView().findViewById<View>(R.id.actionsButtonACTV)!!.performClick()
        forResult(main, {
            val d = shown<DialogFragment>(main)
            // Which dialog appears depends on the timeline, so its class decides which edit-wound
            // id is clicked.
            d.requireView().findViewById<View>(if (d is ActionsDialog) R.id.editWoundACTV else R.id.editWoundNoAssACTV)!!.performClick()
        }, work)
    }

    private fun pickDate(field: View, y: Int, m: Int, d: Int) {
        // The dialog shown last is remembered so that an earlier DatePickerDialog is not mistaken
        // for the new one.
        val before = ShadowDialog.getLatestDialog()
        field.performClick()
        assertTrue(waitUntil { ShadowDialog.getLatestDialog().let { it !== before && it is DatePickerDialog } })
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months are zero-based, so m = 2 selects March.
        dialog.updateDate(y, m, d)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitUntil { !dialog.isShowing })
    }

    private fun answer(a: FragmentActivity, button: Int) {
        val d = shown<YesNoDontKnowDialog>(a)
        d.requireView().findViewById<View>(button)!!.performClick()
        // The dialog must be removed from its activity (isAdded false) before the next step runs.
        assertTrue(waitUntil { !d.isAdded })
    }

    /** Taps the trunk on the whole-body front view, where bodyParts.json places it. */
    private fun tapTrunk(picker: Activity) {
        lateinit var body: BodyView
        // Only a BodyView that is shown and already measured is taken, since touch coordinates
        // depend on its layout.
        assertTrue(waitUntil { all(root(picker)).filterIsInstance<BodyView>().firstOrNull { it.isShown && it.width > 0 }?.also { body = it } != null })
        // The part is looked up by htgroup 10090 on the first level of the first body entry.
        val trunk = Body.getInstance(app)[0].levelItems[0].bodyParts.first { it.htgroup == 10090 }
        fun f(n: String) = BodyView::class.java.getDeclaredField(n).apply { isAccessible = true }.get(body)
        val dst = f("destRect") as android.graphics.Rect
        // destRect, scale and imgScale are private to BodyView and read by reflection; the part's
        // drawing coordinates are multiplied by scale * imgScale.
        val s = (f("scale") as Float) * (f("imgScale") as Float)
        // The tap point is the average of the bounding points, scaled and shifted by destRect's
        // origin: points with x 100 and 200, s = 2 and left = 10 give x = 10 + 150 * 2 = 310.
        val x = dst.left + trunk.boundingPoints.map { it.x }.average().toFloat() * s
        val y = dst.top + trunk.boundingPoints.map { it.y }.average().toFloat() * s
        val t = SystemClock.uptimeMillis()
        // A DOWN and an UP 50 ms later at the same point make up a single tap.
        body.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        body.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun j13_aPatientsWoundsActiveThenInactive() {
        // The inactive wound is created first so that the list's active-before-inactive order
        // cannot simply follow creation order.
        addWound(1, 1002, active = false)
        addWound(1, 1001)
        val main = main()
        val f = openPatient(main, "Jane")
        // Four rows are expected: the Active header, its wound, the Inactive header, and its
        // wound.
        assertTrue(waitUntil { rows(f).size == 4 })
        val r = rows(f)
        assertEquals(str(R.string.ACTIVE), r[0])
        assertTrue(r[1], r[1].startsWith("Pressure ulcer|"))
        assertEquals(str(R.string.INACTIVE), r[2])
        assertTrue(r[3], r[3].startsWith("Venous leg ulcer|"))
    }

    @Test
    fun j13_noWoundsShowsThePlaceholderWithThePatient_stalledWoundShowsItsBadge() {
        val id = addWound(1, 1001)
        call("PUT", "wound/$id", """{"stalled":true}""")
        val main = main()
        val f = openPatient(main, "Jane")
        assertTrue(waitUntil { rows(f).size == 2 })
        // Child 0 is the section header, so the stalled wound's row is child 1.
        assertTrue(list(f).getChildAt(1).findViewById<View>(R.id.stalledLayoutCL)!!.isShown)
        main.onBackPressed()
        val empty = openPatient(main, "John")
        // Patient 2 has no wounds, so the placeholder is shown together with the patient's
        // surname.
        assertTrue(waitUntil { empty.requireView().findViewById<View>(R.id.emptyPlacholderLL)!!.isShown })
        assertTrue(texts(empty.requireView()).any { it.contains("Smith") })
    }

    @Test
    fun j14_addAWoundWithBodyPartTypeFactorsDatesAndNote() {
        val main = main()
        val f = openPatient(main, "John")
        forResult(main, { speedDial(f, R.id.add_wound) }) { add ->
            add as FragmentActivity
            // Each sub-screen is run as its own forResult with the add screen as the caller,
            // nested inside the outer one.
            forResult(add, { add.findViewById<View>(R.id.bodyRegionTv)!!.performClick() }) { tapTrunk(it) }
            assertEquals("Trunk", add.findViewById<TextView>(R.id.bodyRegionTv)!!.text.toString())
            forResult(add, { add.findViewById<View>(R.id.woundTypeTv)!!.performClick() }) { tap(root(it), "Pressure ulcer") }
            forResult(add, { add.findViewById<View>(R.id.healingFactorLabelACTV)!!.performClick() }) {
                tap(root(it), str(R.string.DIABETES_MELLITUS))
                it.findViewById<EditText>(R.id.otherValueACET)!!.setText("Anaemia")
                it.findViewById<View>(R.id.doneButtonACTV)!!.performClick()
            }
            pickDate(add.findViewById(R.id.apparitionDateTv)!!, 2025, 2, 3)
            // Tapping recurrent is what the backend later reports as condition RECURRENCE.
            add.findViewById<View>(R.id.recurrentACTV)!!.performClick()
            add.findViewById<View>(R.id.alreadyExistACTV)!!.performClick()
            answer(add, R.id.yesACTV)
            add.findViewById<View>(R.id.woundHealedACTV)!!.performClick()
            answer(add, R.id.noACTV)
            // The MRSA fields only become visible after the already-exists answer is yes and the
            // healed answer is no.
            assertTrue(waitUntil { add.findViewById<View>(R.id.mrsaFieldsLayoutCL)!!.isShown })
            add.findViewById<EditText>(R.id.mainDiagnosisValueACET)!!.setText("L89.1")
            pickDate(add.findViewById(R.id.mrsaDateLabelACTV)!!, 2025, 1, 20)
            add.findViewById<View>(R.id.mrsaPositiveValueSC)!!.performClick()
            add.findViewById<EditText>(R.id.noteEt)!!.setText("Sacral wound")
            add.findViewById<View>(R.id.doneButtonACTV)!!.performClick()
        }
        assertTrue(waitUntil { rows(f).size == 2 })
        assertTrue(rows(f)[1], rows(f)[1].startsWith("Pressure ulcer|Trunk"))
        val w = wounds(2).single()
        assertEquals(1001, w["typeId"].asInt)
        assertEquals(10090, w["locationId"].asInt)
        assertEquals("Sacral wound", w["note"].asString)
        assertEquals("RECURRENCE", w["condition"].asString)
        assertTrue(w["existsOnAdmission"].asBoolean)
        assertFalse(w["healed"].asBoolean)
        assertTrue(w["isActive"].asBoolean)
        assertTrue(w.has("appearanceDate"))
        val p = w["extendedProperties"].asJsonObject["properties"].asJsonObject
        // The chosen healing factor and the typed other value are stored together, in that order.
        assertEquals(listOf("DIABETES_MELLITUS", "Anaemia"), (p["woundHealingFactor"] as JsonArray).map { it.asString })
        assertEquals("L89.1", p["mainDiagnosis"].asString)
        assertTrue(p["MRSAPositive"].asBoolean)
        assertTrue(p.has("lastMRSASwap"))
    }

    @Test
    fun j14_aQuestionOpenWhileTheScreenIsRecreatedClosesInsteadOfLosingTheAnswer() {
        val f = openPatient(main(), "John")
        speedDial(f, R.id.add_wound)
        var started: Intent? = null
        assertTrue(waitUntil { shadowOf(app).nextStartedActivityForResult?.also { started = it.intent } != null })
        // The captured intent is built with Robolectric.buildActivity instead of AppDriver.launch,
        // so that the controller can recreate the activity.
        val add = Robolectric.buildActivity(AddEditWoundActivity::class.java, started).setup()
        add.get().findViewById<View>(R.id.alreadyExistACTV)!!.performClick()
        shown<YesNoDontKnowDialog>(add.get())
        add.recreate()
        // After recreation, no YesNoDontKnowDialog may remain among the new activity's fragments.
        assertTrue(waitUntil { add.get().supportFragmentManager.fragments.none { it is YesNoDontKnowDialog } })
    }

    @Test
    fun j14_doneStaysOffWhileNothingIsEntered_cancelAddsNothing() {
        val main = main()
        val f = openPatient(main, "John")
        forResult(main, { speedDial(f, R.id.add_wound) }) { add ->
            val done = add.findViewById<View>(R.id.doneButtonACTV)!!
            val note = add.findViewById<EditText>(R.id.noteEt)!!
            // Done tracks the input: it is off while the note is empty and no wound type is
            // chosen, and choosing a type alone turns it on.
            assertFalse(done.isEnabled)
            note.setText("x")
            assertTrue(done.isEnabled)
            note.setText("")
            assertFalse(done.isEnabled)
            forResult(add, { add.findViewById<View>(R.id.woundTypeTv)!!.performClick() }) { tap(root(it), "Pressure ulcer") }
            assertTrue(done.isEnabled)
            add.findViewById<View>(R.id.cancelButtonACTV)!!.performClick()
        }
        assertTrue(waitUntil { f.requireView().findViewById<View>(R.id.emptyPlacholderLL)!!.isShown })
        assertTrue(wounds(2).isEmpty())
    }

    @Test
    fun j14_withoutStomaDocumentationTheMainButtonAddsAWound() {
        // The @Before start has already run with the default seed, so the backend is stopped, the
        // flag is flipped, and start is called again so that seed() sees false.
        stop(); stomaEnabled = false; start()
        val main = main()
        val f = openPatient(main, "John")
        val dial = f.requireView().findViewById<SpeedDialView>(R.id.addActionMenu)!!
        assertTrue(waitUntil { f.requireView().findViewById<View>(R.id.emptyPlacholderLL)!!.isShown })
        // With stoma documentation off the speed dial has no action items, and the main FAB opens
        // the add screen directly.
        assertTrue(dial.actionItems.isEmpty())
        forResult(main, { dial.mainFab.performClick() }) { add ->
            assertEquals(str(R.string.ADD_WOUND), add.findViewById<TextView>(R.id.titleACTV)!!.text.toString())
            add.findViewById<EditText>(R.id.noteEt)!!.setText("Heel")
            add.findViewById<View>(R.id.doneButtonACTV)!!.performClick()
        }
        assertEquals("Heel", wounds(2).single()["note"].asString)
    }

    @Test
    fun j15_editAWoundMakeItInactiveAndDeleteIt() {
        addWound(1, 1001, note = "old note")
        val main = main()
        var f = openPatient(main, "Jane")
        assertTrue(waitUntil { rows(f).size == 2 })
        editWound(main, f, "Pressure ulcer") { edit ->
            assertEquals(str(R.string.EDIT_WOUND), edit.findViewById<TextView>(R.id.titleACTV)!!.text.toString())
            val note = edit.findViewById<EditText>(R.id.noteEt)!!
            assertEquals("old note", note.text.toString())
            assertTrue(edit.findViewById<View>(R.id.deleteWoundLL)!!.isShown)
            note.setText("new note")
            edit.findViewById<View>(R.id.doneButtonACTV)!!.performClick()
        }
        // The edit reaches the backend asynchronously, so the note is polled until it changes.
        assertTrue(waitUntil { wounds(1).single()["note"].asString == "new note" })
        val timeline = mainFragment(main) as TimelineFragment
        assertTrue(waitUntil { texts(timeline.requireView()).any { it.contains("new note") } })
        editWound(main, timeline, "Pressure ulcer") { it.findViewById<View>(R.id.makeWoundIorACL)!!.performClick() }
        // Once the only wound is inactive, the list's first row is the Inactive header.
        assertTrue(waitUntil { mainFragment(main) is WoundListFragment && rows(mainFragment(main) as WoundListFragment).firstOrNull() == str(R.string.INACTIVE) })
        assertFalse(wounds(1).single()["isActive"].asBoolean)
        // The fragment is read again because the list shown now is not the instance held in f.
        f = mainFragment(main) as WoundListFragment
        editWound(main, f, "Pressure ulcer") { edit ->
            edit as FragmentActivity
            edit.findViewById<View>(R.id.deleteWoundLL)!!.performClick()
            // Deletion goes through a bottom dialog, and its first top button confirms it.
            shown<TordetecBottomDialog>(edit).requireView().findViewById<View>(R.id.topFirstButtonACTV)!!.performClick()
        }
        assertTrue(waitUntil { (mainFragment(main) as? WoundListFragment)?.view?.findViewById<View>(R.id.emptyPlacholderLL)?.isShown == true })
        assertTrue(wounds(1).isEmpty())
    }

    @Test
    fun j15_aWoundWithAssessmentsCannotBeDeleted() {
        val id = addWound(1, 1001)
        // Posting a non-draft assessment gives the wound an assessment, after which the edit
        // screen offers only the make-inactive action, not delete.
        call("POST", "wound/$id/assessment", """{"isDraft":false,"observationsJson":"{}"}""")
        val main = main()
        val f = openPatient(main, "Jane")
        assertTrue(waitUntil { rows(f).size == 2 })
        editWound(main, f, "Pressure ulcer") { edit ->
            assertTrue(edit.findViewById<View>(R.id.makeWoundIorACL)!!.isShown)
            assertFalse(edit.findViewById<View>(R.id.deleteWoundLL)!!.isShown)
            edit.findViewById<View>(R.id.cancelButtonACTV)!!.performClick()
        }
    }

    /** Types [text] into the first text field shown, once the form's rows are laid out. */
    private fun typeInForm(forms: Activity, text: String) {
        val field = all(root(forms)).filterIsInstance<EditText>().first { it.isShown }
        // Every ancestor of the field must have finished its pending layout before the text is
        // set.
        assertTrue(waitUntil { generateSequence(field as View) { it.parent as? View }.none { it.isLayoutRequested } })
        field.setText(text)
    }

    /** In the stoma form: picks [option] on the sub-page of the required [picker] (marked "*") and comes back. */
    private fun pick(forms: Activity, picker: Int, option: Int) =
        forResult(forms, { tap(root(forms), str(picker) + "*") }) {
            tap(root(it), str(option))
            it.findViewById<View>(R.id.doneButtonACTV)!!.performClick()
        }

    @Test
    fun j16_addAStomaThroughTheStomaFormAndEditIt() {
        val main = main()
        val f = openPatient(main, "John")
        forResult(main, { speedDial(f, R.id.add_stoma) }) { forms ->
            // the form's labels are string names, resolved by StomaRepoImpl into the form's texts
            assertTrue(waitUntil { texts(root(forms)).contains(str(R.string.STOMA_POSITION) + "*") })
            assertEquals(str(R.string.ADD_STOMA), forms.findViewById<TextView>(R.id.titleACTV)!!.text.toString())
            val shown = texts(root(forms))
            listOf(R.string.STOMA_DETAILS, R.string.STOMA_TYPE, R.string.STOMA_SYSTEM, R.string.INDICATION, R.string.STOMA_SURGERY_DATE).forEach { assertTrue(str(it), str(it) in shown) }
            val next = forms.findViewById<View>(R.id.nextButtonACTV)!!
            // Next stays disabled until both required pickers, position and shape, have a value.
            assertFalse(next.isEnabled)
            pick(forms, R.string.STOMA_POSITION, R.string.STOMA_POSITION_UPPER_RIGHT)
            assertFalse(next.isEnabled)
            pick(forms, R.string.STOMA_SHAPE, R.string.STOMA_SHAPE_ROUND)
            assertTrue(next.isEnabled)
            typeInForm(forms, "Colostomy left")
            next.performClick()
        }
        assertTrue(waitUntil { rows(f).size == 2 })
        val s = wounds(2).single()
        assertEquals("stoma", s["type"].asString)
        assertEquals("Colostomy left", s["note"].asString)
        val ext = s["extendedProperties"].asJsonObject
        assertEquals("STOMA_POSITION_UPPER_RIGHT", ext["stomaPosition"].asString)
        // The shape is stored as an array even though only one option is picked.
        assertEquals("STOMA_SHAPE_ROUND", ext["stomaShape"].asJsonArray.single().asString)
        assertTrue(rows(f)[1], rows(f)[1].contains(str(R.string.STOMA_POSITION_UPPER_RIGHT)))
        // The row's first text is used as the tap target for opening the stoma's timeline.
        val row = rows(f)[1].substringBefore("|")
        editWound(main, f, row) { forms ->
            assertTrue(waitUntil { all(root(forms)).filterIsInstance<EditText>().any { it.isShown && it.text.toString() == "Colostomy left" } })
            pick(forms, R.string.STOMA_POSITION, R.string.STOMA_POSITION_LOWER_LEFT)
            typeInForm(forms, "Colostomy, moved")
            forms.findViewById<View>(R.id.nextButtonACTV)!!.performClick()
        }
        assertTrue(waitUntil { wounds(2).single()["note"].asString == "Colostomy, moved" })
        assertEquals("STOMA_POSITION_LOWER_LEFT", wounds(2).single()["extendedProperties"].asJsonObject["stomaPosition"].asString)
    }
}
