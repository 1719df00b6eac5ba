/*
 * Each test gets a fresh DefaultMaintenanceInteractor built in setUp. Setup starts TestServer,
 * gets an access token with a password grant, and builds Retrofit over a client that adds the
 * bearer header to every request. The repository and interactor receive the real maintenance
 * service and fleet APIs, with inline stubs for everything else. Tests call the interactor's
 * suspend methods inside runBlocking and unwrap Resource2.Success, so a Failure result ends the
 * test with a ClassCastException. The last test wraps the interactor to change one returned value
 * and drives the overview view model on the main looper.
 */
package maintenance

import app.fleet.remote.AdminFleetApi
import android.os.Looper
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.feature.maintenance.domain.entity.MaintenanceVehicleEntity
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.overview.MaintenanceVehicleOverviewVM
import io.moj.mobile.android.fleet.library.navigation.params.maintenance.MaintenanceVehicleDetailsParams
import maintenance.MaintenanceInteractor
import org.robolectric.Shadows.shadowOf
import testserver.TestServer
import app.maintenance.entity.MaintenanceCreateReceiptEntity
import app.maintenance.entity.MaintenanceDeleteReceiptEntity
import app.maintenance.entity.MaintenanceEditVehicleEntity
import app.remote.source.AuthApiInteractor
import app.remote.source.VehicleApiInteractor
import app.resources.ResourceTextProvider
import app.state.LoadState
import app.state.Resource2
import app.util.mapping.ForwardMapper
import com.google.gson.Gson
import data.mapping.ThrowableMapper
import io.moj.java.sdk.Environment
import io.moj.java.sdk.model.enums.DistanceUnit
import io.moj.mobile.android.fleet.base.data.common.DistanceEntity
import io.moj.mobile.android.fleet.base.data.common.SortingOrder
import io.moj.mobile.android.fleet.base.data.fleet.Fleet
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import io.moj.mobile.android.fleet.core.remote.CurrencyCode
import io.moj.mobile.android.fleet.feature.maintenance.data.DefaultMaintenanceRepository
import io.moj.mobile.android.fleet.feature.maintenance.data.model.MaintenanceServiceType
import io.moj.mobile.android.fleet.feature.maintenance.domain.DefaultMaintenanceInteractor
import io.moj.mobile.android.fleet.feature.maintenance.domain.entity.MaintenanceCostEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import maintenance.api.MaintenanceServiceApi
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.FleetServer
import sync.ArchiveSyncUseCase
import sync.DriverProfileApiRepository
import sync.FleetRepositoryApi
import sync.VehicleSyncUseCase
import user.UserRole

/**
 * Vehicle maintenance through the app's maintenance interactor and repository, wired
 * as maintenanceModule wires them, against the server stand-in, signed in as the admin. The shared
 * sync layer of the app (vehicle, driver profile and archive use cases) is not in the build yet, so
 * the admin role and the fleet come from the sign-in and the fleet API here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MaintenanceFlowTest {
    /**
     * Assigned in setUp before each test runs.
     */
    private lateinit var interactor: DefaultMaintenanceInteractor

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // Retrofit requires a base URL that ends in "/", and the token URL below is built by
        // appending to it.
        val url = TestServer.start() + "/"
        val form = FormBody.Builder().add("grantType", "password").add("username", "admin@fleet.test").add("password", "Admin123!").build()
        // The token request is a plain form POST made outside Retrofit. The body is read once
        // inside use, which closes the response, and a missing accessToken makes getString throw,
        // failing setup.
        val token = OkHttpClient().newCall(Request.Builder().url(url + "oauth2/token").post(form).build()).execute()
            .use { JSONObject(it.body!!.string()).getString("accessToken") }
        // Every call made through this client carries the admin's token.
        val http = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .build()
        val retrofit = Retrofit.Builder().baseUrl(url).client(http).addConverterFactory(GsonConverterFactory.create()).build()
        val fleets = retrofit.create(AdminFleetApi::class.java)
        // Only the fleet load and the maintenance service API reach the server. getFleetedVehicle
        // returns null, syncFleets and observeFleets return nothing, and the driver-profile stubs
        // throw "admin", so any call to them fails the test.
        val repository = DefaultMaintenanceRepository(
            object : VehicleSyncUseCase { override suspend fun getFleetedVehicle(fleetId: String, fleetVehicleId: String) = null },
            object : FleetRepositoryApi {
                override suspend fun syncFleets(): List<Fleet> = emptyList()
                override fun observeFleets(): Flow<List<Fleet>> = emptyFlow()
                // The fleet is read from the server, which supplies the fleet name checked in the
                // overview test.
                override suspend fun loadFleet(id: String): Fleet = fleets.getFleet(id)
            },
            retrofit.create(MaintenanceServiceApi::class.java),
            object : DriverProfileApiRepository { override suspend fun getDriverProfile() = error("admin") },
            object : ForwardMapper<driver.DriverProfile, profile.DriverProfile> { override fun mapTo(from: driver.DriverProfile) = error("admin") },
        )
        // The unit reads the MEASURING_SYSTEM preference, so the distances the interactor returns
        // follow that setting.
        val units = UserMeasurementUnit(app, ResourceTextProvider(app), AppPreferences.MEASURING_SYSTEM)
        // getFleetedVehicles answers LoadState.Idle, getUserRole always answers UserRoleAdmin, and
        // logout and deleteAttachment do nothing.
        interactor = DefaultMaintenanceInteractor(
            object : VehicleApiInteractor { override suspend fun getFleetedVehicles(fleetId: String) = LoadState.Idle },
            ThrowableMapper(Gson()),
            object : DriverProfileApiRepository { override suspend fun getDriverProfile() = error("admin") },
            TestServer.environment(url),
            app, repository, units,
            object : ArchiveSyncUseCase { override suspend fun deleteAttachment(id: String) = Unit },
            object : AuthApiInteractor { override suspend fun logout() = Unit; override suspend fun getUserRole() = UserRole.UserRoleAdmin },
        )
    }

    @After
    fun tearDown() = FleetServer.stop()

    /**
     * Builds distances in kilometres for edits and receipts, whatever the user's unit is.
     */
    private fun km(value: Float) = DistanceEntity(value, DistanceUnit.KILOMETERS)

    @Test
    fun overviewShowsNextServiceAndSpending() = runBlocking {
        // The vehicle is unwrapped from Success, and any Failure ends the test.
        val vehicle = (interactor.getMaintenanceVehicle("fleet-1", "fv-1") as Resource2.Success).value
        // Distances come in the user's unit (miles by default); in kilometres the next service is due at 51,020.
        assertEquals(51020f, vehicle.nextService!!.let { it.unit.convertTo(DistanceUnit.KILOMETERS).a(it.value) }, 1f)
        // The total is a double and is compared within 0.001.
        assertEquals(702.3, vehicle.totalSpent!!.value, 0.001)
        assertEquals("Harbour Deliveries", vehicle.fleetName)
    }

    @Test
    fun newServiceIntervalMovesTheNextService() = runBlocking {
        val before = (interactor.getMaintenanceVehicle("fleet-1", "fv-1") as Resource2.Success).value
        // The edit keeps the odometer that was just read, passes null for the middle field, and
        // sets the interval to 5,000 km.
        val saved = interactor.editVehicle("fleet-1", "fv-1", MaintenanceEditVehicleEntity(before.odometer, null, km(5000f)))
        assertTrue(saved is Resource2.Success)
        val after = (interactor.getMaintenanceVehicle("fleet-1", "fv-1") as Resource2.Success).value
        // The read-back converts into kilometres within 1, which allows for rounding: 5,000 km
        // read as about 3,107 mi comes back to roughly 5,000.
        assertEquals(5000f, after.serviceInterval!!.let { it.unit.convertTo(DistanceUnit.KILOMETERS).a(it.value) }, 1f)
        // An unknown vehicle is refused by the server, and the failure comes back as a value.
        assertTrue(interactor.editVehicle("fleet-1", "no-such-vehicle", MaintenanceEditVehicleEntity(null, null, km(1f))) is Resource2.Failure)
    }

    @Test
    fun receiptsComeInTheChosenOrder() = runBlocking {
        // The same receipts are fetched in both orders. The check below needs exactly two of them
        // on the server at this point.
        val newest = (interactor.getMaintenanceReceipts("fleet-1", "fv-1", SortingOrder.NEWEST_TO_OLDEST) as Resource2.Success).value
        val oldest = (interactor.getMaintenanceReceipts("fleet-1", "fv-1", SortingOrder.OLDEST_TO_NEWEST) as Resource2.Success).value
        assertEquals(2, newest.size)
        // Raw timestamps are compared, so the order is checked without parsing the dates.
        assertEquals(newest.reversed().map { it.dateTimestampRaw }, oldest.map { it.dateTimestampRaw })
    }

    @Test
    fun addedReceiptIsListedAndCanBeDeleted() = runBlocking {
        // The new receipt has one Tires service, a 48,000 km odometer, a cost of 410.0 USD, a date
        // and a note, with null as its last field.
        val receipt = MaintenanceCreateReceiptEntity(
            setOf(MaintenanceServiceType.Tires), "Tire Shop", km(48000f), MaintenanceCostEntity(410.0, CurrencyCode.USD),
            LocalDate.of(2026, 12, 5), "winter tires", null,
        )
        // The server's answer is the created receipt, and its merchant shows the values made the
        // round trip.
        val created = (interactor.createReceipt("fleet-1", "fv-1", receipt) as Resource2.Success).value
        assertEquals("Tire Shop", created.merchant)
        val listed = (interactor.getMaintenanceReceipts("fleet-1", "fv-1", SortingOrder.NEWEST_TO_OLDEST) as Resource2.Success).value
        // Three receipts: the two already listed plus the one just added.
        assertEquals(3, listed.size)

        // The deletion names the receipt by the raw timestamp and raw odometer that creation
        // returned, so only the added receipt matches.
        val deleted = interactor.deleteReceipt("fleet-1", "fv-1", MaintenanceDeleteReceiptEntity(created.dateTimestampRaw, created.odometerRaw, null))
        assertTrue(deleted is Resource2.Success)
        // The list is back to its starting two receipts.
        assertEquals(2, (interactor.getMaintenanceReceipts("fleet-1", "fv-1", SortingOrder.NEWEST_TO_OLDEST) as Resource2.Success).value.size)
    }

    @Test
    fun overviewShowsACostPerKilometreAsACostPerMile() {
        // The real interactor is captured so the delegating object below can both forward to it
        // and call it.
        val real = interactor
        // The summary's average cost comes per kilometre while the user's unit is miles.
        val perKilometre = object : MaintenanceInteractor by real {
            // Only getMaintenanceVehicle is overridden; every other call goes to the real
            // interactor through "by" delegation. The copy sets a cost of 0.5 USD per kilometre.
            override suspend fun getMaintenanceVehicle(fleetId: String, fleetedVehicleId: String): Resource2<MaintenanceVehicleEntity> =
                Resource2.Success((real.getMaintenanceVehicle(fleetId, fleetedVehicleId) as Resource2.Success).value
                    .copy(costPerDistanceUnit = MaintenanceCostEntity(0.5, CurrencyCode.USD), costDistanceUnit = DistanceUnit.KILOMETERS))
        }
        val app = RuntimeEnvironment.getApplication()
        // The view model starts loading when it is created and publishes its result in
        // vehicleDetailsState.
        val overview = MaintenanceVehicleOverviewVM(object : CoroutineContextProvider {}, app, MaintenanceVehicleDetailsParams("fleet-1", "fv-1", "Van 1"),
            perKilometre, UserMeasurementUnit(app, ResourceTextProvider(app), AppPreferences.MEASURING_SYSTEM))
        // Polls up to 200 times, idling the main looper and sleeping 25 ms while the state is
        // still null, so it waits about 5 s at most. Once the state is set, the remaining rounds
        // do nothing.
        repeat(200) { if (overview.vehicleDetailsState.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        // The cast fails the test if the state is anything other than Success. The text is
        // searched for "0.80" rather than matched whole, so the currency and unit around it do not
        // matter.
        val shown = (overview.vehicleDetailsState.value as MaintenanceVehicleOverviewVM.VehicleDetailsState.Success).maintenanceVehicleDetailsVO.costDisplayString
        // 0.50 a kilometre is 0.80 a mile (a mile is 1.609 km).
        assertTrue(shown.toString(), "0.80" in shown.toString())
    }
}
