/*
 * Drives the vehicle edit screen and the colour picker dialog over the admin home activity that
 * FromStart signs in to, with FromStart's server started before each test and FleetServer stopped
 * after it. The edit test navigates straight to the edit destination with the arguments the
 * details container passes. The colour tests either show VehicleSelectColorFragment directly with
 * built arguments or reach it by tapping through the vehicle details. After each step that starts
 * work, idle lets the UI and the requests finish, and results are checked both on screen and in
 * FleetServer's stored records.
 */
package adminhome

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.StartApp
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.ColorPickVO
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.VehicleSelectColorFragment
import nav.ColorItem
import nav.ColorSelectedListener
import nav.VehicleDetailsToEditArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import server.FleetServer
import testserver.FromStart
import testserver.FromStart.idle
import testserver.FromStart.nav

/**
 * Edit vehicle and vehicle colour, opened over the admin home as the vehicle
 * details open them: the edit destination with the container's arguments, the colour dialog with
 * the overview tab's.
 */
@RunWith(RobolectricTestRunner::class)
class VehicleEditFromStartTest {

    @Before
    fun startServer() = FromStart.startServer()

    @After
    fun stopServer() = FleetServer.stop()

    @Test
    fun editingTheLicencePlateSavesItAndATooLongNameKeepsSaveOff() {
        val admin = FromStart.adminHome()
        // The directions are used only for their arguments bundle, and navigate is given the
        // destination id together with that bundle.
        val edit: NavDirections = VehicleDetailsToEditArgs("fleet-1", "fv-1", "Van 1", "veh-1", 0)
        nav(admin).navigate(R.id.vehicle_details_edit_dest, edit.arguments)
        idle(2_000)
        // The view ids are reused ones: the asserted texts show that note_input holds the vehicle
        // name and email_input holds the licence plate.
        val name = admin.requireViewById<EditText>(R.id.note_input)
        val plate = admin.requireViewById<EditText>(R.id.email_input)
        val save = admin.requireViewById<View>(R.id.save_button)
        assertEquals("Van 1", name.text.toString())
        assertEquals("FLT-101", plate.text.toString())
        // With the loaded values untouched, Save is expected to stay disabled.
        assertFalse(save.isEnabled)

        // This name is 41 characters long, which is over the 30-character limit named in the
        // error.
        name.setText("A name much longer than thirty characters")
        idle(300)
        assertTrue(StartApp.screenLines(admin).toString(), FromStart.shows(admin, "at most 30 characters"))
        assertFalse(save.isEnabled)

        // A valid name plus a changed plate makes the form both valid and changed, and only then
        // is Save enabled.
        name.setText("Van 1")
        plate.setText("FLT-909")
        idle(300)
        assertTrue(save.isEnabled)
        save.performClick()
        idle(2_000)
        // A successful save leaves the edit screen and returns to the home destination.
        assertEquals(R.id.home, nav(admin).currentDestination?.id)
        assertEquals("FLT-909", FleetServer.records("vehicles").single { it["id"].asString == "fv-1" }["licensePlate"].asString)
    }

    @Test
    fun pickingAnotherColourAndSavingUpdatesTheVehicle() {
        val admin = FromStart.adminHome()
        val picked = ArrayList<ColorItem>()
        val dialog = VehicleSelectColorFragment().apply {
            // The dialog reads its top offset and the vehicle to update from these two argument
            // keys.
            arguments = bundleOf("extra_top_offset" to 0,
                "update_info" to ColorPickVO("fleet-1", "fv-1", "Ford", "Transit", "2022", "Oxford White", null))
            // The listener records each colour the dialog reports, so the test can check that
            // exactly one report arrives, with the saved colour.
            listener = object : ColorSelectedListener {
                override fun onColorSelected(colorItem: ColorItem) { picked += colorItem }
            }
        }
        dialog.show(admin.supportFragmentManager, "color")
        idle(2_000)
        val view = dialog.requireView()
        // The dialog's views are found by their tags, not by ids.
        val colours = view.findViewWithTag<RecyclerView>("binding_8")
        val save = view.findViewWithTag<View>("binding_11")
        // Two colour rows are expected, and Save stays off until a different row is picked.
        assertEquals(2, colours.childCount)
        assertFalse(save.isEnabled)

        // Picking the second row is expected to show its name in the label tagged binding_12 and
        // to enable Save.
        colours.getChildAt(1).performClick()
        idle(300)
        assertEquals("Race Red", view.findViewWithTag<TextView>("binding_12").text.toString())
        assertTrue(save.isEnabled)
        save.performClick()
        idle(2_000)
        // A single callback arrives, carrying the picked colour's OEM name.
        assertEquals(listOf("Race Red"), picked.map { it.color.oemColor })
        assertEquals("Race Red", FleetServer.records("vehicles").single { it["id"].asString == "fv-1" }["color"].asString)
    }

    @Test
    fun aColourPickedAfterTheVehicleScreenIsRecreatedIsSavedAndShown() {
        // Here the picker is opened the way a user opens it: through the vehicle details, then the
        // colour button, which reads NOT SET.
        FromStart.openVehicle(FromStart.adminHome(), "Van 1")
        FromStart.tap(FromStart.controller.get(), "NOT SET")
        // The activity is recreated (a rotation) with the colour picker open.
        FromStart.controller.recreate()
        idle(2_000)
        val admin = FromStart.controller.get()
        // After recreation, the picker is reached through the window of the latest dialog shown.
        val view = ShadowDialog.getLatestDialog().window!!.decorView
        view.findViewWithTag<RecyclerView>("binding_8").getChildAt(1).performClick()
        idle(300)
        view.findViewWithTag<View>("binding_11").performClick()
        idle(2_000)
        // The saved colour's dialog over the vehicle, whose colour button now names it.
        assertTrue(StartApp.screenLines(admin).toString(), FromStart.shows(admin, "Vehicle colour saved") && FromStart.shows(admin, "Race Red"))
        assertEquals("Race Red", FleetServer.records("vehicles").single { it["id"].asString == "fv-1" }["color"].asString)
    }
}
