/*
 * Contract for checking, refreshing eligibility for and recording the app review prompt.
 */
package io.moj.mobile.android.fleet.library.appReview.domain.interactor

interface AppReviewInteractor {
    suspend fun canShowAppReview(): Boolean
    suspend fun refreshAccountReadyForReview()
    suspend fun recordAppReviewShown()
}
