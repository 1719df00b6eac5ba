package signin

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import fleet.config.remote.ForceUpdateChecker
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.StartApp
import io.moj.mobile.android.fleet.feature.driver.DriverActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.FleetServer
import testserver.FromStart
import java.io.File
import java.time.Duration

/**
 * Sign-up from the start: the invited driver's link opens the sign-up steps (password, profile photo, licence
 * photo, vehicle) and their end screen opens the driver home.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    @Before fun setUp() = SignInApp.startServer("stubs/server/seed-extra.json")
    @After fun tearDown() = SignInApp.stop()

    private lateinit var activity: FragmentActivity

    @Test
    fun invitedDriverSignsUpAndPicksAVehicle() {
        openInviteLink()
        type("New password", "abc")
        type("Confirm password", "abc")
        tap("Continue")
        assertTrue(FromStart.shows(activity, "The password must be 6 to 32 characters long"))

        type("New password", "NewPass123")
        type("Confirm password", "NewPass123")
        tap("Continue")
        tap("Skip this step")
        assertTrue(FromStart.shows(activity, "A photo of your licence is optional."))
        tap("Skip this step")
        assertTrue(FromStart.shows(activity, "No vehicle is assigned to you yet."))

        tap("Choose another vehicle")
        assertTrue(FromStart.shows(activity, "Car 3 2021"))
        tap("Truck 2 2020")
        tap("Next")
        assertEquals("fv-2", FleetServer.records("drivers").first { it.get("id").asString == "driver-2" }.get("currentFleetVehicle").asString)
        assertFalse(FromStart.shows(activity, "You can select your vehicle later."))

        tap("Start")
        assertEquals(DriverActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** With no free vehicle in the fleet, the driver skips the vehicle step; the end screen says it can be picked later. */
    @Test
    fun invitedDriverSkipsTheVehicleWhenNoneIsFree() {
        val seed = JsonParser.parseString(File("stubs/server/seed-extra.json").readText()).asJsonObject
        seed.getAsJsonArray("vehicles").forEach { it.asJsonObject.addProperty("driverId", "driver-1") }
        SignInApp.startServer(seed.toString())
        openInviteLink()
        type("New password", "NewPass123")
        type("Confirm password", "NewPass123")
        tap("Continue")
        tap("Skip this step")
        tap("Skip this step")
        tap("Choose another vehicle")
        assertTrue(FromStart.shows(activity, "No vehicle of your fleet is free."))

        tap("Skip")
        assertTrue(FromStart.shows(activity, "You can select your vehicle later."))
    }

    /** A required update holds the invite link behind one update dialog, however often the app is left and reopened (back from the store too). */
    @Test
    fun requiredUpdateShowsOneDialogAcrossReturns() {
        loadKoinModules(module { factory<ForceUpdateChecker> { object : ForceUpdateChecker { override fun isForceUpdateRequired() = true } } })
        openInviteLink()
        val update = activity.getString(R.string.app_force_update_message)
        fun shown() = ShadowDialog.getShownDialogs().count { it.isShowing && SignInApp.viewWithText(it.window!!.decorView, update) != null }
        assertEquals(1, shown())

        repeat(2) { SignInApp.controller.pause().stop().restart().resume(); settle() }
        assertEquals(1, shown())

        tap("Update")
        SignInApp.controller.pause().stop().restart().resume(); settle()
        assertEquals(1, shown())
    }

    /** Launches the app as the invite e-mail's link does (StartApp's link): Sam Lee's invite in the seed copy. */
    private fun openInviteLink() {
        SignInApp.controller = StartApp.launch(link = "https://fleet.test/onboarding?firstName=Sam&lastName=Lee&phoneNumber=%2B15550100003" +
            "&email=sam.lee@fleet.test&resetToken=invite-sam-1")
        activity = SignInApp.controller.get() as FragmentActivity
    }

    private fun tap(text: String) = FromStart.tap(activity, text, 0).also { settle() }

    private fun type(hint: String, value: String) {
        fun find(view: View): EditText? = when {
            !view.isShown -> null
            view is TextInputLayout && view.hint?.toString() == hint -> view.editText
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        find(activity.window.decorView)!!.setText(value)
        settle()
    }

    /** Runs the looper's clock on, so bindings rebind on their frames, and lets server calls finish. */
    private fun settle() {
        repeat(4) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }
        FromStart.idle(1_500)
    }
}
