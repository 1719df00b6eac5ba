/*
 * Checks eligibility, then emits a review navigation event, requests the review and records
 * analytics, in that order.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.dashboard

import io.moj.mobile.android.fleet.analytics.data.event.Event
import kotlinx.coroutines.withContext

private suspend fun AdminDashboardVM.showAppReviewPrompt() {
    val canShow =
        withContext(mainContext) {
            appReviewInteractor.canShowAppReview()
        }
    if (!canShow) return
    navigationEvents.emit(AdminDashboardVM.ReviewEvent.ReviewRequested)
    appReviewInteractor.requestReview()
    analyticsTracker.trackEvent(Event.IN_APP_REVIEW_PROMPT_DISPLAYED)
}
