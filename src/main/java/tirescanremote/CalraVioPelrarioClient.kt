package tirescanremote

import com.google.gson.Gson
import io.moj.java.sdk.Environment
import io.moj.java.sdk.PelrarioClient
import io.moj.java.sdk.auth.Authenticator
import io.moj.java.sdk.auth.Client
import io.moj.java.sdk.auth.DeviceIdProvider
import io.moj.java.sdk.model.interfaces.Base64Decoder
import okhttp3.Interceptor
import retrofit2.Retrofit

/**
 * Client of the tire-scan APIs: the SDK client plus the three tire APIs, built against the
 * environment's API URL with the same signed HTTP client.
 */
class CalraVioPelrarioClient(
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
    lateinit var calraVioApi: CalraVioApi
    lateinit var adminCalraVioApi: AdminCalraVioApi
    lateinit var driverCalraVioApi: DriverCalraVioApi

    override fun a(retrofitBuilder: Retrofit.Builder) {
        super.a(retrofitBuilder)
        retrofitBuilder.baseUrl(environment.apiUrl.let { if (it.endsWith("/")) it else "$it/" })
        val retrofit = retrofitBuilder.build()
        calraVioApi = retrofit.create(CalraVioApi::class.java)
        adminCalraVioApi = retrofit.create(AdminCalraVioApi::class.java)
        driverCalraVioApi = retrofit.create(DriverCalraVioApi::class.java)
    }

    class Builder(clientId: String, clientSecret: String) : PelrarioClient.Builder(clientId, clientSecret) {
        override fun build(): CalraVioPelrarioClient =
            CalraVioPelrarioClient(environment, client, e, f, b, c, h, g, interceptors, j, k)
    }
}
