package testserver

import io.moj.java.sdk.Environment
import io.moj.java.sdk.PelrarioClient
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import server.FleetServer

/** The server stand-in as the tests start it: the default seed, a free port, the CI environment's host. */
object TestServer {
    /** Starts the server and returns its URL (no trailing slash). */
    fun start(): String =
        RuntimeEnvironment.getApplication().getString(io.moj.mobile.android.fleet.R.string.api_url_ci)
            .substringBeforeLast(':') + ":" + FleetServer.start("stubs/server/seed.json", 0)

    /** An SDK environment whose every URL is [url]. */
    fun environment(url: String): Environment = object : Environment {
        override fun getAccountsUrl() = url
        override fun getApiUrl() = url
        override fun getApiUrl(version: Int) = url
        override fun getPrefix() = "ci"
        override fun getPushUrl() = url
        override fun getWsUrl() = url
    }

    /** An HTTP client that sends [user]'s bearer token, from the server's password grant at [url]. */
    fun signedInHttp(url: String, user: String, password: String): OkHttpClient {
        val client = PelrarioClient.Builder("id", "secret").apply { setEnvironment(environment(url.removeSuffix("/"))) }.build()
        val token = client.h.token("password", user, password, "id", "secret", null, null).execute().body()!!.a()
        return OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
    }
}
