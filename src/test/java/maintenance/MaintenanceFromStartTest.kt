package maintenance

import android.net.Uri
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.StartApp
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.edit.MaintenanceVehicleDetailsEditFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.FleetServer
import testserver.FromStart

/**
 * Maintenance from the app's start: the admin picks a vehicle under Services and a
 * maintenance link opens one vehicle's maintenance, whose edit button opens its settings
 * and whose receipts open for editing.
 */
@RunWith(RobolectricTestRunner::class)
class MaintenanceFromStartTest {
    @Before
    fun setUp() = FromStart.startServer()

    @After
    fun tearDown() {
        FleetServer.stop()
        stopKoin()
    }

    @Test
    fun maintenanceLinkOpensTheVehiclesMaintenance() {
        val admin = FromStart.adminHome()
        FromStart.nav(admin).navigate(Uri.parse("fleet://maintenance/fleet-1/fv-1?vehicleName=Van%201"))
        FromStart.idle(3_000)
        // The link screen forwards to the vehicle's maintenance once it has loaded the vehicle.
        assertEquals(R.id.maintenance_vehicle_details_dest, FromStart.nav(admin).currentDestination?.id)
    }

    @Test
    fun overviewsEditButtonOpensTheSettingsAndANewNextServiceIsSaved() {
        val admin = FromStart.adminHome()
        FromStart.nav(admin).navigate(Uri.parse("fleet://maintenance/fleet-1/fv-1?vehicleName=Van%201"))
        FromStart.idle(3_000)
        FromStart.tap(admin, "Edit maintenance settings", 3_000)
        assertEquals(R.id.maintenance_vehicle_edit_dest, FromStart.nav(admin).currentDestination?.id)
        assertTrue(StartApp.screenLines(admin).toString(), FromStart.shows(admin, "Van 1"))
        // Changing the next service alone enables Save (its error label starts empty); saving returns to the overview.
        (FromStart.shown(admin) as MaintenanceVehicleDetailsEditFragment).binding.firstEditText.setText("52000")
        FromStart.idle(1_000)
        FromStart.tap(admin, "Save", 3_000)
        assertTrue(StartApp.screenLines(admin).toString(), FromStart.shows(admin, "52,000 mi"))
    }

    @Test
    fun aReceiptOpensForEditingWithItsValuesAndNothingToSave() {
        val admin = FromStart.adminHome()
        FromStart.nav(admin).navigate(Uri.parse("fleet://maintenance/fleet-1/fv-1?vehicleName=Van%201"))
        FromStart.idle(3_000)
        FromStart.tap(admin, "Receipts", 3_000)
        FromStart.tap(admin, "Harbour Auto Care", 3_000)
        // The cost field keeps the receipt's cost (its number input type set after binding must not clear it).
        val lines = StartApp.screenLines(admin)
        assertTrue(lines.toString(), "field: 89.9" in lines && "button: Save (disabled)" in lines)
    }
}
