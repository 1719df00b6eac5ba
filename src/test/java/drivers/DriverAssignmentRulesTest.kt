/*
 * Checks the driver-side repository directly, with no screens, against the test server: which
 * vehicles count as free, giving back a vehicle and taking another, and refusing a vehicle from
 * another fleet. @Before starts the server, signs in as the seed's driver and resolves the
 * repository from Koin for driver-1 of fleet-1. Each test then calls the repository and confirms
 * the result by reading the driver's profile through the API with myProfile.
 */
package drivers

import app.state.ErrorResult
import app.state.LoadState
import app.selectvehicle.SelectVehicleVO
import data.calravio.repository.CalraVioRepository
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.FleetServer
import testserver.FromStart
import testserver.TestServer

/**
 * The rules the driver's overview and vehicle picker rest on: the driver-side
 * details interactor as driverDetailsSharedModule builds it for a driver's bootstrap options,
 * signed in as the seed's driver against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DriverAssignmentRulesTest {
    /**
     * Trailing slashes are trimmed so that "$url/fleets/..." contains a single slash.
     */
    private val url get() = RuntimeEnvironment.getApplication().getString(R.string.api_url_ci).trimEnd('/')
    private lateinit var interactor: CalraVioRepository

    @Before
    fun signIn() {
        // The server must be running before the sign-in, and the sign-in must come before Koin is
        // asked for the repository.
        FromStart.startServer()
        FromStart.driverHome()
        val options = DriverDetailsBootstrapOptions.DriverBootstrapOptions("fleet-1", "driver-1")
        // Koin builds the repository with the bootstrap options as its parameter, so it acts for
        // driver-1 of fleet-1.
        interactor = GlobalContext.get().get { parametersOf(options) }
    }

    @After
    fun stopServer() = FleetServer.stop()

    @Test
    fun freeVehiclesAreTheFleetsVehiclesWithoutADriver() = runBlocking {
        // If the result is anything other than Success, the cast throws and the test fails.
        val free = interactor.getAvailableVehicles() as LoadState.Success<List<SelectVehicleVO>>
        // The ids are sorted so that the check does not depend on the server's order; fv-1 is
        // absent because driver-1 holds it.
        assertEquals(listOf("fv-2", "fv-3"), free.value.map { it.fleetedVehicleId }.sorted())
    }

    @Test
    fun givingBackThenTakingAFreeVehicleMovesTheAssignment() = runBlocking {
        // ErrorResult.Dismissed is the result these calls give when they succeed.
        assertEquals(ErrorResult.Dismissed, interactor.unAssignVehicle())
        // After the unassignment, a null field and a missing field both count as having no
        // vehicle.
        assertTrue(myProfile().isNull("currentFleetVehicle") || !myProfile().has("currentFleetVehicle"))

        assertEquals(ErrorResult.Dismissed, interactor.assignVehicle("fv-3"))
        assertEquals("fv-3", myProfile().getString("currentFleetVehicle"))
    }

    @Test
    fun takingAVehicleOfAnotherFleetIsRefusedAsANetworkError() = runBlocking {
        // fv-9 is expected to be refused, with the cause a NetworkException, and the driver's
        // current vehicle must stay fv-1.
        val result = interactor.assignVehicle("fv-9")
        assertTrue(result.toString(), result is ErrorResult.Error && result.cause is NetworkException)
        assertEquals("fv-1", myProfile().getString("currentFleetVehicle"))
    }

    /**
     * A fresh client signs in as the driver for every read, so the result shows what the server
     * holds now.
     */
    private fun myProfile(): JSONObject {
        val http = TestServer.signedInHttp(url, "driver@fleet.test", "Driver123!")
        return http.newCall(Request.Builder().url("$url/fleets/drivers/me").build()).execute()
            .use { JSONObject(it.body!!.string()) }
    }
}
