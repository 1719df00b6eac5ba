package tirescanremote

import app.fleet.remote.ApiPelrarioClient
import io.moj.java.sdk.PelrarioClient
import retrofit2.Retrofit

/**
 * Client of the tire-scan APIs: the SDK client plus the three tire APIs, built against the
 * environment's API URL with the same signed HTTP client.
 */
class CalraVioPelrarioClient(builder: PelrarioClient.Builder) : ApiPelrarioClient(builder) {
    lateinit var calraVioApi: CalraVioApi
    lateinit var adminCalraVioApi: AdminCalraVioApi
    lateinit var driverCalraVioApi: DriverCalraVioApi

    override fun createApis(retrofit: Retrofit) {
        calraVioApi = retrofit.create(CalraVioApi::class.java)
        adminCalraVioApi = retrofit.create(AdminCalraVioApi::class.java)
        driverCalraVioApi = retrofit.create(DriverCalraVioApi::class.java)
    }

    class Builder(clientId: String, clientSecret: String) : PelrarioClient.Builder(clientId, clientSecret) {
        override fun build(): CalraVioPelrarioClient =
            CalraVioPelrarioClient(this)
    }
}
