package testserver

import io.moj.java.sdk.Environment
import org.robolectric.RuntimeEnvironment
import server.FleetServer

/** The server stand-in as the tests start it: the default seed, a free port, the CI environment's host. */
object TestServer {
    /** Starts the server and returns its URL (no trailing slash). */
    fun start(): String =
        RuntimeEnvironment.getApplication().getString(io.moj.mobile.android.fleet.R.string.api_url_ci)
            .substringBeforeLast(':') + ":" + FleetServer.start("stubs/server/seed.json", 0)

    /** Starts the server where the app itself calls it (the CI environment's API URL) and returns that URL. */
    fun startForApp(): String =
        RuntimeEnvironment.getApplication().getString(io.moj.mobile.android.fleet.R.string.api_url_ci)
            .also { FleetServer.start("stubs/server/seed.json", java.net.URI.create(it).port) }

    /** An SDK environment whose every URL is [url]. */
    fun environment(url: String): Environment = object : Environment {
        override fun getAccountsUrl() = url
        override fun getApiUrl() = url
        override fun getApiUrl(version: Int) = url
        override fun getPrefix() = "ci"
        override fun getPushUrl() = url
        override fun getWsUrl() = url
    }
}
