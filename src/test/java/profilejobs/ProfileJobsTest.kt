/*
 * Exercises the app-review decision with real preference-backed stores. The trip count either
 * comes over HTTP from the test server or is a fixed value. Each test builds the interactor with
 * interactor(), calls refreshAccountReadyForReview, and only then asks canShowAppReview, so the
 * decision follows the freshly loaded count. tearDown stops FleetServer after every test.
 */
package profilejobs

import app.preferences2.LongPreference
import flagpreference.FlagPreference
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.library.appReview.data.api.AppReviewApi
import io.moj.mobile.android.fleet.library.appReview.data.repository.DefaultVehicleTripsCountRepository
import io.moj.mobile.android.fleet.library.appReview.data.repository.PreferenceLastAppReviewShownDateRepository
import io.moj.mobile.android.fleet.library.appReview.data.store.AccountReadyForReviewStoreImpl
import io.moj.mobile.android.fleet.library.appReview.domain.interactor.vehicle.DefaultVehicleAppReviewInteractor
import io.moj.mobile.android.fleet.library.appReview.domain.model.TripsCount
import io.moj.mobile.android.fleet.library.appReview.domain.repository.TripsCountRepository
import io.moj.mobile.android.fleet.library.appReview.domain.rule.AppReviewRuleImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.FleetServer
import testserver.TestServer

/**
 * The rate-the-app rule through the app-review interactor, its preference stores and the
 * trip count read from the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileJobsTest {

    @After
    fun tearDown() = FleetServer.stop()

    /**
     * Both stores use the app's shared preferences under the APP_REVIEW_LAST_DATE and
     * APP_REVIEW_ACCOUNT_READY keys, so only the trip source differs between tests.
     */
    private fun interactor(trips: TripsCountRepository): DefaultVehicleAppReviewInteractor {
        val prefs = AppPreferences.getPreferences(RuntimeEnvironment.getApplication())
        return DefaultVehicleAppReviewInteractor(
            PreferenceLastAppReviewShownDateRepository(LongPreference(prefs, AppPreferences.APP_REVIEW_LAST_DATE.key)),
            AccountReadyForReviewStoreImpl(FlagPreference(prefs, AppPreferences.APP_REVIEW_ACCOUNT_READY.key)),
            trips,
            AppReviewRuleImpl(),
        )
    }

    @Test
    fun tripCountComesFromTheServerAndTooFewTripsKeepThePromptHidden() = runBlocking {
        val url = TestServer.start()
        val http = TestServer.signedInHttp(url, "admin@fleet.test", "Admin123!")
        // The base URL gets a trailing slash because Retrofit requires a base URL to end in one.
        // signedInHttp supplies the client for the admin's account.
        val api = Retrofit.Builder().baseUrl("$url/").client(http)
            .addConverterFactory(GsonConverterFactory.create()).build().create(AppReviewApi::class.java)
        val trips = DefaultVehicleTripsCountRepository(api)

        // The seed's fleet has four trips.
        assertEquals(TripsCount(4), trips.loadAccountReadyForReview())
        val review = interactor(trips)
        review.refreshAccountReadyForReview()
        // Four trips is below the rule's minimum, so the prompt stays hidden.
        assertFalse(review.canShowAppReview())
    }

    @Test
    fun enoughTripsShowThePromptOnceUntilTheIntervalPasses() = runBlocking {
        // The fake count equals getMinTrips exactly, so the test also pins that reaching the
        // minimum is enough; exceeding it is not required.
        val review = interactor(object : TripsCountRepository {
            override suspend fun loadAccountReadyForReview() = TripsCount(AppReviewRuleImpl().getMinTrips())
        })
        review.refreshAccountReadyForReview()
        assertTrue(review.canShowAppReview())
        // Recording the review stores the shown date. Right after that the interval has not
        // passed, so the same count no longer shows the prompt.
        review.recordAppReviewShown()
        assertFalse(review.canShowAppReview())
    }

    @Test
    fun failedTripLookupCountsAsZeroTrips() = runBlocking {
        // The server is stopped and the API points at port 1 on the loopback address, so the trip
        // request cannot connect. The test passes only if that failure leaves the prompt hidden
        // instead of throwing out of runBlocking.
        FleetServer.stop()
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(AppReviewApi::class.java)
        val review = interactor(DefaultVehicleTripsCountRepository(api))
        review.refreshAccountReadyForReview()
        assertFalse(review.canShowAppReview())
    }
}
