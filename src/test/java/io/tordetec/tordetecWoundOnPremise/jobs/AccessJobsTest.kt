/*
 * Drives the app's access journeys end to end under Robolectric: screens are launched from the
 * intents the app records, then buttons are clicked and dialogs read. A backend server runs on a
 * temporary copy of seed.json, which each test can edit before calling start; every test must call
 * start first. Results are checked through a SharedMemoryImpl holding what the app stored, and by
 * calling the backend directly with the stored token. Helpers poll with waitUntil instead of
 * assuming that work has finished. stop clears the system properties a test may set, stops any
 * server and deletes the temporary directory.
 */
package io.tordetec.tordetecWoundOnPremise.jobs

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.nfc.NfcAdapter
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import io.tordetec.common.ui.dialog.TordetecDialog
import io.tordetec.tordetecWoundOnPremise.AppDriver
import io.tordetec.tordetecWoundOnPremise.AppDriver.app
import io.tordetec.tordetecWoundOnPremise.AppDriver.click
import io.tordetec.tordetecWoundOnPremise.AppDriver.launch
import io.tordetec.tordetecWoundOnPremise.AppDriver.launcher
import io.tordetec.tordetecWoundOnPremise.AppDriver.type
import io.tordetec.tordetecWoundOnPremise.AppDriver.waitUntil
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.storage.shared.SharedMemoryImpl
import io.tordetec.tordetecWoundOnPremise.ui.screen.generalsetttings.GeneralSettingsActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.identify.IdentifyPatientActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.login.LoginActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.main.MainActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.settings.SettingsFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.simplifiedauth.SimplifiedAuthActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.simplifiedauth.scan_barcode.IdentifyUserActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowActivity.IntentForResult
import java.io.File
import java.net.URL
import java.nio.file.Files
import kotlin.reflect.KClass

/** J1–J6: log in by password, badge (camera, NFC) and badge + password; General settings; log out; automatic logout. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccessJobsTest {

    /**
     * Set only by start, hence the isInitialized check in stop.
     */
    private lateinit var backend: BackendServer
    /**
     * Holds the edited seed and the generated badge picture; deleted after every test.
     */
    private val dir = Files.createTempDirectory("access").toFile()
    private val store = SharedMemoryImpl()

    /** The backend stand-in on the seed, changed by [edit]. */
    private fun start(edit: (JsonObject) -> Unit = {}) {
        // The seed is read relative to the working directory, handed to edit and written into dir,
        // so the checked-in file is never changed.
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        edit(seed)
        backend = BackendServer.start(0, File(dir, "seed.json").apply { writeText(seed.toString()) }.toPath())
    }

    @After
    fun stop() {
        // System properties are process-wide, so a value left set here would reach the next test.
        System.clearProperty("fotoapparat.stub.image")
        System.clearProperty("backend.tokenSeconds")
        // runCatching because j5CancelOrFailedLogoutKeepsSession has already stopped the server
        // itself.
        if (::backend.isInitialized) runCatching { backend.stop() }
        dir.deleteRecursively()
    }

    /** The next start of screen [c] by the app (others started before it are passed over), or null. */
    private fun started(c: KClass<*>, seconds: Long = 10): Intent? {
        var i: Intent? = null
        // Each poll drains the recorded starts one by one until one targets c; starts of other
        // screens ahead of it are consumed and lost. If nothing matches within seconds, null is
        // returned.
        waitUntil(seconds) { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == c.java.name }.also { i = it } != null }
        return i
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> next(c: KClass<T>): T = launch(started(c) ?: throw AssertionError("no ${c.simpleName}")) as T

    /** Launcher → Splash → Login, server URL set, the last user name filled in. */
    private fun login(): LoginActivity {
        launcher()
        // Waits until the view model has answered the last-user-name lookup, so the screen's
        // start-up loading is over before a test types into it.
        return next(LoginActivity::class).also { AppDriver.setServerUrl(it, backend.url()); waitUntil { it.viewModel!!.lastUserNameResponse.value != null } }
    }

    /** A later cold start: the launcher again, to Login. */
    private fun relaunch(): LoginActivity = launcher().let { next(LoginActivity::class) }

    /** Title of the app dialog shown on [a], or null. */
    private fun dialog(a: Activity) = (a as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<TordetecDialog>()
        .lastOrNull()?.view?.findViewById<TextView>(R.id.titleACTV)?.text?.toString()

    /**
     * Unlike dialog, this fails outright when no TordetecDialog or no view with that id is
     * present.
     */
    private fun dialogButton(a: Activity, id: Int) = (a as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<TordetecDialog>().last().requireView().findViewById<View>(id)!!.performClick()

    /**
     * True once the top dialog's title equals the string resource, false when waitUntil times out;
     * callers assert the result.
     */
    private fun shows(a: Activity, title: Int) = waitUntil { dialog(a) == a.getString(title) }

    /** The camera stand-in sees a QR code holding [text]. */
    private fun camera(text: String) {
        // The text is encoded as a 300 × 300 QR matrix and painted pixel by pixel into a bitmap.
        // The bitmap is saved as a PNG, and fotoapparat.stub.image points at that file, so the
        // camera frames show the code.
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val bmp = Bitmap.createBitmap(m.width, m.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until m.width) for (y in 0 until m.height) bmp.setPixel(x, y, if (m[x, y]) Color.BLACK else Color.WHITE)
        val png = File(dir, "badge.png").apply { outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        System.setProperty("fotoapparat.stub.image", png.path)
    }

    /** Login → badge scanning, the camera allowed beforehand. */
    private fun scan(login: Activity): IdentifyUserActivity {
        // Granting first makes the click go straight to the scanner; j2LogInWithBadgeBarcode shows
        // the permission request made when it is not granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        click(login, R.id.signInWithBarcodeBtn)
        return next(IdentifyUserActivity::class)
    }

    /** Status of a GET of [path] on the backend with [token]. */
    private fun status(path: String, token: String?) = (URL(backend.url() + path).openConnection() as java.net.HttpURLConnection)
        .apply { token?.let { setRequestProperty("Authorization", "Bearer $it") } }.responseCode

    /**
     * Tabs are found by position, so the enum's ordinal must match the order of the items in
     * bottomNavigationV.
     */
    private fun tab(main: Activity, t: MainActivity.BottomTabs) =
        main.findViewById<ViewGroup>(R.id.bottomNavigationV)!!.getChildAt(t.ordinal).performClick()

    @Test
    fun j1LogInWithUserNameAndPassword() {
        start()
        // The settings GET with the stored token shows that the server accepts the session the app
        // saved.
        val main = AppDriver.logIn(login(), "nurse", "nurse1")
        assertTrue(main is MainActivity)
        assertEquals("nurse", store.getAuthResponse().user?.username)
        assertTrue(store.getWoundTypes().isNotEmpty())
        assertEquals(200, status("wound/api/v1/settings", store.getAuthResponse().accessToken))
    }

    @Test
    fun j1EmptyFieldSendsNothingAndWrongPasswordShowsDialog() {
        start()
        val login = login()
        // Only the user name is filled in: the empty password is refused on the device, so the
        // dialog appears while loginProgress is still null and no login was started.
        type(login, R.id.loginEt, "nurse")
        click(login, R.id.signInBtn)
        assertTrue(shows(login, R.string.WRONG_PASSWORD))
        assertNull(login.viewModel!!.loginProgress.value)
        dialogButton(login, R.id.buttonStartACTV)
        assertTrue(waitUntil { dialog(login) == null })
        type(login, R.id.passwordEt, "wrong")
        click(login, R.id.signInBtn)
        // With a wrong password the request does go out (progress turns true), and the server's
        // refusal shows the same dialog. Afterwards the progress bar is hidden and neither a token
        // nor a next screen appears.
        assertTrue(waitUntil { login.viewModel!!.loginProgress.value == true && dialog(login) != null })
        assertEquals(login.getString(R.string.WRONG_PASSWORD), dialog(login))
        assertEquals(View.GONE, login.findViewById<View>(R.id.loginProgressBar)!!.visibility)
        assertNull(store.getAuthResponse().accessToken)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun j2LogInWithBadgeBarcode() {
        start()
        // A password login comes first; unlike in j3PasswordAfterBadgeScan, the badge then leads
        // straight to Main without asking for the password.
        AppDriver.logIn(login(), "nurse", "nurse1")
        val login = relaunch()
        camera("1001")
        click(login, R.id.signInWithBarcodeBtn)
        // The camera is not yet granted, so the click requests it. Robolectric does not answer
        // such requests, so the grant is made and delivered to the activity by hand, with request
        // code 1.
        assertEquals(Manifest.permission.CAMERA, shadowOf(login).lastRequestedPermission.requestedPermissions[0])
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        login.onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The token from the password login, which the badge login must replace.
        val token = store.getAuthResponse().accessToken
        next(IdentifyUserActivity::class)
        next(MainActivity::class)
        assertNotEquals(token, store.getAuthResponse().accessToken)
    }

    @Test
    fun j2NfcTagLogsIn() {
        start()
        AppDriver.logIn(login(), "nurse", "nurse1")
        val login = relaunch()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        click(login, R.id.signInWithBarcodeBtn)
        // Built as a Robolectric controller rather than through launch, because the NFC intent has
        // to reach the running scanner through newIntent.
        val c = Robolectric.buildActivity(IdentifyUserActivity::class.java, started(IdentifyUserActivity::class)).setup()
        val token = store.getAuthResponse().accessToken
        // A tag-discovered intent carrying a tag id reaches the scanner while it is in front, and
        // Main must follow with a new token.
        c.newIntent(Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_ID, byteArrayOf(0x10, 0x01)))
        next(MainActivity::class)
        assertNotEquals(token, store.getAuthResponse().accessToken)
    }

    @Test
    fun j2UnknownBadgeIsRefused() {
        start()
        AppDriver.logIn(login(), "nurse", "nurse1")
        camera("9999")
        // The backend does not know this badge, so the scanner shows the wrong-password dialog and
        // Main is not started within 2 s.
        val identify = scan(relaunch())
        assertTrue(shows(identify, R.string.WRONG_PASSWORD))
        assertNull(started(MainActivity::class, 2))
    }

    @Test
    fun j3PasswordAfterBadgeScan() {
        start()
        camera("1001")
        // With no earlier password login, the scan leads to SimplifiedAuthActivity, which hides
        // the user name row and asks only for the password.
        val auth = scan(login()).let { next(SimplifiedAuthActivity::class) }
        assertEquals(View.GONE, auth.findViewById<View>(R.id.userNameACTV)!!.visibility)
        type(auth, R.id.passwordInputACET, "nurse1")
        click(auth, R.id.loginButtonACB)
        next(MainActivity::class)
        assertEquals("nurse", store.getAuthResponse().user?.username)
    }

    @Test
    fun j3ExpiredBadgeSessionAsksPasswordByNameAndRefusesEmptyOrWrongOne() {
        // badgeSessionHours set to 0 in the seed means the scan asks for the password again even
        // after a password login, this time greeting the user by name.
        start { it.addProperty("badgeSessionHours", 0) }
        AppDriver.logIn(login(), "nurse", "nurse1")
        camera("1001")
        scan(relaunch())
        val auth = next(SimplifiedAuthActivity::class)
        assertEquals("Nora Nurse,", auth.findViewById<TextView>(R.id.userNameACTV)!!.text.toString())
        // An empty password is refused with the dialog. Once the dialog is closed, a wrong
        // password is refused too, and the screen stays open.
        click(auth, R.id.loginButtonACB)
        assertTrue(shows(auth, R.string.WRONG_PASSWORD))
        dialogButton(auth, R.id.buttonStartACTV)
        type(auth, R.id.passwordInputACET, "wrong")
        click(auth, R.id.loginButtonACB)
        assertTrue(shows(auth, R.string.WRONG_PASSWORD))
        assertFalse(auth.isFinishing)
    }

    /** General settings started from [login] for a result: [edit] on it, then Back; an OK result goes back to Login. */
    private fun settings(login: Activity, edit: (GeneralSettingsActivity) -> Unit): GeneralSettingsActivity {
        var req: IntentForResult? = null
        // The screen is started for a result, so it is taken from the for-result queue; started
        // with 1 s then drops the same start from the plain queue before a later started() looks
        // there.
        assertTrue(waitUntil { shadowOf(login).nextStartedActivityForResult?.takeIf { it.intent.component?.className == GeneralSettingsActivity::class.java.name }.also { req = it } != null })
        started(GeneralSettingsActivity::class, 1)
        val s = launch(req!!.intent) as GeneralSettingsActivity
        // edit runs only after both the server url and the keyboard setting have loaded into the
        // view model.
        assertTrue(waitUntil { s.viewModel!!.getServerUrl.value != null && s.viewModel!!.getFullKeyboard.value != null })
        edit(s)
        s.onBackPressed()
        // Back finishes the screen only when the input is accepted. Robolectric does not return
        // results, so the result code is handed to login by hand. With an invalid url the screen
        // stays open and nothing is delivered.
        if (waitUntil(3) { s.isFinishing }) shadowOf(login).receiveResult(req!!.intent, shadowOf(s).resultCode, null)
        return s
    }

    @Test
    fun j4NoUrlDialogLeadsToGeneralSettings() {
        start()
        launcher()
        val login = next(LoginActivity::class)
        // With no server url stored, Login shows this alert; its negative button starts General
        // settings.
        val alert = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(login.getString(R.string.NO_MDM_CONFIGURATION_FOUND), shadowOf(alert).message.toString())
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        val s = settings(login) { type(it, R.id.urlACET, backend.url()) }
        assertEquals(Activity.RESULT_OK, shadowOf(s).resultCode)
        assertEquals(backend.url(), store.getSettingsUrl())
        assertTrue(AppDriver.logIn(login, "nurse", "nurse1") is MainActivity)
    }

    @Test
    fun j4NoUrlDialogCancelLeavesLogin() {
        start()
        launcher()
        val login = next(LoginActivity::class)
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The alert's positive button closes Login.
        assertTrue(waitUntil { login.isFinishing })
    }

    @Test
    fun j4InvalidUrlIsRefusedAndChangedUrlClearsSession() {
        start()
        AppDriver.logIn(login(), "nurse", "nurse1")
        val token = store.getAuthResponse().accessToken
        val login = relaunch()
        click(login, R.id.settingsButton)
        // An entry that is not a url leaves the settings screen open behind an error dialog.
        val bad = settings(login) { type(it, R.id.urlACET, "not a url") }
        assertTrue(shows(bad, R.string.ERROR))
        assertFalse(bad.isFinishing)
        click(login, R.id.settingsButton)
        // A file in the local photo folder shows whether photos are wiped: saving the same url
        // must keep both this file and the token.
        val photo = File(app.externalCacheDir, "localPhoto/taken.measure").apply { parentFile!!.mkdirs(); writeText("photo") }
        assertTrue(settings(login) {}.isFinishing)
        assertEquals(token, store.getAuthResponse().accessToken)
        assertFalse(waitUntil(2) { !photo.exists() }) // the same url keeps the photos taken
        click(login, R.id.settingsButton)
        // A second server on the same seed file has a different url. Switching to it must clear
        // the token and the API key, store the new url and allow a fresh login as another user.
        // finally stops this server even when an assertion fails.
        val other = BackendServer.start(0, File(dir, "seed.json").toPath())
        try {
            assertTrue(settings(login) { type(it, R.id.urlACET, other.url()) }.isFinishing)
            assertNull(store.getAuthResponse().accessToken)
            assertEquals("", store.getAPIKey())
            assertEquals(other.url(), store.getSettingsUrl())
            assertTrue(AppDriver.logIn(login, "doctor", "doctor1") is MainActivity)
        } finally {
            other.stop()
        }
    }

    @Test
    fun j4KeyboardTypeForPatientIds() {
        start()
        /** Logs in from [login] and opens Identify patient: the input type of its id field. */
        fun idField(login: Activity): Int {
            val main = AppDriver.logIn(login, "nurse", "nurse1")!!
            assertTrue(waitUntil { main.findViewById<View>(R.id.addPatientBtn) != null })
            click(main, R.id.addPatientBtn)
            // Main starts the patient screen for a result, and the test launches that intent
            // directly.
            val identify = launch(shadowOf(main).nextStartedActivityForResult.intent) as IdentifyPatientActivity
            assertTrue(waitUntil { identify.viewModel!!.getFullKeyboardResponse.value != null })
            // TYPE_CLASS_TEXT is expected with the full keyboard on, TYPE_CLASS_NUMBER with it
            // off.
            return identify.findViewById<EditText>(R.id.barcodeACET)!!.inputType
        }
        fun keyboard(login: Activity, full: Boolean) {
            click(login, R.id.settingsButton)
            settings(login) {
                val switch = it.findViewById<SwitchCompat>(R.id.keyboardSwitch)!!
                // showing a stored "on" saves it again; that save must land before the new one
                if (switch.isChecked) assertTrue(waitUntil { it.viewModel!!.saveFullKeyboard.value != null })
                switch.isChecked = full
                assertTrue(waitUntil { store.getIsFullKeyboard() == full })
            }
        }
        var login = login()
        keyboard(login, true)
        assertEquals(InputType.TYPE_CLASS_TEXT, idField(login))
        login = relaunch()
        click(login, R.id.settingsButton)
        // After a cold start the switch still shows on, so the choice was persisted.
        settings(login) { assertTrue(it.findViewById<SwitchCompat>(R.id.keyboardSwitch)!!.isChecked) }
        keyboard(login, false)
        assertEquals(InputType.TYPE_CLASS_NUMBER, idField(login))
    }

    private fun settingsTab(main: Activity): SettingsFragment {
        tab(main, MainActivity.BottomTabs.SETTINGS)
        // The tab click does not put SettingsFragment into mainFl at once, so the test waits for
        // it.
        assertTrue(waitUntil { (main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.mainFl) is SettingsFragment })
        return (main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.mainFl) as SettingsFragment
    }

    @Test
    fun j5LogOutAfterConfirmation() {
        start()
        // startLoggedIn gives Main with a session; the token and API key are noted before logging
        // out.
        val main = AppDriver.startLoggedIn(backend)
        val token = store.getAuthResponse().accessToken
        val apiKey = store.getAPIKey()
        settingsTab(main)
        click(main, R.id.logoutTv)
        assertTrue(shows(main, R.string.ARE_YOU_SURE_YOU_WANT_TO_LOG_OUT))
        dialogButton(main, R.id.buttonStartACTV)
        next(LoginActivity::class)
        // Logout clears only the token: the server url and API key stay, and the server now
        // answers the old token with 401.
        assertNull(store.getAuthResponse().accessToken)
        assertEquals(backend.url(), store.getSettingsUrl())
        assertEquals(apiKey, store.getAPIKey())
        assertEquals(401, status("wound/api/v1/settings", token))
    }

    @Test
    fun j5CancelOrFailedLogoutKeepsSession() {
        start()
        val main = AppDriver.startLoggedIn(backend)
        val token = store.getAuthResponse().accessToken
        settingsTab(main)
        click(main, R.id.logoutTv)
        assertTrue(shows(main, R.string.ARE_YOU_SURE_YOU_WANT_TO_LOG_OUT))
        // buttonEndACTV cancels. Stopping the server next makes the confirmed logout fail, and
        // then Login must not open and the token must stay.
        dialogButton(main, R.id.buttonEndACTV)
        assertTrue(waitUntil { dialog(main) == null })
        backend.stop()
        click(main, R.id.logoutTv)
        assertTrue(shows(main, R.string.ARE_YOU_SURE_YOU_WANT_TO_LOG_OUT))
        dialogButton(main, R.id.buttonStartACTV)
        assertNull(started(LoginActivity::class, 3))
        assertEquals(token, store.getAuthResponse().accessToken)
    }

    @Test
    fun j6AutoLogoutAfterServerTimeInBackground() {
        // Puts autoLogoutTime 1 into the seed's server settings; the test then waits until the app
        // has stored that value.
        start { it["settings"].asJsonObject["server"].asJsonObject.addProperty("autoLogoutTime", 1) }
        val login = login()
        type(login, R.id.loginEt, "nurse")
        type(login, R.id.passwordEt, "nurse1")
        click(login, R.id.signInBtn)
        // A controller is needed to move Main through pause, stop, restart and resume.
        val main = Robolectric.buildActivity(MainActivity::class.java, started(MainActivity::class)).setup()
        assertTrue(waitUntil { store.getServerSettings().server?.autoLogoutTime == 1L })
        val token = store.getAuthResponse().accessToken
        main.pause().stop()
        // 0.6 s in the background stays under the limit of 1, so no Login follows; after 1.3 s the
        // return opens Login, the token is cleared and the server refuses the old one.
        Thread.sleep(600)
        main.restart().resume()
        assertNull(started(LoginActivity::class, 1))
        main.pause().stop()
        Thread.sleep(1300)
        main.restart().resume()
        next(LoginActivity::class)
        assertNull(store.getAuthResponse().accessToken)
        assertEquals(401, status("wound/api/v1/settings", token))
    }

    @Test
    fun j6RefusedTokenRefreshLogsOut() {
        start()
        val main = AppDriver.startLoggedIn(backend)
        val token = store.getAuthResponse().accessToken
        status("wound/api/v1/logout?access_token=$token", null)
        tab(main, MainActivity.BottomTabs.TODO)
        next(LoginActivity::class)
        assertNull(store.getAuthResponse().accessToken)
    }

    @Test
    fun j6ExpiredTokenIsRefreshedAndTheCallRetried() {
        System.setProperty("backend.tokenSeconds", "1")
        start()
        val main = AppDriver.startLoggedIn(backend)
        val token = store.getAuthResponse().accessToken
        Thread.sleep(1200)
        tab(main, MainActivity.BottomTabs.TODO)
        assertTrue(waitUntil { store.getAuthResponse().accessToken.let { it != null && it != token } })
        assertNull(started(LoginActivity::class, 2))
    }
}
