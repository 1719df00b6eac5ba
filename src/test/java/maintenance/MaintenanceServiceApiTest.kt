/*
 * Builds MaintenanceServiceApi with Retrofit and Gson over the signed-in admin client that
 * TestServer.signedInHttp returns, then calls the endpoints directly, with no repository or
 * interactor in between. The summary test reads the seeded figures in metric. The receipt test
 * adds one receipt, lists the receipts newest first, checks that the summary's last service
 * odometer now matches the new one, then deletes the receipt by odometer and timestamp and checks
 * the count is back to two.
 */
package maintenance

import fleet.maintenance.ApiFleetCompletedMaintenanceResponse
import testserver.TestServer
import fleet.maintenance.ApiFleetDeleteCompletedMaintenanceRequestItem
import io.moj.java.sdk.model.values.Odometer
import io.moj.mobile.android.fleet.base.util.data.MeasuringSystemType
import io.moj.mobile.android.fleet.core.remote.CurrencyCode
import io.moj.mobile.android.fleet.feature.maintenance.data.model.MaintenanceServiceType
import kotlinx.coroutines.runBlocking
import maintenance.api.MaintenanceServiceApi
import money.Money
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.Instant
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.FleetServer

/**
 * Service summary and adding, listing and deleting a receipt through the app's
 * maintenance API and its DTOs, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MaintenanceServiceApiTest {
    /**
     * Assigned in setUp before each test runs.
     */
    private lateinit var api: MaintenanceServiceApi

    @Before
    fun setUp() {
        // Retrofit requires a base URL that ends in "/".
        val url = TestServer.start() + "/"
        val http = TestServer.signedInHttp(url, "admin@fleet.test", "Admin123!")
        api = Retrofit.Builder().baseUrl(url).client(http).addConverterFactory(GsonConverterFactory.create()).build()
            .create(MaintenanceServiceApi::class.java)
    }

    @After
    fun tearDown() = FleetServer.stop()

    /**
     * Used for both the added receipt and the delete request, so both carry the same unit string
     * and value.
     */
    private fun km(value: Float) = Odometer().apply { e("Kilometers"); f(value) }

    @Test
    fun summaryFollowsTheServiceIntervalAndReceipts() = runBlocking {
        // Read in METRIC, so the figures below are compared as returned, without conversion.
        val summary = api.getServiceSummary("fleet-1", "fv-1", MeasuringSystemType.METRIC)

        // Floats are compared exactly here, with no tolerance.
        assertEquals(51020f, summary.nextServiceOdometer!!.value)
        assertEquals(2810f, summary.serviceDistanceDue!!.value)
        // The amount is a double and is compared within 0.001.
        assertEquals(702.3, summary.totalSpent!!.amount, 0.001)
    }

    @Test
    fun addedReceiptIsListedFirstAndCanBeDeleted() = runBlocking {
        // The timestamp is sent with no seconds and no zone. The check below expects the server to
        // return it as the instant 09:30:00Z.
        val sent = ApiFleetCompletedMaintenanceResponse(
            km(47000f), "2026-12-01T09:30", listOf("img-1"), Money(CurrencyCode.USD, 120.5), "Shop",
            listOf(MaintenanceServiceType.Other), "note",
        )
        api.addCompletedService("fleet-1", "fv-1", sent)

        // Under "Descending" order, the test takes the first entry to be the receipt it just
        // added.
        val listed = api.getCompletedServices("fleet-1", "fv-1", "Descending")
        assertEquals(3, listed.size)
        // The repository reads the timestamp with Instant.parse, so it must come back as an instant.
        assertEquals(Instant.parse("2026-12-01T09:30:00Z"), Instant.parse(listed.first().completionTimestamp))
        assertEquals(listOf(MaintenanceServiceType.Other), listed.first().serviceTypes)
        // Adding the receipt moves the summary's last service odometer to its 47,000.
        assertEquals(47000f, api.getServiceSummary("fleet-1", "fv-1", MeasuringSystemType.METRIC).lastServiceOdometer!!.value)

        // The delete request is an array of one item, holding the same odometer and the timestamp
        // exactly as the server returned it.
        api.deleteCompletedServices("fleet-1", "fv-1", arrayOf(ApiFleetDeleteCompletedMaintenanceRequestItem(km(47000f), listed.first().completionTimestamp)))
        assertEquals(2, api.getCompletedServices("fleet-1", "fv-1", "Descending").size)
    }
}
