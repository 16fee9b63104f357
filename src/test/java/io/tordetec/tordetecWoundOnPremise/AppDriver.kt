package io.tordetec.tordetecWoundOnPremise

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Drives the app as a user does, under Robolectric: the application and object graph from the manifest,
 * screens started by the app itself, and the backend stand-in on a free loopback port.
 */
object AppDriver {

    val app: Application get() = RuntimeEnvironment.getApplication()

    fun startBackend(): BackendServer = BackendServer.start(0, null)

    /** Runs the main looper, letting background work finish, until [done] holds; false after [seconds]. */
    fun waitUntil(seconds: Long = 10, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Waits until every one of [values] is there and stays the same object for about 2 s: for loads that overwrite what a user does while they run. */
    fun waitUntilSettled(seconds: Long = 20, values: () -> List<Any?>): Boolean {
        var last: List<Any?> = emptyList()
        var same = 0
        return waitUntil(seconds) {
            val now = values()
            (now.all { it != null } && now.size == last.size && now.indices.all { now[it] === last[it] }).also { if (it) same++ else { last = now; same = 0 } } && same >= 30
        }
    }

    /** The next screen the app starts, created and shown; null if it starts none within [seconds]. */
    fun nextScreen(seconds: Long = 20): Activity? {
        var intent: Intent? = null
        waitUntil(seconds) { shadowOf(app).nextStartedActivity.also { intent = it } != null }
        return intent?.let { launch(it) }
    }

    /** The start for result that [caller] made last; the application's queue holds the same start, which is taken too. */
    fun startedForResult(caller: Activity): ShadowActivity.IntentForResult =
        shadowOf(caller).nextStartedActivityForResult.also { shadowOf(app).nextStartedActivity }

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** The launcher screen the manifest declares, on a device that has an ANDROID_ID as real ones do. */
    fun launcher(): Activity {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        return launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id)!!.setText(text)

    fun click(activity: Activity, id: Int) = activity.findViewById<View>(id)!!.performClick()

    /** From the Login screen: opens General settings, enters [url] and leaves, as a user does; returns the result code. */
    fun setServerUrl(login: Activity, url: String): Int {
        click(login, R.id.settingsButton)
        val started = startedForResult(login)
        val settings = launch(started.intent)
        // the stored URL is loaded before a save can compare against it
        waitUntil { (settings as io.tordetec.tordetecWoundOnPremise.ui.screen.generalsetttings.GeneralSettingsActivity).viewModel?.getServerUrl?.value != null }
        type(settings, R.id.urlACET, url)
        settings.onBackPressed()
        waitUntil { settings.isFinishing }
        val result = shadowOf(settings).resultCode
        shadowOf(login).receiveResult(started.intent, result, null)
        return result
    }

    /** From the Login screen: enters the user name and password and signs in; returns the next screen (Main), or null. */
    fun logIn(login: Activity, user: String, password: String): Activity? {
        type(login, R.id.loginEt, user)
        type(login, R.id.passwordEt, password)
        click(login, R.id.signInBtn)
        return nextScreen()
    }

    /** A call to [backend] at [path] (below its URL) as [user] with a session of its own, as another device makes it; the body. */
    fun api(backend: BackendServer, method: String, path: String, body: String? = null, user: String = "nurse"): String {
        fun call(p: String, m: String, token: String?, b: String?): String {
            val c = URL(backend.url() + p).openConnection() as HttpURLConnection
            c.requestMethod = m
            token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
            val type = if (token == null) "application/x-www-form-urlencoded" else "application/json"
            b?.let { c.doOutput = true; c.setRequestProperty("Content-Type", type); c.outputStream.use { o -> o.write(it.toByteArray()) } }
            return c.inputStream.use { it.readBytes().decodeToString() }
        }
        val login = call("wound/api/v1/auth", "POST", null, "grant_type=password&username=$user&password=${user}1")
        return call(path, method, JsonParser.parseString(login).asJsonObject["access_token"].asString, body)
    }

    /** Launcher → Splash → Login, server URL set to [backend], logged in as [user]: the Main screen. */
    fun startLoggedIn(backend: BackendServer, user: String = "nurse", password: String = "nurse1"): Activity {
        launcher()
        val login = nextScreen()!!
        setServerUrl(login, backend.url())
        return logIn(login, user, password)!!
    }
}
