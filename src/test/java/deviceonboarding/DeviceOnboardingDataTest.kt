/*
 * Tests the device onboarding interactor and repository without the UI, against the local server
 * signed in as the admin. interactorOn wires the repository and interactor around any
 * OnboardingApi, so most tests pass the Retrofit API while one passes a hand-made API that returns
 * a fixed status. The stored device count and the web-dialog flag live in the app's preferences,
 * and each test sets them by calling the interactor in order, for example listing devices before
 * checking the count.
 */
package deviceonboarding

import android.text.SpannedString
import app.input.filter.SanitizingInputFilter
import app.state.Resource2
import com.google.gson.Gson
import io.moj.java.sdk.model.values.HardwareType
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.base.data.preference.PreferenceFlowDispatcher
import io.moj.mobile.android.fleet.feature.onboardingDevice.api.DefaultDeviceOnboardingInteractorApi
import io.moj.mobile.android.fleet.feature.onboardingDevice.data.DefaultDeviceOnboardingRepository
import io.moj.mobile.android.fleet.feature.onboardingDevice.domain.DefaultDeviceOnboardingInteractor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import onboarding.OnboardingApi
import onboardingmodel.OnboardMojioRequest
import onboardingmodel.OnboardMojioResponse
import onboardingmodel.OnboardingStatusResponse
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
import request.OnboardingRequest
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.FleetServer
import testserver.TestServer

/**
 * Device onboarding through the onboarding repository and interactor, wired as
 * onboardingDeviceModule wires them, against the server stand-in signed in as the admin.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeviceOnboardingDataTest {
    private lateinit var interactor: DefaultDeviceOnboardingInteractor

    @Before
    fun setUp() {
        // The slash is appended once here because both the signed-in client and Retrofit are given
        // this URL.
        val url = TestServer.start() + "/"
        val http = TestServer.signedInHttp(url, "admin@fleet.test", "Admin123!")
        // Uses a plain Gson, not the app module's mapper.
        val api = Retrofit.Builder().baseUrl(url).client(http).addConverterFactory(GsonConverterFactory.create()).build()
            .create(OnboardingApi::class.java)
        interactor = interactorOn(api)
    }

    @After
    fun tearDown() = FleetServer.stop()

    @Test
    fun listsTheAccountsDevicesThatAreInNoFleet() = runBlocking {
        val devices = (interactor.getAvailableDevices() as Resource2.Success).value
        val device = devices.single { it.serial == "860000000000004" }
        assertEquals("860000000000004", device.serial)
        assertEquals(HardwareType.Obd2, device.hardwareType)
        assertEquals("Pickup 4", device.vehicle!!.name)
        // The admin home's badge reads the count the list stored.
        assertEquals(2, (DefaultDeviceOnboardingInteractorApi(interactor).updateAvailableDevicesCount() as Resource2.Success).value)
    }

    @Test
    fun onboardedDeviceLeavesTheListAndTheWebFeaturesDialogIsDueOnce() = runBlocking {
        // Loads the list first so that a device count is stored before onboarding.
        interactor.getAvailableDevices()
        assertFalse(interactor.isOnboardingRequired())
        val result = interactor.onboard(OnboardingRequest("fleet-1", "dev-4", "1200", "1FTFW1E50PFA00004", "Pickup 4"))
        assertTrue((result as Resource2.Success).value.success)
        assertTrue((interactor.getAvailableDevices() as Resource2.Success).value.none { it.serial == "860000000000004" })
        // The web-features dialog is due once a dashcam's setup has begun, and once shown it is not due again.
        assertFalse(interactor.isOnboardingRequired())
        interactor.prepareCalverel()
        assertTrue(interactor.isOnboardingRequired())
        interactor.markOnboardingShown()
        assertFalse(interactor.isOnboardingRequired())
    }

    @Test
    fun onboardingAnUnknownDeviceIsNotASuccess() = runBlocking {
        // An unknown device still comes back as a Success, with its success flag false, rather
        // than as a Failure.
        val result = interactor.onboard(OnboardingRequest("fleet-1", "no-such-device", "", "", "X"))
        assertFalse((result as Resource2.Success).value.success)
        assertFalse(interactor.isOnboardingRequired())
    }

    @Test
    fun aFailedOnboardingLeavesTheDeviceCountAlone() = runBlocking {
        interactor.getAvailableDevices()
        interactor.onboard(OnboardingRequest("fleet-1", "no-such-device", "", "", "X"))
        // The count stored by the earlier list call stays at 2, because a failed onboarding does
        // not change it.
        assertEquals(2, interactor.observeDevicesCount().first())
    }

    /** The repository and interactor, wired as onboardingDeviceModule wires them, on the given API. */
    private fun interactorOn(api: OnboardingApi): DefaultDeviceOnboardingInteractor {
        val context = RuntimeEnvironment.getApplication()
        // The dispatcher's preferences are set before the repository is built on it.
        val dispatcher = PreferenceFlowDispatcher().apply { preferences = AppPreferences.getPreferences(context) }
        val repository = DefaultDeviceOnboardingRepository(
            context, api, AppPreferences.DEVICE_ONBOARDING_AVAILABLE_COUNT, AppPreferences.DEVICE_ONBOARDING_WEB_DIALOG_SHOWN, dispatcher,
        )
        return DefaultDeviceOnboardingInteractor(Gson(), repository)
    }

    @Test
    fun aVehicleWithoutADeviceDoesNotFailTheList() = runBlocking {
        // The first entry has a null vehicle and no device, and the second has a device but no
        // vehicle. Only the second becomes a listed device.
        val status = Gson().fromJson(
            """{"vehicles": [{"vehicle": null}, {"pelrario": {"id": "dev-9", "imei": "860000000000009", "hardwareType": "Obd2"}}]}""",
            OnboardingStatusResponse::class.java,
        )
        val api = object : OnboardingApi {
            override suspend fun onboardPelrario(onboardPelrarioRequest: OnboardMojioRequest) = OnboardMojioResponse()
            override suspend fun getOnboardingStatus() = status
        }
        val devices = (interactorOn(api).getAvailableDevices() as Resource2.Success).value
        assertEquals(listOf("860000000000009"), devices.map { it.serial })
    }

    @Test
    fun vinFilterInsertsOnlyTheGivenRange() {
        // Android's InputFilter contract: source "1FTFW1E50" with start 2 and end 5 gives the
        // characters at indices 2, 3 and 4, which is "TFW". The empty destination and the 0..0
        // range mean it is inserted into an empty field.
        val inserted = SanitizingInputFilter().filter("1FTFW1E50", 2, 5, SpannedString(""), 0, 0)
        assertEquals("TFW", inserted.toString())
    }
}
