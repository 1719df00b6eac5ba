package io.moj.mobile.android.fleet.library.appReview.data.api

import retrofit2.http.GET

/** Trip count of the signed-in account, read to decide whether a review may be asked for. */
interface AppReviewApi {
    @GET("trips/count")
    suspend fun getTripsCount(): Int
}
