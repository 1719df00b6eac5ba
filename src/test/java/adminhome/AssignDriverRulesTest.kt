/*
 * Drives LorleViaDriverVM with a hand-written VehicleService that records which fleet's drivers
 * are asked for and every assignment made. Koin supplies only the application context and a
 * ResourceTextSource, and the view model's io work runs on an unconfined dispatcher, so draining
 * the main looper with settle() finishes each load or assignment. The first test follows a
 * successful assignment to the back navigation; the second sets a failing result before creating
 * the view model and checks the message, the row's checked flag and that no back navigation
 * happened.
 */
package adminhome

import android.content.Context
import android.os.Looper
import app.eldavex.FleetedDriver
import app.navigation.NavAction
import app.resources.ResourceTextProvider
import app.resources.ResourceTextSource
import app.state.Resource2
import app.vehicle.VehicleService
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.assignDriver.LorleViaDriverParams
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.assignDriver.LorleViaDriverVM
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import lorlevia.LorleViaDriverItemModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Assigning a driver to a vehicle: the sheet lists the drivers of the vehicle's fleet and
 * assigns the tapped one to that fleet's vehicle; a failed assignment unflags the row and says why.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AssignDriverRulesTest {

    private val fleetDrivers = listOf(driver("driver-2", "Dana", "Lee"))
    /**
     * Each fleet id passed to getDrivers, in call order.
     */
    private val requestedFleets = ArrayList<String>()
    /**
     * Each assignment as (fleet, driver, vehicle), so a swapped argument shows in the comparison.
     */
    private val assignments = ArrayList<Triple<String, String, String>>()
    /**
     * The result every assignment returns; tests change it before creating the view model.
     */
    private var assignResult: Resource2<Unit> = Resource2.Success(Unit)

    private val service = object : VehicleService {
        override suspend fun getDrivers(fleetId: String): Resource2<List<FleetedDriver>> {
            requestedFleets += fleetId
            // Only fleet-1 has drivers, so asking for any other fleet gives no rows and single()
            // in the tests fails.
            return Resource2.Success(if (fleetId == "fleet-1") fleetDrivers else emptyList())
        }

        override suspend fun assignDriver(fleetId: String, driverId: String, vehicleId: String): Resource2<Unit> {
            assignments += Triple(fleetId, driverId, vehicleId)
            return assignResult
        }
    }

    private val dispatchers = object : CoroutineContextProvider {
        // Unconfined runs io work at once on the calling thread, so no background thread needs
        // waiting for.
        override fun io() = Dispatchers.Unconfined
    }

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Stops any Koin left running first, since startKoin throws when one is already started.
        stopKoin()
        startKoin {
            modules(module {
                single<Context> { app }
                single<ResourceTextSource> { ResourceTextProvider(app) }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    /**
     * Ten passes over the main looper, enough for tasks that post further tasks.
     */
    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle() }

    private fun rows(vm: LorleViaDriverVM): List<LorleViaDriverItemModel> {
        settle()
        // Keeps only driver rows; any other item kinds in the list are dropped.
        return vm.availableDrivers.value.filterIsInstance<LorleViaDriverItemModel>()
    }

    @Test
    fun driversComeFromTheVehiclesFleetAndTheTappedOneIsAssignedToThatVehicle() {
        val vm = LorleViaDriverVM(dispatchers, LorleViaDriverParams("fleet-1", "fv-2"), service)
        val dana = rows(vm).single()
        assertEquals(listOf("fleet-1"), requestedFleets)
        // The display name joins first and last name with a space.
        assertEquals("Dana Lee", dana.displayName)

        vm.assignDriver(dana)
        settle()
        assertEquals(listOf(Triple("fleet-1", "driver-2", "fv-2")), assignments)
        assertTrue(vm.navigationEvents.value is NavAction.Back)
    }

    @Test
    fun aFailedAssignmentUnflagsTheDriverAndSaysWhy() = runBlocking {
        assignResult = Resource2.Failure(IOException("no network"))
        val vm = LorleViaDriverVM(dispatchers, LorleViaDriverParams("fleet-1", "fv-2"), service)
        val dana = rows(vm).single()
        // Subscribed before the assignment, unconfined so collection starts at once, so the
        // message can't be missed; after 5 s it throws instead of hanging.
        val message = async(Dispatchers.Unconfined) { withTimeout(5_000) { vm.messageEvents.first() } }

        vm.assignDriver(dana)
        settle()
        assertTrue(message.await().isNotBlank())
        // The rows are read again after the failure, so the unchecked state comes from the updated
        // list.
        assertFalse(rows(vm).single().checked)
        assertTrue(vm.navigationEvents.value !is NavAction.Back)
    }

    private fun driver(id: String, first: String, last: String) =
        FleetedDriver(id, null, null, null, null, first, listOf("fleet-1"), last, null, null, null, null, null, null, "Accepted")
}
