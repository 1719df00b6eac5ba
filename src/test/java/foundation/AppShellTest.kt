package foundation

import android.app.Activity
import android.widget.TextView
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.StartApp
import java.io.File
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import server.FleetServer

/**
 * The app shell: the launcher signs a user in and the token's fleetrole picks the side of the
 * app. SuperAdmin is treated as Admin; any other role is refused on the sign-in screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppShellTest {
    @After
    fun tearDown() = FleetServer.stop()

    /** The default seed with the seed admin's fleetrole replaced by [role], then a sign-in as that admin. */
    private fun signInAs(role: String): Pair<Activity, String?> {
        val seed = File("stubs/server/seed.json").readText()
            .replace("\"password\": \"Admin123!\", \"fleetrole\": \"Admin\"", "\"password\": \"Admin123!\", \"fleetrole\": \"$role\"")
        val app = RuntimeEnvironment.getApplication()
        FleetServer.start(seed, URI.create(app.getString(R.string.api_url_ci)).port)
        val signIn = StartApp.launch().get()
        return signIn to StartApp.signIn(signIn, "admin@fleet.test", "Admin123!")?.component?.className
    }

    @Test
    fun superAdminOpensTheAdminSide() {
        assertEquals("io.moj.mobile.android.fleet.feature.admin.AdminActivity", signInAs("SuperAdmin").second)
    }

    @Test
    fun anUnknownRoleIsRefusedOnTheSignInScreen() {
        val (signIn, next) = signInAs("Dispatcher")
        assertNull(next)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog != null && dialog.isShowing)
        val message = signIn.getString(R.string.dialog_message_error_unknown_user_role, "Dispatcher")
        assertEquals(message, dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
    }
}
