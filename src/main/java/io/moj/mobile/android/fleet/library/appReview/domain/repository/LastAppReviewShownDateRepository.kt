/*
 * Loads and saves the last time the prompt was shown; get may return null, so callers need a
 * no-date case.
 */
package io.moj.mobile.android.fleet.library.appReview.domain.repository

import io.moj.mobile.android.fleet.library.appReview.domain.model.LastAppReviewShownDate

interface LastAppReviewShownDateRepository {
    suspend fun get(): LastAppReviewShownDate?
    suspend fun saveLastShownDate(lastShownDate: LastAppReviewShownDate)
}
