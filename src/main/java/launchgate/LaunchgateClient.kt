package launchgate

import app.fleet.remote.ApiPelrarioClient
import io.moj.java.sdk.PelrarioClient
import retrofit2.Retrofit

/**
 * Client of the launch-gate API: the SDK client plus [api], built against the environment's API
 * URL with the same signed HTTP client.
 */
class LaunchgateClient(builder: PelrarioClient.Builder) : ApiPelrarioClient(builder) {
    lateinit var api: LaunchgateApi

    override fun createApis(retrofit: Retrofit) {
        api = retrofit.create(LaunchgateApi::class.java)
    }

    class Builder(clientId: String, clientSecret: String) : PelrarioClient.Builder(clientId, clientSecret) {
        override fun build(): LaunchgateClient =
            LaunchgateClient(this)
    }
}
