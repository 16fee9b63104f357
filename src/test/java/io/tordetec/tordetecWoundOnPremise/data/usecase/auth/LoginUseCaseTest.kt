/*
 * Runs the login use case against a fresh local backend that setUp starts before each test and
 * tearDown stops afterwards, so no session carries over between tests. The calls go through the
 * repositories an AppGraph builds on that server, and the test then checks what was stored. Both
 * helpers block on the first value of a use case's stream, so a refused call surfaces as a thrown
 * exception.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.auth

import android.app.Application
import backend.BackendServer
import io.tordetec.tordetecWoundOnPremise.data.AppGraph
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetAccessTokenUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

// Logging in with user name and password (J1).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginUseCaseTest {

    private lateinit var server: BackendServer
    private lateinit var graph: AppGraph

    @Before
    fun setUp() {
        server = BackendServer.start(0, null)
        graph = AppGraph(server)
    }

    @After
    fun tearDown() = server.stop()

    private fun login(user: String, password: String) =
        LoginUseCase(graph.authRepo).execute(LoginUseCase.Params.forRegularLogin(user, password), null).blockingFirst()

    private fun savedToken() =
        GetAccessTokenUseCase(graph.authRepo).execute(GetAccessTokenUseCase.Params.forGetToken(), null).blockingFirst()

    @Test
    fun loginStoresTheSession() {
        val response = login("nurse", "nurse1")
        assertEquals(response.accessToken, savedToken())
        assertEquals("nurse", graph.sharedMemory.getAuthResponse().user?.username)
        assertTrue(graph.sharedMemory.getAPIKey().isNotEmpty())
        assertTrue(graph.sharedMemory.getWoundTypes().isNotEmpty())
    }

    @Test
    fun wrongPasswordIsRefused() {
        // runCatching turns the thrown HttpException into a value, so the test can check its 401
        // code and then that the failed attempt left the saved token at the empty value the token
        // use case returns.
        val error = runCatching { login("nurse", "doctor1") }.exceptionOrNull()
        assertEquals(401, (error as HttpException).code())
        assertEquals("", savedToken())
    }
}
