package io.moj.mobile.android.fleet.library.appReview.domain.model

/** When the review prompt was last shown, in epoch milliseconds. */
data class LastAppReviewShownDate(val timestamp: Long)
