/*
 * Drives DriverLicenseFragmentVM end to end on Robolectric. setUp starts Koin with a Context and a
 * ResourceTextSource, gets a token from the test server by a password grant, and builds an
 * AdminDriverLicenseInteractor over a DefaultFleetedDriverRepository whose local store is an
 * in-memory map. viewModel() creates the view model in admin mode for fleet-1 and driver-2, keeps
 * its error and validity LiveData observed, and waits until its first licence load ends. Each test
 * calls populateForm, drains the main looper so validation results are posted, and reads the
 * LiveData; the save path is checked by reading the licence back from the server.
 */
package drivers

import android.content.Context
import android.os.Looper
import app.admin.AdminSessionStore
import app.admin2.CurrentAdminDB
import app.admin2.FleetedDriverItem
import app.fleet.driver.DriverRepository
import app.fleet.remote.AdminFleetApi
import app.image2.Base64ImageEncoder
import app.lifecycle3.ResultLiveData.ResultState
import app.remote.source.AuthApiInteractor
import app.resources.ResourceTextProvider
import app.resources.ResourceTextSource
import com.google.gson.Gson
import coroutines.CoroutineContextProvider
import data.adminfleet.AdminFleetApiDelegate
import driver.license2.DriverLicenseMapper
import fleet.mapper.LicenseDtoTransformer
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.feature.admin.driver.data.fleeted.DefaultFleetedDriverRepository
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import io.moj.mobile.android.fleet.feature.shared.driver.profile.domain.license.AdminDriverLicenseInteractor
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.license.DriverLicenseFragmentVM
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.model.DriverLicenseVO
import io.moj.mobile.android.fleet.library.appApi.analytics.UserRoleEventHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import license.LicenseRecognitionSettings
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.FleetServer
import testserver.TestServer
import user.UserRole
import validator.LowerBoundLicenseValidator
import validator.UpperBoundLicenseValidator

/**
 * The licence data form and upload: the admin edits a driver's licence through
 * DriverLicenseFragmentVM, AdminDriverLicenseInteractor and the driver repository against the server
 * stand-in; a name with a digit is refused before anything is sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LicenseFormTest {
    private lateinit var repository: DefaultFleetedDriverRepository
    private lateinit var interactor: AdminDriverLicenseInteractor

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        stopKoin() // an earlier test's app may have left its Koin running in this JVM
        // Provides the Context and a ResourceTextSource as Koin singletons for code that resolves
        // them globally rather than through its constructor.
        startKoin { modules(module { single<Context> { app }; single<ResourceTextSource> { ResourceTextProvider(app) } }) }
        // Analytic is global state; with an empty list, events logged by the view model reach no
        // tracker left over from another test.
        Analytic.analytics = emptyList()
        val url = TestServer.start() + "/"
        // Password grant with the seeded admin's credentials, posted as a form to oauth2/token.
        val form = FormBody.Builder().add("grantType", "password").add("username", "admin@fleet.test").add("password", "Admin123!").build()
        // The call is synchronous and use closes the response. A missing body or accessToken key
        // throws and fails setUp.
        val token = OkHttpClient().newCall(Request.Builder().url(url + "oauth2/token").post(form).build()).execute()
            .use { JSONObject(it.body!!.string()).getString("accessToken") }
        // Every request from this client carries the bearer token, so the Retrofit API built below
        // is signed in.
        val http = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .build()
        val api = Retrofit.Builder().baseUrl(url).client(http).addConverterFactory(GsonConverterFactory.create()).build()
            .create(AdminFleetApi::class.java)
        // Entries are keyed by fleetedDriver.id. observeDrivers returns an empty flow, so an
        // observer of the store receives no list at all.
        val local = object : DriverRepository {
            var stored = mapOf<String, FleetedDriverItem>()
            override fun findDriver(driverId: String) = stored[driverId]
            override suspend fun saveAll(drivers: Array<FleetedDriverItem>) { stored = drivers.associateBy { it.fleetedDriver.id } }
            override fun insertAll(drivers: Array<FleetedDriverItem>) { stored = stored + drivers.associateBy { it.fleetedDriver.id } }
            override suspend fun save(driver: FleetedDriverItem) { stored = stored + (driver.fleetedDriver.id to driver) }
            override suspend fun getAllDrivers() = stored.values.toList()
            override fun observeDrivers(): Flow<List<FleetedDriverItem>> = emptyFlow()
            override suspend fun clear() { stored = emptyMap() }
        }
        // Both flow() and getAuthToken give fleet-1; the write methods do nothing.
        val session = object : AdminSessionStore {
            override fun flow(): Flow<String?> = flowOf("fleet-1")
            override suspend fun getCurrentAdmin(): CurrentAdminDB? = null
            override suspend fun deleteCurrentAdmin() {}
            override suspend fun setAuthToken(value: String?) {}
            override fun getAuthToken(): String = "fleet-1"
            override suspend fun saveCurrentAdmin(currentAdmin: CurrentAdminDB) {}
        }
        val environment = TestServer.environment(url)
        repository = DefaultFleetedDriverRepository(1000, AdminFleetApiDelegate(api), app, environment, local, session)
        // No licence photo is taken here, so nothing is encoded.
        val noPhoto = object : Base64ImageEncoder {
            // Any call to encode fails the test at once, so a save without a photo must never
            // reach the encoder.
            override suspend fun encode(driverId: String, file: java.io.File) = error("no photo in this test")
        }
        interactor = AdminDriverLicenseInteractor(noPhoto, repository, LicenseDtoTransformer(app, environment), Gson())
    }

    @After
    fun tearDown() {
        FleetServer.stop()
        stopKoin()
    }

    /**
     * A new view model is built on every call, so each test starts with its own form state.
     */
    private fun viewModel(): DriverLicenseFragmentVM {
        val app = RuntimeEnvironment.getApplication()
        // Always answers with the admin role, and its logout does nothing.
        val signedIn = object : AuthApiInteractor {
            override suspend fun logout() {}
            override suspend fun getUserRole() = UserRole.UserRoleAdmin
        }
        // The same DATE_FORMAT goes to the mapper and to both validators, so the form's expiry
        // text is read with one pattern throughout.
        return DriverLicenseFragmentVM(
            object : CoroutineContextProvider {}, interactor, DriverLicenseMapper(ResourceTextProvider(app), DATE_FORMAT),
            UpperBoundLicenseValidator(DATE_FORMAT), LowerBoundLicenseValidator(DATE_FORMAT), DATE_FORMAT,
            DriverDetailsBootstrapOptions.AdminBootstrapOptions("fleet-1", "driver-2"), LicenseRecognitionSettings(),
            Analytic, UserRoleEventHelper(signedIn),
        ).also { vm ->
            vm._fullNameError.observeForever {}
            // An empty observeForever keeps each LiveData active, so values that are computed only
            // while observed are set and .value can be read.
            vm._licenseNumberError.observeForever {}
            vm.formValidity.observeForever {}
            // init loads the stored licence and then refills the form: the test fills it only after that load ended.
            waitFor { vm.progressStateLiveData.value.let { it is ResultState.Success || it is ResultState.Error } }
        }
    }

    /**
     * Polls the condition for up to 10 seconds and drains the main looper between checks so that
     * posted LiveData updates land. On timeout it returns quietly and the caller's assertions
     * report the failure. A final idle runs queued main-thread work even when the condition was
     * met.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep gives background coroutines time to finish work that then posts back to
            // the main thread.
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aNameWithADigitIsRefusedAndACorrectedFormIsSaved() {
        val vm = viewModel()
        val context = RuntimeEnvironment.getApplication()

        // Only the name is bad here; the other fields are valid, so the refusal can come only from
        // the name check.
        vm.populateForm(DriverLicenseVO("Sam 2 Lee", "D1234567", "CA", "12/31/2030", ""))
        // Validation results reach the LiveData through the main looper, so it is drained before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getString(R.string.error_name_has_digits), vm._fullNameError.value)
        // A single field error is enough to make the whole form invalid.
        assertEquals(false, vm.formValidity.value)

        // The same values with the digit removed: the name error goes back to null and validity
        // turns true.
        vm.populateForm(DriverLicenseVO("Sam Lee", "D1234567", "CA", "12/31/2030", ""))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(vm._fullNameError.value)
        assertEquals(true, vm.formValidity.value)

        // The saved licence is read back and shown once the upload went through; save() then emits saveSignals.
        val saveEnded = CoroutineScope(Dispatchers.Unconfined).async { vm.saveSignals.first() }
        vm.save()
        // The wait ends on either outcome, the save signal or an error event, so a failed save
        // stops it early and the next assertion reports the error.
        waitFor { saveEnded.isCompleted || vm.errorEventsView.value != null }
        assertNull(vm.errorEventsView.value)
        // A false loadingState shows the loading indicator was turned off once the upload ended.
        assertEquals(false, vm.loadingState.value)
        // Reading with true takes the licence from the server. For example, the form's MM/dd/yyyy
        // expiry 12/31/2030 arrives there as 2030-12-31T00:00:00Z.
        val saved = runBlocking { repository.getDriverByFleetId("fleet-1", "driver-2", true).driversLicense }!!
        assertEquals("D1234567", saved.licenseNumber)
        assertEquals("Sam Lee", saved.name)
        assertEquals("2030-12-31T00:00:00Z", saved.expirationDate)
    }

    @Test
    fun aTooShortLicenceNumberIsRefused() {
        val vm = viewModel()
        // D12 has three characters, so it gets the length error and the form stays invalid.
        vm.populateForm(DriverLicenseVO("Sam Lee", "D12", "CA", "12/31/2030", ""))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_license_length), vm._licenseNumberError.value)
        assertEquals(false, vm.formValidity.value)
    }

    private companion object {
        /**
         * This one pattern is used for the form's expiry text and for both validators; for
         * example, 12/31/2030 reads as month 12, day 31.
         */
        const val DATE_FORMAT = "MM/dd/yyyy"
    }
}
