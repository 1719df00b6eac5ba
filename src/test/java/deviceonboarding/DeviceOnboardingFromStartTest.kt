/*
 * Runs the app under Robolectric from the admin's sign-in through the device onboarding flow, one
 * screen at a time. Helpers chain: openFlow navigates into the flow's graph, toInstallStep picks
 * tracker 860000000000004 and passes its assembly step, and toVehicleSetup passes the install
 * step. Tests then check which fragment is shown, what the screen reads and, after onboarding, the
 * tracker's record on the server. Each test starts its own server and the @After stops it.
 */
package deviceonboarding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.navigation.directions.ActionAdminToOnboardingDeviceClearStack
import interactor.OnboardingInteractor
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.StartApp
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.calverel.CalverelSetupFragment
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.edit.EditVehicleFragment
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.instructions.InstallInstructionsFragment
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.selectDevice.SelectDeviceFragment
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup.FinishSetupFragment
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup.SetupVehicleFragment
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.troubleshooting.TroubleshootingStepsFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.FleetServer
import testserver.FromStart

/**
 * Device onboarding from the app's start: the seed's admin opens the flow from
 * the drawer and installs the seed's new tracker (dev-4, IMEI 860000000000004, "Pickup 4").
 */
@RunWith(RobolectricTestRunner::class)
class DeviceOnboardingFromStartTest {
    @Before
    fun setUp() = FromStart.startServer()

    @After
    fun tearDown() = FleetServer.stop()

    /** The admin home's route into the flow (the drawer item opens the same graph). */
    private fun openFlow(): FragmentActivity = FromStart.signIn("admin@fleet.test", "Admin123!").also {
        // Navigates straight to the flow with the clear-stack action instead of tapping the drawer
        // item.
        FromStart.nav(it).navigate(ActionAdminToOnboardingDeviceClearStack())
        FromStart.idle(2_000)
    }

    private fun click(activity: FragmentActivity, id: Int) {
        // Clicks within the currently shown fragment's view. The non-null assertion fails the test
        // if that fragment has no view with the id.
        FromStart.shown(activity).requireView().findViewById<View>(id)!!.performClick()
        FromStart.idle(2_000)
    }

    private fun screen(activity: FragmentActivity) = StartApp.screenLines(activity).toString()

    /** The tracker picked from the list, its assembly step done. */
    private fun toInstallStep(): FragmentActivity = openFlow().also {
        FromStart.tap(it, "860000000000004")
        click(it, R.id.onb_next_button)
    }

    /** The install step done, the detection finds the tracker reporting its vehicle. */
    private fun toVehicleSetup(): FragmentActivity = toInstallStep().also { click(it, R.id.actionButton) }

    @Test
    fun flowOpensOnTheDeviceList() {
        val admin = openFlow()
        assertTrue(FromStart.shown(admin) is SelectDeviceFragment)
    }

    @Test
    fun exitSetupFromTheDrawersFlowReturnsToTheHome() {
        // Enters the activation screen from the admin home, so that "Exit setup" has the home to
        // return to.
        val admin = FromStart.adminHome().also { FromStart.nav(it).navigate(R.id.nmd_activation_place); FromStart.idle(2_000) }
        click(admin, R.id.logo_image)
        FromStart.tap(admin, "Exit setup")
        assertEquals(screen(admin), R.id.home, FromStart.nav(admin).currentDestination?.id)
    }

    @Test
    fun listShowsTheTrackerInNoFleet() {
        val admin = openFlow()
        assertTrue(screen(admin), FromStart.shows(admin, "860000000000004"))
    }

    @Test
    fun assembleThenInstallSteps() {
        val admin = toInstallStep()
        assertTrue(FromStart.shown(admin) is InstallInstructionsFragment)
        assertTrue(screen(admin), FromStart.shows(admin, "Plug the device into the port."))
    }

    @Test
    fun detectedTrackerGoesOnToItsVehicleWithTheVin() {
        val admin = toVehicleSetup()
        assertTrue(FromStart.shown(admin) is SetupVehicleFragment)
        assertTrue(screen(admin), FromStart.shows(admin, "VIN: 1FTFW1E50PFA00004") && FromStart.shows(admin, "Pickup 4"))
        // The fleet menu names the fleet the tracker joins (not the tracker's IMEI).
        val fleetName = FromStart.shown(admin).requireView().requireViewById<TextView>(R.id.onb_setup_fleet_name)
        // The text is the name of the fleet the tracker joins.
        assertEquals("Harbour Deliveries", fleetName.text.toString())
    }

    @Test
    fun helpIconOpensTheTroubleshootingSteps() {
        val admin = toInstallStep()
        click(admin, R.id.logo_image)
        assertTrue(FromStart.shown(admin) is TroubleshootingStepsFragment)
        assertTrue(screen(admin), FromStart.shows(admin, "The device with IMEI 860000000000004 has not reported yet."))
    }

    @Test
    fun letsGoOnboardsTheTrackerIntoTheFleet() {
        val admin = toVehicleSetup()
        FromStart.tap(admin, "Let's go", 3_000)
        assertTrue(screen(admin), FromStart.shown(admin) is FinishSetupFragment)
        val tracker = FleetServer.records("mojios").single { it.get("id").asString == "dev-4" }
        // fleetIds is compared as its JSON text, so the tracker must belong to fleet-1 and to no
        // other fleet.
        assertEquals("[\"fleet-1\"]", tracker.get("fleetIds").toString())
    }

    @Test
    fun editDetailsRenamesTheVehicleButNotWithABlankName() {
        val admin = toVehicleSetup()
        FromStart.tap(admin, "Edit details")
        assertTrue(screen(admin), FromStart.shown(admin) is EditVehicleFragment)
        val edit = FromStart.shown(admin).requireView()
        edit.requireViewById<EditText>(R.id.firstInput).setText("")
        edit.requireViewById<EditText>(R.id.secondInput).setText("1200")
        FromStart.idle(500)
        // With the name blank, Save stays disabled even though the second field is filled.
        assertFalse(edit.requireViewById<View>(R.id.saveButton).isEnabled)
        edit.requireViewById<EditText>(R.id.firstInput).setText("Pickup Four")
        FromStart.idle(500)
        FromStart.tap(admin, "Save")
        assertTrue(screen(admin), FromStart.shown(admin) is SetupVehicleFragment && FromStart.shows(admin, "Pickup Four"))
    }

    @Test
    fun dashcamSetupOffersItsLiveViewAndExitReturnsToTheHome() {
        val admin = openFlow()
        // This serial is a dashcam, so "Let's go" leads to the dashcam setup screen instead of the
        // finish screen.
        FromStart.tap(admin, "860000000000005")
        click(admin, R.id.onb_next_button)
        click(admin, R.id.actionButton)
        FromStart.tap(admin, "Let's go", 3_000)
        assertTrue(screen(admin), FromStart.shown(admin) is CalverelSetupFragment)
        assertTrue(screen(admin), FromStart.shows(admin, "Start live view") && FromStart.shows(admin, "Box truck 5"))
        // Leaving asks first; "Exit" goes back to the admin home, which offers the web features.
        click(admin, R.id.logo_image)
        FromStart.tap(admin, "Exit")
        // getBackStackEntry throws if home is not on the back stack, so this call is itself the
        // check.
        FromStart.nav(admin).getBackStackEntry(R.id.home)
        assertTrue(screen(admin), FromStart.shows(admin, "More features on the web"))
    }

    @Test
    fun finishShowsTheVehicleAndDoneEndsTheFlow() {
        val admin = toVehicleSetup()
        FromStart.tap(admin, "Let's go", 3_000)
        assertTrue(screen(admin), FromStart.shows(admin, "Pickup 4 is ready"))
        FromStart.tap(admin, "Done")
        assertTrue(admin.isFinishing)
    }

    @Test
    fun webFeaturesDialogOnceADashcamSetupBegan() {
        val signedIn = FromStart.signIn("admin@fleet.test", "Admin123!")
        // The step the dashcam's setup takes before its screen (that screen is not in the build yet).
        runBlocking { GlobalContext.get().get<OnboardingInteractor>().prepareCalverel() }
        // The admin opens the app again: its home asks whether the dialog is due.
        val admin = Robolectric.buildActivity(signedIn.javaClass, signedIn.intent).setup().get()
        FromStart.idle(5_000)
        assertTrue(screen(admin), FromStart.shows(admin, "More features on the web"))
    }
}
