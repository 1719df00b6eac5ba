package io.moj.mobile.android.fleet.library.appReview.domain.model

/** Number of trips the signed-in account has made. */
data class TripsCount(val count: Int)
