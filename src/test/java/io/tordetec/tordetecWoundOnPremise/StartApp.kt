package io.tordetec.tordetecWoundOnPremise

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app in its host, Robolectric, from the launcher screen, with the backend stand-in running and the
 * server URL set in General settings, logs in as the seeded user nurse, and prints each screen it reaches. Not a test: it asserts nothing.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun run() {
        val backend = AppDriver.startBackend()
        var screen = AppDriver.launcher()
        println("screen: ${screen.javaClass.simpleName}")
        screen = AppDriver.nextScreen() ?: return
        println("screen: ${screen.javaClass.simpleName}")
        AppDriver.setServerUrl(screen, backend.url())
        println("server URL set to ${backend.url()}; screen: ${screen.javaClass.simpleName}")
        screen = AppDriver.logIn(screen, "nurse", "nurse1") ?: return
        println("logged in as nurse; screen: ${screen.javaClass.simpleName}")
        backend.stop()
    }
}
