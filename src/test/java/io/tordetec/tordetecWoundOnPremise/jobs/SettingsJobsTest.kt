/*
 * Exercises the settings screen and the patient form under Robolectric against a local
 * BackendServer. Before each test the backend is started and a nurse is logged in through
 * AppDriver, and the backend is stopped afterwards. The tests reach settings by clicking a
 * bottom-navigation tab on the main activity. They wait until the fragment in the main container
 * is SettingsFragment. They then check view text, values stored in Hawk, intents recorded by the
 * application's shadow, and the patient document the backend holds after a save.
 */
package io.tordetec.tordetecWoundOnPremise.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.orhanobut.hawk.Hawk
import io.tordetec.tordetecWoundOnPremise.AppDriver
import io.tordetec.tordetecWoundOnPremise.AppDriver.app
import io.tordetec.tordetecWoundOnPremise.AppDriver.click
import io.tordetec.tordetecWoundOnPremise.AppDriver.launch
import io.tordetec.tordetecWoundOnPremise.AppDriver.nextScreen
import io.tordetec.tordetecWoundOnPremise.AppDriver.type
import io.tordetec.tordetecWoundOnPremise.AppDriver.waitUntil
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientContentUi
import io.tordetec.tordetecWoundOnPremise.ui.dialog.TordetecBottomDialog
import io.tordetec.tordetecWoundOnPremise.ui.screen.addpatient.AddEditPatientActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.getmarkers.GetCalibrationMarkersActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.main.MainActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.settings.SettingsFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.signup.WebViewActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.subscription.SubscriptionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J26–J32: Settings, privacy policy, pre-fill switch, reset password, subscription, calibration markers, add/edit patient. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    private lateinit var backend: BackendServer
    private lateinit var main: Activity

    @Before
    fun start() {
        // The backend must exist before login, because startLoggedIn is handed it.
        backend = AppDriver.startBackend()
        // The main activity is shared by every helper below, and all settings views are looked up
        // in it.
        main = AppDriver.startLoggedIn(backend)
    }

    @After
    fun stop() = backend.stop()

    /**
     * The child index is the enum's ordinal, so the order of BottomTabs must match the order of
     * the navigation bar's children. The !! throws if the bar is missing.
     */
    private fun tab(t: MainActivity.BottomTabs) = main.findViewById<ViewGroup>(R.id.bottomNavigationV)!!.getChildAt(t.ordinal).performClick()

    /**
     * Waiting for profileNameTv as well as the fragment covers the moment when SettingsFragment is
     * already current but its view is not yet inflated.
     */
    private fun settings(): Activity {
        tab(MainActivity.BottomTabs.SETTINGS)
        assertTrue(waitUntil { current() is SettingsFragment && main.findViewById<TextView>(R.id.profileNameTv) != null })
        // The fragment's views sit in main's hierarchy, so callers search main.
        return main
    }

    /**
     * Returns null when nothing has been added to mainFl yet.
     */
    private fun current() = (main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.mainFl)

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id)!!.text.toString()

    /**
     * Each call pops one intent from the application shadow's queue and returns null when the
     * queue is empty. Every call therefore consumes what it checks, and an assertNull can show
     * that nothing was started.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    private fun switch() = main.findViewById<SwitchCompat>(R.id.preFillAssessmentS)!!

    /** The patient document as the backend now holds it, read with a session of its own. */
    private fun document(id: String): JsonObject =
        JsonParser.parseString(AppDriver.api(backend, "GET", "documents/$id")).asJsonObject["data"].asJsonObject["document"].asJsonObject["content"].asJsonObject

    @Test
    fun j26SettingsShowsProfileGroupsAndVersion() {
        // Settings shows the groups My patients stored; a user opening it sooner sees them on the next visit.
        assertTrue(waitUntil { Hawk.contains("key_settings") })
        // The Hawk wait above comes first, so the groups are already stored when settings opens.
        val s = settings()
        assertTrue(waitUntil { text(s, R.id.profileNameTv) == "Nora Nurse" })
        assertEquals("nora.nurse@clinic.test", text(s, R.id.profileEmailTv))
        // Two stored groups appear as one string joined with ", ".
        assertTrue(waitUntil { text(s, R.id.groupACTV) == "Ward A, Ward B" })
        assertEquals("2.0.1", text(s, R.id.appVerTv))
        assertTrue(text(s, R.id.nwocInfoACTV).startsWith("tordetecWound 2.0 \nApp-Version 2.0.1 (35)"))
    }

    @Test
    fun j27PrivacyPolicyOpensInBrowser() {
        click(settings(), R.id.privacyPolicyTv)
        val i = started()!!
        assertEquals(Intent.ACTION_VIEW, i.action)
        // The link is the string resource itself, unchanged, sent as an ACTION_VIEW intent.
        assertEquals(app.getString(R.string.PRIVACY_POLICY_URL), i.dataString)
    }

    @Test
    fun j28PreFillSwitchIsSavedAndReadBack() {
        settings()
        // default: on; showing it saves it too, and that save must land before the tap's save
        assertTrue(waitUntil { switch().isChecked && Hawk.get("KEY_IS_PRE_FILL_ASSESSMENT_INFO", false) })
        click(main, R.id.preFillAssessmentLayoutCL) // the row flips the switch
        // The default passed to get is the opposite of the expected value, so a missing key fails
        // the wait instead of passing it. The same trick is used in the checks for the other
        // state.
        assertTrue(waitUntil { !Hawk.get("KEY_IS_PRE_FILL_ASSESSMENT_INFO", true) })
        tab(MainActivity.BottomTabs.TODO)
        // Leaving for another tab and coming back checks the state the screen shows on return, not
        // only the state the tap left behind.
        settings()
        assertTrue(waitUntil(3) { !switch().isChecked })
        switch().performClick() // a direct tap saves too
        assertTrue(waitUntil { Hawk.get("KEY_IS_PRE_FILL_ASSESSMENT_INFO", false) })
        tab(MainActivity.BottomTabs.TODO)
        settings()
        assertTrue(waitUntil(3) { switch().isChecked })
        assertEquals(1, (main as FragmentActivity).supportFragmentManager.backStackEntryCount) // no tab's screen is stacked twice
    }

    @Test
    fun j29ResetPasswordOpensWebViewWithItsUrl() {
        click(settings(), R.id.resetPwTv)
        // nextScreen's result is cast, so the cast fails at once if a different screen opened.
        val web = nextScreen() as WebViewActivity
        assertEquals(app.getString(R.string.reset_password), shadowOf(web.findViewById<WebView>(R.id.webViewWV)!!).lastLoadedUrl)
    }

    @Test
    fun j30SubscriptionStaysClosedWhenBillingAnswersUnpaid() {
        SubscriptionActivity.openWithResult(main, 0)
        val sub = nextScreen()!!
        // The condition is never true, so this wait only lets time pass while billing settles.
        waitUntil(2) { false }
        assertFalse((sub as SubscriptionActivity).billingProcessor.isSubscribed(sub.getString(R.string.subscription_id)))
        click(sub, R.id.subscribeNowButtonACTV) // no billing service: no purchase flow starts
        click(sub, R.id.restorePurchaseButtonACTV) // nothing owned: stays open
        waitUntil(1) { false }
        assertFalse(sub.isFinishing)
        // The two buttons started nothing, so the queue is still empty here.
        assertNull(started())
        click(sub, R.id.termsAndConditionButtonACTV)
        assertEquals(app.getString(R.string.TERMS_AND_CONDITIONS_URL), started()!!.dataString)
        click(sub, R.id.dataPrivacyStatementButtonACTV)
        assertEquals(app.getString(R.string.PRIVACY_POLICY_URL), started()!!.dataString)
        click(sub, R.id.closeButtonACIV)
        assertTrue(sub.isFinishing)
        // Closing from the close button reports RESULT_CANCELED to the caller.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sub).resultCode)
    }

    @Test
    fun j31CalibrationMarkersPageOpensAndCloses() {
        GetCalibrationMarkersActivity.open(main)
        val page = nextScreen()!!
        click(page, R.id.downloadButtonACTV)
        val i = started()!!
        assertEquals(Intent.ACTION_VIEW, i.action)
        assertEquals(app.getString(R.string.GET_CALIBRATION_MARKERS_URL), i.dataString)
        click(page, R.id.alreadyHaveButtonACTV)
        // The second button only finishes the page and starts nothing.
        assertTrue(page.isFinishing)
    }

    private fun openEdit(p: PatientContentUi?): Activity {
        // Adding uses request code 1 and editing uses 2. The form is started from the current
        // fragment, so the test takes the recorded for-result intent from main and launches that
        // activity itself.
        if (p == null) AddEditPatientActivity.openForAdding(current()!!, 1) else AddEditPatientActivity.openForEditing(current()!!, p, 2)
        return launch(AppDriver.startedForResult(main).intent)
    }

    @Test
    fun j32EditPatientGoesToBackend() {
        // Positional fields: the document id "doc-p1", the names, a birth date in dd.MM.yyyy form,
        // and a gender of "female".
        val edit = openEdit(PatientContentUi("doc-p1", "Jane", "Doe", "12.04.1950", null, "P-0001", "female"))
        assertEquals("Jane", text(edit, R.id.fNameACET))
        type(edit, R.id.fNameACET, "Janet")
        click(edit, R.id.maleRB)
        click(edit, R.id.doneButtonACTV)
        assertTrue(waitUntil { edit.isFinishing })
        // A successful save finishes the form with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        val doc = document("doc-p1")
        assertEquals("Janet", doc["first_name"].asString)
        assertEquals("male", doc["gender"].asString)
        // The date shown as 12.04.1950 goes back to the backend as 1950-04-12, in ISO form.
        assertEquals("1950-04-12", doc["date_of_birth"].asString)
    }

    @Test
    fun j32AddFormAsksBeforeDiscardingAndNeedsAName() {
        val add = openEdit(null)
        assertEquals(app.getString(R.string.NEW_PATIENT), text(add, R.id.titleACTV))
        assertEquals(View.GONE, add.findViewById<View>(R.id.deletePatientLL)!!.visibility)
        val done = add.findViewById<View>(R.id.doneButtonACTV)!!
        // On a new form, done is disabled until a last name is typed.
        assertFalse(done.isEnabled)
        type(add, R.id.lNameACET, "Roe")
        assertTrue(done.isEnabled)
        click(add, R.id.cancelButtonACTV)
        var sheet: TordetecBottomDialog? = null
        // The also captures the dialog found in the same pass. The wait ends only once that dialog
        // has created its view, so the button lookup below cannot miss.
        assertTrue(waitUntil { (add as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<TordetecBottomDialog>().firstOrNull().also { sheet = it }?.view != null })
        // After typing, cancel asks first and does not close the form.
        assertFalse(add.isFinishing)
        sheet!!.requireView().findViewById<View>(R.id.topFirstButtonACTV)!!.performClick() // discard
        assertTrue(add.isFinishing)
        val untouched = openEdit(null)
        // A form with nothing typed closes on cancel without asking.
        click(untouched, R.id.cancelButtonACTV)
        assertTrue(untouched.isFinishing)
    }

    @Test
    fun j32EditWithoutBirthDateIsSavedWithoutOne() {
        val edit = openEdit(PatientContentUi("doc-p2", "John", "Smith", null, null, "P-0002", "male"))
        assertEquals(app.getString(R.string.EDIT_PATIENT), text(edit, R.id.titleACTV))
        type(edit, R.id.fNameACET, "Johnny")
        click(edit, R.id.doneButtonACTV)
        assertTrue(waitUntil { edit.isFinishing })
        val doc = document("doc-p2")
        assertEquals("Johnny", doc["first_name"].asString)
        // Passes whether date_of_birth is missing (get returns null) or stored as JSON null.
        assertTrue(doc["date_of_birth"]?.isJsonNull ?: true)
    }
}
