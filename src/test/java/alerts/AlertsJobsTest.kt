/*
 * Builds the alerts stack by hand against TestServer, signed in as the admin, and drives
 * AlertPreferencesVM, AlertFilterPreferencesVM and AlertDetailsViewModelImpl through it. setUp
 * builds a DefaultAlertsInteractor for each test from a Retrofit FleetAlertsApi, the remote data
 * source, the alerts and geofence repositories and a fleet repository with no fleets. Most tests
 * first store known settings through the interactor and then build a view model. They wait with
 * settle, which idles the main looper and polls a condition, until the view model has loaded.
 * Results are read back through the interactor or from the view model's state.
 */
package alerts

import alerts.model.ActivityStreamSettings
import testserver.TestServer
import app.alerts.details.AlertDetailsViewModelImpl
import alerts.details.DiagnosticTroubleCodeMapper
import app.outcome.Outcome
import fleet.model.AdminAlertDetails
import fleet.model.FleetScreenState
import io.moj.java.sdk.model.enums.RiskSeverity
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertDetailsDTO
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertTimelineActor
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertTimelineObject
import io.moj.mobile.android.fleet.library.alertsApi.model.TimelineType
import java.util.Date
import android.os.Looper
import app.error.ExceptionMapper
import app.fleet.api.FleetAlertsApi
import app.resources.ResourceTextProvider
import app.state.ErrorResult
import app.state.Resource2
import com.google.gson.Gson
import coroutines.CoroutineContextProvider
import data.mapping.ThrowableMapper
import feature.alerts.mapper.AlertItemConverter
import feature.alerts.mapper.AlertTimelineMapper
import feature.alerts.mapper.AlertsMapper
import geofence.GeofenceMapper
import io.moj.java.sdk.Environment
import io.moj.java.sdk.PelrarioClient
import io.moj.mobile.android.fleet.base.data.fleet.Fleet
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.feature.admin.alerts.view.preferences.AlertFilterPreferencesVM
import io.moj.mobile.android.fleet.feature.admin.alerts.view.preferences.AlertPreferencesVM
import io.moj.mobile.android.fleet.feature.alerts.data.remote.DefaultAlertsRemoteDataSource
import io.moj.mobile.android.fleet.feature.alerts.data.repository.DefaultAlertsRepository
import io.moj.mobile.android.fleet.feature.alerts.data.repository.DefaultGeofenceRepository
import io.moj.mobile.android.fleet.feature.alerts.domain.interactor.DefaultAlertsInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.FleetServer
import sync.FleetRepositoryApi

/**
 * Alert notification preferences, the alert types the filter greys out and the
 * details of one alert, through the app's view models, detail mappers and alerts
 * interactor, wired as alertsModule wires them, against the server stand-in, signed in as the admin.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AlertsJobsTest {
    /**
     * This is built in setUp against the server started for that test, and every view model in the
     * test shares it.
     */
    private lateinit var interactor: DefaultAlertsInteractor
    private lateinit var units: UserMeasurementUnit
    /**
     * Nothing is overridden, so the view models run on whatever the interface's default members
     * provide.
     */
    private val dispatchers = object : CoroutineContextProvider {}

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        val url = TestServer.start()
        val environment = TestServer.environment(url)
        // The client is built only for its pushApi, which is passed to the repository below.
        val client = PelrarioClient.Builder("id", "secret").apply { setEnvironment(environment) }.build()
        // Every request made through this HTTP client goes out under the admin's sign-in.
        val http = TestServer.signedInHttp(url, "admin@fleet.test", "Admin123!")
        // Retrofit requires its base URL to end with a slash, which is why one is appended to the
        // server URL.
        val api = Retrofit.Builder().baseUrl("$url/").client(http)
            .addConverterFactory(GsonConverterFactory.create()).build().create(FleetAlertsApi::class.java)
        val gson = Gson()
        val remote = DefaultAlertsRemoteDataSource(api, AlertItemConverter(), AlertsMapper(environment, AlertTimelineMapper()), gson)
        val repository = DefaultAlertsRepository(remote, 20, client.pushApi, gson, app, AppPreferences.ALERT_SETTINGS, AlertItemConverter())
        // This fleet repository holds no fleets, and loadFleet builds a Fleet from the id alone,
        // so fleet lookups need no server data.
        val fleets = object : FleetRepositoryApi {
            override suspend fun syncFleets(): List<Fleet> = emptyList()
            override fun observeFleets(): Flow<List<Fleet>> = emptyFlow()
            override suspend fun loadFleet(id: String): Fleet = Fleet(id)
        }
        val mapper: ExceptionMapper = ThrowableMapper(gson)
        interactor = DefaultAlertsInteractor(repository, DefaultGeofenceRepository(api, gson, GeofenceMapper()), 20, ResourceTextProvider(app), fleets, mapper)
        units = UserMeasurementUnit(app, ResourceTextProvider(app), AppPreferences.MEASURING_SYSTEM)
    }

    @After
    fun tearDown() = FleetServer.stop()

    /**
     * Polls up to 80 times, idling the main looper before each check and sleeping 25 ms between
     * checks. A condition therefore gets about 2 seconds (80 × 25 ms) before the test fails with
     * "timed out". Without the idle, work posted to the main looper would not run.
     */
    private fun settle(done: () -> Boolean) {
        repeat(80) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        error("timed out")
    }

    /**
     * Every type is on except speed, which is off with a null threshold. Only the crash
     * (enableAccidentActivity) and unplugged switches vary between tests.
     */
    private fun settings(crash: Boolean, unplugged: Boolean) = ActivityStreamSettings(
        enableGeofenceEnterActivity = true, enableGeofenceExitActivity = true, enableLowFuelActivity = true,
        enableLowBatteryActivity = true, enableSpeedActivity = false, speedThreshold = null, enableDtcActivity = true,
        enableRecallActivity = true, enableDisturbanceActivity = true, enableAccidentActivity = crash,
        enableDeviceUnpluggedActivity = unplugged, enableMaintenanceReminderActivity = true,
        enableAirFilterMaintenanceActivity = true, localTimestamp = System.currentTimeMillis(),
    )

    @Test
    fun turningCrashDetectionOffIsSavedToTheServer() {
        // Seeds the server with crash detection on, and expects the save to return
        // ErrorResult.Dismissed.
        assertTrue(runBlocking { interactor.saveAlertsSettings(settings(crash = true, unplugged = true)) } is ErrorResult.Dismissed)
        val vm = AlertPreferencesVM(true, dispatchers, interactor, units)
        // twelfthAlertEnabled turning true shows that the seeded settings have loaded, and
        // hasChanges is false while the values still equal the loaded ones.
        settle { vm.twelfthAlertEnabled.value == true }
        assertFalse(vm.hasChanges())

        // The read-back at the end ties this switch to enableAccidentActivity on the server.
        vm.twelfthAlertEnabled.value = false
        assertTrue(vm.hasChanges())
        vm.save()
        // Waits until the save has finished, the switch is still off and no unsaved changes
        // remain.
        settle { vm.saveInProgressView.value == false && vm.twelfthAlertEnabled.value == false && !vm.hasChanges() }

        // The settings are read through the interactor with refresh set, and the result must be a
        // Resource2.Success.
        val stored = runBlocking { interactor.getAlertsSettings(refresh = true) }
        assertEquals(false, (stored as Resource2.Success).value.enableAccidentActivity)
    }

    @Test
    fun cancellingWithoutChangesKeepsTheLoadedValues() {
        runBlocking { interactor.saveAlertsSettings(settings(crash = true, unplugged = true)) }
        val vm = AlertPreferencesVM(true, dispatchers, interactor, units)
        settle { vm.twelfthAlertEnabled.value == true }
        // With no edits, cancelling should leave the loaded value in place once loading has ended.
        vm.cancelEditing()
        settle { vm.loadingView.value == false }
        assertEquals(true, vm.twelfthAlertEnabled.value)
    }

    @Test
    fun alertTypesTurnedOffAreGreyedOutInTheFilter() {
        // Crash is on and unplugged is off, while speed is off in every settings call.
        runBlocking { interactor.saveAlertsSettings(settings(crash = true, unplugged = false)) }
        val vm = AlertFilterPreferencesVM(dispatchers, interactor, units)
        // An empty selectedFilters list is taken to mean the settings have not loaded yet. Once
        // loaded, it holds a (checkbox, label) id pair for each type that is switched off.
        settle { vm.selectedFilters.value.isNotEmpty() }
        // Speed alerts and unplugged-device alerts are off, so their checkboxes and labels are disabled.
        assertEquals(
            listOf(R.id.tenth_checkbox to R.id.ninth_checkbox_label, R.id.fifth_checkbox to R.id.fourth_checkbox_label),
            vm.selectedFilters.value,
        )
    }

    /**
     * Builds a diagnostic-trouble-code alert about Truck 2 (plate FLT-202) in fleet-1, with driver
     * Dana Driver. The given code becomes the timeline object's name and may be null.
     */
    private fun dtcAlert(code: String?) = AlertDetailsDTO(
        AlertDetailsDTO.AlertTimeline(
            id = "alert-1", type = "Dtc", timelineType = TimelineType.DIAGNOSTIC_TROUBLE_CODE, name = "Check engine",
            summary = "P0420 Catalyst system efficiency below threshold",
            actor = AlertTimelineActor(id = "veh-2", latitude = 49.2606f, longitude = -123.114f, name = "Truck 2"),
            `object` = AlertTimelineObject(name = code), riskSeverity = RiskSeverity.HIGH, published = Date(),
        ),
        AlertDetailsDTO.FleetInfo("fleet-1", "Harbour Deliveries"),
        AlertDetailsDTO.DriverInfo("fd-1", "Dana", "Driver"),
        AlertDetailsDTO.VehicleInfo("fv-2", "Isuzu", "NPR", 2020, "FLT-202", null, "Truck 2", emptyList()),
        null,
    )

    /**
     * Builds the details view model with a DiagnosticTroubleCodeMapper whose fallbacks are the
     * app's unknown and n/a strings. It waits until loadStateFlow reaches Success and returns the
     * view model together with the loaded details.
     */
    private fun details(dto: AlertDetailsDTO): Pair<AlertDetailsViewModelImpl, AdminAlertDetails> {
        val text = ResourceTextProvider(RuntimeEnvironment.getApplication())
        val unknown = text.getString(R.string.unknown)
        val mapper = DiagnosticTroubleCodeMapper(text, unknown, text.getString(R.string.na_text))
        val vm = AlertDetailsViewModelImpl(dispatchers, interactor, dto, mapper, unknown, R.string.alert_list_header_dtc)
        settle { vm.loadStateFlow.value is Outcome.Success<*> }
        return vm to (vm.loadStateFlow.value as Outcome.Success<AdminAlertDetails>).result
    }

    @Test
    fun dtcAlertShowsCodePlateAndDriver() {
        val (vm, shown) = details(dtcAlert("P0420"))
        // The detail rows come out in this order: the code from the timeline object, the vehicle's
        // plate, then the driver's first and last names joined by a space.
        assertEquals(listOf("P0420", "FLT-202", "Dana Driver"), shown.details.map { it.value })
        assertTrue(shown.topItems.any { it is FleetScreenState.TextState && it.text.startsWith("P0420 Catalyst") })
        // The subtitle is the fleet name taken from the DTO's FleetInfo.
        assertEquals("Harbour Deliveries", vm.screenState.value.subtitle)
    }

    @Test
    fun dtcWithoutCodeFallsBackToThePlaceholder() {
        // With a null code, the first row falls back to R.string.unknown, checked here as its
        // English text.
        assertEquals("Unknown", details(dtcAlert(null)).second.details.first().value)
    }
}
