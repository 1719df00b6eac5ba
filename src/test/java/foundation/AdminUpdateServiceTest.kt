/*
 * Starts the test server on the port of the app's CI API URL, so the clients built by the app's
 * Koin setup reach it. The test then signs in through the app's AuthInteractor and loads the fleet
 * page before binding AdminUpdateService. firstOf collects a service flow on an IO scope while the
 * test thread keeps the Robolectric main looper running. tearDown cancels that scope, stops the
 * server and stops Koin.
 */
package foundation

import android.content.Intent
import android.os.Looper
import app.fleet.data.FleetSelectionRepository
import app.state.Resource2
import auth.AuthInteractor
import auth.AuthResult
import auth.Credentials
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.data.service.AdminUpdateService
import java.net.URI
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.FleetServer
import summary.CompoundFleetedVehicle

/**
 * The admin's background sync. After the admin signs in through the app's auth interactor
 * and the admin home's fleet selection picks the fleet, the bound AdminUpdateService follows the
 * selected fleet and streams its vehicles with their drivers, and one driver's overview, from the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AdminUpdateServiceTest {
    /**
     * Shared by firstOf's collectors; cancelling it in tearDown ends any collection that is still
     * waiting.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        FleetServer.start("stubs/server/seed.json", URI.create(app.getString(R.string.api_url_ci)).port)
    }

    @After
    fun tearDown() {
        scope.cancel()
        FleetServer.stop()
        stopKoin()
    }

    /** The first value of [flow], collected off the main thread while the main looper runs. */
    private fun <T : Any> firstOf(flow: Flow<T?>): T {
        // Holds the collection's Result, and stays null until the flow yields a non-null value or
        // throws.
        val result = AtomicReference<Any>()
        // runCatching also stores an exception, so a failing flow fails the test with its own
        // error instead of timing out.
        scope.launch { result.set(runCatching { flow.filterNotNull().first() }) }
        // 400 rounds of about 25 ms each give roughly 10 seconds before error is thrown.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            @Suppress("UNCHECKED_CAST")
            (result.get() as Result<T>?)?.let { return it.getOrThrow() }
            Thread.sleep(25)
        }
        error("no value in time")
    }

    private fun signedInService(): AdminUpdateService {
        val koin = GlobalContext.get()
        // The order matters: first sign in, then loadFleetPage(true), so a fleet is selected
        // before the service is created to follow it.
        runBlocking {
            assertTrue(koin.get<AuthInteractor>().signIn(Credentials.LoginCredentials("admin@fleet.test", "Admin123!")) is AuthResult.AuthSuccess)
            assertTrue(koin.get<FleetSelectionRepository>().loadFleetPage(true) is Resource2.Success)
        }
        // Only create() runs; the service is reached through its binder and is not started.
        val controller = Robolectric.buildService(AdminUpdateService::class.java).create()
        return (controller.get().onBind(Intent()) as AdminUpdateService.Binder).service
    }

    @Test
    fun boundServiceStreamsTheSelectedFleetsVehiclesWithTheirDrivers() {
        val service = signedInService()

        // Keyed by vehicle id: fv-1 has driver-1 assigned and fv-2 has no driver.
        val vehicles = firstOf(service.compoundVehiclesFlow()).associateBy { it.vehicle.id }
        assertEquals(setOf("fv-1", "fv-2", "fv-3"), vehicles.keys)
        val van = vehicles.getValue("fv-1") as CompoundFleetedVehicle.AssignedVehicleSummary
        assertEquals("driver-1", van.driver.driverId)
        assertTrue(vehicles.getValue("fv-2") is CompoundFleetedVehicle.WithoutDriver)

        // driverFlow takes the driver id first, then the fleet id.
        val overview = firstOf(service.driverFlow("driver-1", "fleet-1"))
        assertEquals("Dana Driver", overview.driversName)
        assertTrue(overview.hasAssignedVehicles)
        assertEquals("Van 1", overview.vehicleTitle)
        // The overview holds display strings, so these checks pin the formatting as well as the
        // data.
        assertEquals("42 hours", overview.distance)
        assertEquals("California D1234567", overview.drivingLicense)
    }
}
