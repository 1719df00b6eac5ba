/*
 * Runs DriverFleetRepositoryImpl over a Retrofit DriverApi signed in as the seeded driver. The
 * results are checked through the same API's getMyDriverInfo. Each test starts a fresh server in
 * setUp and stops it in tearDown.
 */
package drivers

import app.drivers.data.DriverFleetRepositoryImpl
import testserver.TestServer
import app.fleet.remote.DriverApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.FleetServer

/**
 * Driver shifts, data layer: the driver's available vehicles, taking one and giving it back,
 * through the app's DriverApi and DriverFleetRepositoryImpl against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShiftDataTest {
    private lateinit var api: DriverApi
    private lateinit var shifts: DriverFleetRepositoryImpl

    @Before
    fun setUp() {
        val url = TestServer.start() + "/"
        val http = TestServer.signedInHttp(url, "driver@fleet.test", "Driver123!")
        api = Retrofit.Builder().baseUrl(url).client(http).addConverterFactory(GsonConverterFactory.create()).build()
            .create(DriverApi::class.java)
        shifts = DriverFleetRepositoryImpl(api)
    }

    @After
    fun tearDown() = FleetServer.stop()

    @Test
    fun driverTakesAnAvailableVehicleAndGivesItBack() = runBlocking {
        // Lists the ids of fleet-1's available vehicles; fv-1 must be absent and at least one must
        // be present, or first() throws.
        val before = shifts.getShifts("fleet-1").data.map { it.id }
        assertTrue("fv-1" !in before)
        val free = before.first()

        // Ending the current shift first clears the driver's vehicle, so the later assignment
        // shows up as a change.
        shifts.deleteShift("fleet-1")
        assertNull(api.getMyDriverInfo().currentFleetVehicle)
        // As DefaultShiftRepository calls it: fleet, the driver sent in the body, the vehicle in the path.
        shifts.addShift("fleet-1", "driver-1", free)
        assertEquals(free, api.getMyDriverInfo().currentFleetVehicle)
        // Once taken, the vehicle drops out of the available list.
        assertTrue(free !in shifts.getShifts("fleet-1").data.map { it.id })
    }

    @Test
    fun anotherFleetsVehiclesAreRefused() = runBlocking {
        val error = runCatching { shifts.getShifts("fleet-2") }.exceptionOrNull()
        // Asking for another fleet's vehicles is refused with 404, which surfaces as
        // HttpException.
        assertTrue(error is HttpException && error.code() == 404)
    }
}
