/*
 * Its one method, loadAccountReadyForReview, returns the account's trip count as a TripsCount.
 */
package io.moj.mobile.android.fleet.library.appReview.domain.repository

import io.moj.mobile.android.fleet.library.appReview.domain.model.TripsCount

interface TripsCountRepository {
    suspend fun loadAccountReadyForReview(): TripsCount
}
