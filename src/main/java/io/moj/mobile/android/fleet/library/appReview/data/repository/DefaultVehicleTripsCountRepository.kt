/*
 * Fetches the account's trip count from the app review API and wraps it in a TripsCount.
 */
package io.moj.mobile.android.fleet.library.appReview.data.repository

import io.moj.mobile.android.fleet.library.appReview.data.api.AppReviewApi
import io.moj.mobile.android.fleet.library.appReview.domain.model.TripsCount
import io.moj.mobile.android.fleet.library.appReview.domain.repository.TripsCountRepository

class DefaultVehicleTripsCountRepository(
    private val appReview: AppReviewApi
) : TripsCountRepository {

    /**
     * Any exception from the API call becomes a count of 0 instead of propagating, so callers
     * always get a value.
     */
    override suspend fun loadAccountReadyForReview(): TripsCount = runCatching { appReview.getTripsCount() }
        .getOrDefault(0)
        .let { TripsCount(it) }
}
