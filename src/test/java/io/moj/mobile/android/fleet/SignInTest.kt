/*
 * Signs the seeded admin and driver users in from the launcher's sign-in screen and checks which
 * activity each reaches. Each test launches the app through StartApp, types the credentials and
 * reads the started activity's class name. A wrong password must start nothing and show the
 * invalid-login error text.
 */
package io.moj.mobile.android.fleet

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.FleetServer
import java.net.URI

/** From the launcher's sign-in screen, the seeded users sign in against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @Before
    fun startServer() {
        val app = RuntimeEnvironment.getApplication()
        FleetServer.start("stubs/server/seed.json", URI.create(app.getString(R.string.api_url_ci)).port)
    }

    @After
    fun stop() {
        // Clears Koin after each test, so the next launch can start it again.
        stopKoin()
        FleetServer.stop()
    }

    /**
     * Pairs the sign-in activity with the class name of the activity it started; the name is null
     * when none starts within signIn's settle time.
     */
    private fun signIn(login: String, password: String) =
        StartApp.launch().get().let { it to StartApp.signIn(it, login, password)?.component?.className }

    @Test
    fun adminSignsInToAdminHome() {
        val (signIn, next) = signIn("admin@fleet.test", "Admin123!")
        assertEquals("io.moj.mobile.android.fleet.feature.admin.AdminActivity", next)
        // isFinishing shows the sign-in screen closes itself after starting the home screen.
        assertTrue(signIn.isFinishing)
    }

    @Test
    fun driverSignsInToDriverHome() {
        val (signIn, next) = signIn("driver@fleet.test", "Driver123!")
        assertEquals("io.moj.mobile.android.fleet.feature.driver.DriverActivity", next)
        assertTrue(signIn.isFinishing)
    }

    @Test
    fun wrongPasswordStaysOnSignInWithTheError() {
        val (signIn, next) = signIn("admin@fleet.test", "wrong-password")
        assertEquals(null, next)
        // The server refuses the password grant with 400, which the app reports as an invalid login of the kind typed.
        val screen = StartApp.screenLines(signIn)
        assertTrue(screen.toString(), screen.contains("text: ${signIn.getString(R.string.login_error_invalid_email_message)}"))
    }
}
