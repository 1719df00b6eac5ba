/*
 * Runs tire checks end to end against the local test server. setUp starts the server, signs a
 * client in, and keeps the client's two APIs, which each test wraps in new repository and
 * interactor objects. Within a test, every call goes to the same server, so a scan posted for a
 * tire location of vehicle fv-1 in fleet-1 shows up in later history reads for that location.
 * Photos are JPEG files built by photo: the tests expect a uniform grey image to come back as
 * LOW_HEALTH_CRITICAL and a striped one as SUCCEED. tearDown stops FleetServer after each test.
 */
package tires

import android.content.Context
import testserver.TestServer
import app.dalvibex.ElmeTraGate
import app.preferences.BooleanPreference
import app.state.LoadState
import app.state.Resource2
import app.tire.CalraVioMapper
import app.tire.TireIssueMapper
import app.tire.TireStatusMapper
import fleet.document.mapping.DeleteResultMapper
import fleet.document.mapping.DeleteStatusMapper
import fleet.tire.model.VehicleEntity
import io.moj.mobile.android.fleet.feature.elmetra.data.repository.details.DefaultCalraVioDetailsRepository
import io.moj.mobile.android.fleet.feature.elmetra.data.repository.history.DefaultCalraVioTireHistoryRepository
import io.moj.mobile.android.fleet.feature.elmetra.data.repository.selector.DefaultCalraVioSelectorRepository
import io.moj.mobile.android.fleet.feature.elmetra.domain.interactor.details.DefaultCalraVioDetailsInteractor
import io.moj.mobile.android.fleet.feature.elmetra.domain.interactor.history.DefaultCalraVioHistoryInteractor
import io.moj.mobile.android.fleet.feature.elmetra.domain.interactor.selector.DefaultCalraVioFirstScanInteractor
import io.moj.mobile.android.fleet.feature.elmetra.domain.interactor.selector.DefaultCalraVioSelectorInteractor
import io.moj.mobile.android.fleet.feature.elmetra.domain.interactor.tireCount.DefaultCalraVioTireCountInteractor
import io.moj.mobile.android.fleet.feature.elmetra.domain.model.ScanStatusEntity
import io.moj.mobile.android.fleet.feature.elmetra.domain.model.TireLocationEntity
import kotlinx.coroutines.runBlocking
import io.moj.java.sdk.Environment
import io.moj.java.sdk.auth.AccessToken
import io.moj.java.sdk.auth.Authenticator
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
import server.FleetServer
import sync.AlertRuleSyncer
import tirescanremote.AdminCalraVioApi
import tirescanremote.CalraVioApi
import tirescanremote.CalraVioPelrarioClient
import tirescanstore.FirstScanStore
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Tire checks through the app's tire-scan repositories and interactors, wired as
 * CalraVioDataModule wires them, against the server stand-in. The camera capture cannot run here:
 * the scan is fed a photo file written by the test, as the capture callback hands its file on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TireScanFlowTest {
    /**
     * Set in setUp from the signed-in client; being lateinit, reading it before setUp has run
     * throws.
     */
    private lateinit var api: CalraVioApi
    private lateinit var adminApi: AdminCalraVioApi
    /**
     * The vehicle every scan and tire count in this class is made for; its ids match the "fleet-1"
     * and "fv-1" strings that the history and delete calls pass directly, so changing one means
     * changing the other.
     */
    private val van = VehicleEntity(fleetId = "fleet-1", vehicleId = "fv-1")
    /**
     * One mapper is shared by the selector repository and the history mapper, so both read scan
     * answers by the rules that TireStatusRulesTest checks.
     */
    private val statusMapper = TireStatusMapper(TireIssueMapper())

    @Before
    fun setUp() {
        val url = TestServer.start()
        val environment = TestServer.environment(url)
        // Keeps the access token in memory: setAccessToken stores it, and invalidateAccessToken
        // clears it to null whatever token is passed.
        val session = object : Authenticator {
            private var token: AccessToken? = null
            override fun getAccessToken() = token
            override fun setAccessToken(accessToken: AccessToken?) { token = accessToken }
            override fun invalidateAccessToken(accessToken: AccessToken?) { token = null }
        }
        // Built the way CalraVioDataModule builds the tire-scan client, then signed in as the admin.
        val client = CalraVioPelrarioClient.Builder("id", "secret").apply {
            setEnvironment(environment)
            authenticator = session
        }.build()
        // Asserts that sign-in succeeded before the APIs are taken from the client, so a refused
        // login fails in setUp rather than in each test.
        assertTrue(client.login("admin@fleet.test", "Admin123!").execute().isSuccessful)
        api = client.calraVioApi
        adminApi = client.adminCalraVioApi
    }

    @After
    fun tearDown() = FleetServer.stop()

    /**
     * Writes a 120x90 grey JPEG to a new temp file and returns its path, which is the form the
     * scan call takes. When striped is false, every pixel is grey 90. When striped is true, (x /
     * 6) % 2 flips every six columns, so x 0-5 is 20, x 6-11 is 230, and so on.
     */
    private fun photo(striped: Boolean): String {
        val image = BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 120) for (y in 0 until 90) {
            val grey = if (!striped) 90 else if ((x / 6) % 2 == 0) 20 else 230
            // Puts the same grey into the red, green and blue bytes, so 20 gives 0x141414 and the
            // image has no colour.
            image.setRGB(x, y, (grey shl 16) or (grey shl 8) or grey)
        }
        val file = File.createTempFile("tire", ".jpg")
        ImageIO.write(image, "jpg", file)
        return file.path
    }

    /**
     * Each call builds a new interactor and repository over the shared api and statusMapper.
     */
    private fun scanner() = DefaultCalraVioSelectorInteractor(DefaultCalraVioSelectorRepository(statusMapper, api))
    private fun history() = DefaultCalraVioHistoryInteractor(DefaultCalraVioTireHistoryRepository(CalraVioMapper(statusMapper), api))

    @Test
    fun settingSixTiresIsStoredForTheVehicle() = runBlocking {
        // The count is set through AlertRuleSyncer over the admin API, and 6 is accepted.
        val result = DefaultCalraVioTireCountInteractor(AlertRuleSyncer(adminApi)).execute(van, 6)
        assertTrue(result is Resource2.Success)
        // A tire count the selector never offers is refused, and the failure comes back as a value.
        assertTrue(DefaultCalraVioTireCountInteractor(AlertRuleSyncer(adminApi)).execute(van, 5) is Resource2.Failure)
    }

    @Test
    fun scanningAWornTireReportsLowHealth() = runBlocking {
        // The cast to Success fails the test with a ClassCastException if the call returned a
        // Failure instead.
        val worn = scanner().submitCheck(van, TireLocationEntity.LEFT_FRONT, photo(striped = false))
        assertEquals(ScanStatusEntity.LOW_HEALTH_CRITICAL, (worn as Resource2.Success).value.status)
        val good = scanner().submitCheck(van, TireLocationEntity.RIGHT_FRONT, photo(striped = true))
        assertEquals(ScanStatusEntity.SUCCEED, (good as Resource2.Success).value.status)
        // A file that is no picture at all is not taken for a tire.
        val notAPicture = File.createTempFile("tire", ".jpg").apply { writeText("not an image") }.path
        // A file that cannot be read as an image still comes back as Success; the rejection shows
        // only in its status.
        val none = scanner().submitCheck(van, TireLocationEntity.RIGHT_FRONT, notAPicture)
        assertEquals(ScanStatusEntity.FAILED_NOT_A_TIRE, (none as Resource2.Success).value.status)
    }

    @Test
    fun historyListsTheScansOfOneTireWithTheirAuthor() = runBlocking {
        // Before any scan, an empty history comes back as Idle rather than as an empty Success
        // list.
        assertTrue(history().checkTireLocation("fleet-1", "fv-1", TireLocationEntity.LEFT_REAR_INNER) is LoadState.Idle)
        scanner().submitCheck(van, TireLocationEntity.LEFT_REAR_INNER, photo(striped = false))
        val scans = history().checkTireLocation("fleet-1", "fv-1", TireLocationEntity.LEFT_REAR_INNER)
        // single() requires exactly one stored scan, so this test relies on no other scan existing
        // at LEFT_REAR_INNER.
        val first = (scans as LoadState.Success).value.single()
        assertEquals(ScanStatusEntity.LOW_HEALTH_CRITICAL, first.calraVioEntity.status)
        // The worn tire's scan carries one issue, and it must also carry its author's first name.
        assertEquals(1, first.calraVioEntity.issues.size)
        assertTrue(first.firstName.isNotEmpty())
    }

    @Test
    fun deletingAScanRemovesItAndASecondDeleteFails() = runBlocking {
        // Any status will do here; the test needs only one scan to exist so it can be deleted.
        scanner().submitCheck(van, TireLocationEntity.RIGHT_REAR_INNER, photo(striped = true))
        val scan = (history().checkTireLocation("fleet-1", "fv-1", TireLocationEntity.RIGHT_REAR_INNER) as LoadState.Success).value.single()
        val details = DefaultCalraVioDetailsInteractor(DefaultCalraVioDetailsRepository(DeleteResultMapper(DeleteStatusMapper()), api))
        // The history entity's id is nullable; !! fails the test with a NullPointerException if no
        // id came back.
        assertTrue(details.deleteCalraVio("fleet-1", "fv-1", TireLocationEntity.RIGHT_REAR_INNER, scan.id!!) is Resource2.Success)
        // After the delete, the location reads as Idle again, just as it did before any scan.
        assertTrue(history().checkTireLocation("fleet-1", "fv-1", TireLocationEntity.RIGHT_REAR_INNER) is LoadState.Idle)
        // Deleting the same id a second time is reported as a Failure value rather than thrown.
        assertTrue(details.deleteCalraVio("fleet-1", "fv-1", TireLocationEntity.RIGHT_REAR_INNER, scan.id!!) is Resource2.Failure)
    }

    @Test
    fun onlyTheFirstScanIsCongratulated() = runBlocking {
        // These are Robolectric's application preferences; the store uses the
        // FIRST_SCAN_PREFERENCE key in the file "tires".
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("tires", Context.MODE_PRIVATE)
        val gate: ElmeTraGate = DefaultCalraVioFirstScanInteractor(FirstScanStore(BooleanPreference(prefs, "FIRST_SCAN_PREFERENCE")))
        // The test expects true on the first call and false on the next with the same preferences,
        // so isReady itself must record in the stored flag that it has been asked.
        assertTrue(gate.isReady())
        assertFalse(gate.isReady())
    }
}
