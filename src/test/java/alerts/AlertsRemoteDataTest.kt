/*
 * Calls DefaultAlertsRemoteDataSource directly, over a Retrofit FleetAlertsApi whose HTTP client
 * is signed in as the admin against a TestServer started for each test. Each test makes one or two
 * calls and checks the mapped result. The checks cover the fleet's alert list under given type
 * switches, the effect of deleteAlert on isRead, and saved settings read back. FleetServer is
 * stopped after every test.
 */
package alerts

import alerts.model.ActivityStreamSettings
import testserver.TestServer
import alerts.model.AlertsSettings
import app.fleet.api.FleetAlertsApi
import com.google.gson.Gson
import feature.alerts.mapper.AlertItemConverter
import feature.alerts.mapper.AlertTimelineMapper
import feature.alerts.mapper.AlertsMapper
import io.moj.java.sdk.Environment
import io.moj.mobile.android.fleet.feature.alerts.data.remote.DefaultAlertsRemoteDataSource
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
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.FleetServer

/**
 * Alerts inbox and alert preferences: the admin's alert list with its type
 * switches, marking an alert read, and saving settings, through the app's alerts data source and
 * mappers against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AlertsRemoteDataTest {
    private lateinit var source: DefaultAlertsRemoteDataSource

    /**
     * Every type switch is on, with no speed limit value, and tests copy this and turn single
     * switches off.
     */
    private val allOn = AlertsSettings(
        geofenceEntryEnabled = true, geofenceExitEnabled = true, speedLimitEnabled = true, speedLimitValue = null,
        disturbanceEnabled = true, fuelEnabled = true, batteryEnabled = true, airFilterEnabled = true,
        DTCsEnabled = true, recallsEnabled = true, checkEngineLightEnabled = true, unpluggedDevice = true,
        maintenanceEnabled = true, crashDetectionEnabled = true
    )

    @Before
    fun setUp() {
        val url = TestServer.start()
        val environment = TestServer.environment(url)
        val http = TestServer.signedInHttp(url, "admin@fleet.test", "Admin123!")
        val api = Retrofit.Builder().baseUrl("$url/").client(http)
            .addConverterFactory(GsonConverterFactory.create()).build().create(FleetAlertsApi::class.java)
        source = DefaultAlertsRemoteDataSource(api, AlertItemConverter(), AlertsMapper(environment, AlertTimelineMapper()), Gson())
    }

    @After
    fun tearDown() = FleetServer.stop()

    @Test
    fun fleetAlertsComeMappedWithTheirVehicles() = runBlocking {
        // Asks for fleet-1's alerts with every type enabled, and all four seeded alerts are
        // expected back.
        val alerts = source.getAlertsByFleetId("fleet-1", 20, 0, allOn)

        assertEquals(setOf("alert-1", "alert-2", "alert-3", "alert-4"), alerts.timelines.map { it.id }.toSet())
        val dtc = alerts.timelines.single { it.id == "alert-1" }
        assertEquals("Check engine", dtc.timeline.name)
        // The alert's fleetVehicleId must match one of the vehicles in the fleetVehicleInfo list
        // returned with it.
        assertTrue(alerts.fleetVehicleInfo.any { it.id == dtc.fleetVehicleId })
        assertEquals("Harbour Deliveries", alerts.fleetNames["fleet-1"])
    }

    @Test
    fun aSwitchedOffTypeIsLeftOut() = runBlocking {
        // With fuel switched off, alert-2 is expected to be missing from the list.
        val alerts = source.getAlertsByFleetId("fleet-1", 20, 0, allOn.copy(fuelEnabled = false))

        assertFalse(alerts.timelines.any { it.id == "alert-2" })
    }

    @Test
    fun markingReadIsKept() = runBlocking {
        // deleteAlert marks the alert as read: the alert still comes back afterwards, now with
        // isRead true.
        source.deleteAlert("alert-1")

        val alerts = source.getAlertsByFleetId("fleet-1", 20, 0, allOn)
        assertEquals(true, alerts.timelines.single { it.id == "alert-1" }.isRead)
    }

    @Test
    fun savedSettingsAreReadBack() = runBlocking {
        // Only two fields are set, and the others keep ActivityStreamSettings' default values.
        source.saveAlertsSettings(ActivityStreamSettings(enableLowFuelActivity = false, enableSpeedActivity = true))

        val saved = source.getAlertsSettings()
        assertEquals(false, saved.enableLowFuelActivity)
        assertEquals(true, saved.enableSpeedActivity)
    }
}
