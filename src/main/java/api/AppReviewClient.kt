package api

import com.google.gson.Gson
import io.moj.java.sdk.Environment
import io.moj.java.sdk.PelrarioClient
import io.moj.java.sdk.auth.Authenticator
import io.moj.java.sdk.auth.Client
import io.moj.java.sdk.auth.DeviceIdProvider
import io.moj.java.sdk.model.interfaces.Base64Decoder
import io.moj.mobile.android.fleet.library.appReview.data.api.AppReviewApi
import okhttp3.Interceptor
import retrofit2.Retrofit

/**
 * Client of the app-review API: the SDK client plus [appReviewApi], built against the environment's
 * API URL with the same signed HTTP client.
 */
class AppReviewClient(
    environment: Environment?,
    client: Client?,
    gson: Gson?,
    base64Decoder: Base64Decoder?,
    authenticator: Authenticator?,
    requestInterceptor: Interceptor?,
    debug: Boolean,
    timeout: Int?,
    scopes: List<String>?,
    appId: String?,
    deviceIdProvider: DeviceIdProvider?,
) : PelrarioClient(
    environment, client, gson, base64Decoder, authenticator, requestInterceptor,
    null, null, debug, timeout, scopes, appId, deviceIdProvider,
) {
    lateinit var appReviewApi: AppReviewApi

    override fun a(retrofitBuilder: Retrofit.Builder) {
        super.a(retrofitBuilder)
        retrofitBuilder.baseUrl(environment.apiUrl.let { if (it.endsWith("/")) it else "$it/" })
        appReviewApi = retrofitBuilder.build().create(AppReviewApi::class.java)
    }

    class Builder(clientId: String, clientSecret: String) : PelrarioClient.Builder(clientId, clientSecret) {
        override fun build(): AppReviewClient =
            AppReviewClient(environment, client, e, f, b, c, h, g, interceptors, j, k)
    }
}
