/*
 * Runs forgot-password and reset-password through RemoteRegistrationRepository against the local
 * test server, then checks which password the driver can sign in with. setUp points a
 * PelrarioClient at the server's environment and wraps it in the repositories. canSignIn asks for
 * a token directly through the same client. The reset token is read from FleetServer's
 * passwordResets record.
 */
package signin

import app.registration.RemoteRegistrationRepository
import testserver.TestServer
import io.moj.java.sdk.Environment
import io.moj.java.sdk.PelrarioClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pelrario.auth.PelrarioAuthRepository
import retrofit2.HttpException
import server.FleetServer

/**
 * Forgot password and reset from the link's token through the app's registration
 * and auth repositories, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PasswordResetFlowTest {
    private lateinit var client: PelrarioClient
    private lateinit var repository: RemoteRegistrationRepository

    @Before
    fun setUp() {
        val url = TestServer.start()
        val environment = TestServer.environment(url)
        // The client is built with the pair id and secret, the same values canSignIn passes.
        client = PelrarioClient.Builder("id", "secret").apply { setEnvironment(environment) }.build()
        repository = RemoteRegistrationRepository(PelrarioAuthRepository(client.h))
    }

    @After
    fun tearDown() = FleetServer.stop()

    /**
     * True only when the token call for the driver with this password gets a 2xx response. execute
     * makes the call synchronously.
     */
    private fun canSignIn(password: String) =
        client.h.token("password", "driver@fleet.test", password, "id", "secret", null, null).execute().isSuccessful

    @Test
    fun forgotThenResetChangesThePassword() = runBlocking {
        repository.forgotPassword("driver@fleet.test")
        // single also checks that the forgot call created exactly one reset.
        val token = FleetServer.records("passwordResets").single().get("token").asString

        val result = repository.resetPassword("NewPass123", "NewPass123", token)

        assertTrue(result.a().isEmpty())
        assertTrue(canSignIn("NewPass123"))
        assertFalse(canSignIn("Driver123!"))
    }

    @Test
    fun resetWithAnUnknownTokenIsRefused() = runBlocking {
        // runCatching keeps the exception so its HTTP status can be checked. The cast to
        // HttpException fails the test on any other kind of error.
        val error = runCatching { repository.resetPassword("NewPass123", "NewPass123", "not-a-token") }.exceptionOrNull()

        assertEquals(400, (error as HttpException).code())
        // A refused reset leaves the old password working.
        assertTrue(canSignIn("Driver123!"))
    }
}
