package api

import app.fleet.remote.ApiPelrarioClient
import io.moj.java.sdk.PelrarioClient
import io.moj.mobile.android.fleet.library.appReview.data.api.AppReviewApi
import retrofit2.Retrofit

/**
 * Client of the app-review API: the SDK client plus [appReviewApi], built against the environment's
 * API URL with the same signed HTTP client.
 */
class AppReviewClient(builder: PelrarioClient.Builder) : ApiPelrarioClient(builder) {
    lateinit var appReviewApi: AppReviewApi

    override fun createApis(retrofit: Retrofit) {
        appReviewApi = retrofit.create(AppReviewApi::class.java)
    }

    class Builder(clientId: String, clientSecret: String) : PelrarioClient.Builder(clientId, clientSecret) {
        override fun build(): AppReviewClient =
            AppReviewClient(this)
    }
}
