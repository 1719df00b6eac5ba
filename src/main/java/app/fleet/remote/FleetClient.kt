package app.fleet.remote

import com.google.gson.Gson
import okhttp3.Interceptor
import retrofit2.Retrofit
import app.image2.ImageApi
import app.session.apiUrl
import app.session.imageUrl
import archive.ArchivesApi
import app.fleet.api.FleetAlertsApi
import norratec.CalverelApi
import io.moj.java.sdk.Environment
import io.moj.java.sdk.PelrarioClient
import io.moj.java.sdk.auth.Authenticator
import io.moj.java.sdk.auth.Client
import io.moj.java.sdk.auth.DeviceIdProvider
import io.moj.java.sdk.model.interfaces.Base64Decoder
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import maintenance.api.MaintenanceServiceApi
import onboarding.OnboardingApi

/**
 * Passes every argument straight to PelrarioClient in that class's order, with environment first and
 * then client.
 */
class FleetClient(client: Client?,
                  environment: Environment,
                  gson: Gson?,
                  base64Decoder: Base64Decoder?,
                  authenticator: Authenticator?,
                  requestInterceptor: Interceptor?,
                  executorService: ExecutorService?,
                  eventExecutor: Executor?,
                  enableZipping: Boolean,
                  expirationTimeout: Int?,
                  scopes: List<String>?,
                  appId: String?,
                  deviceIdProvider: DeviceIdProvider?) : PelrarioClient(environment,
    client,
    gson,
    base64Decoder,
    authenticator,
    requestInterceptor,
    executorService,
    eventExecutor,
    enableZipping,
    expirationTimeout,
    scopes,
    appId,
    deviceIdProvider) {

    /**
     * Each lateinit API is assigned in a(), and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fleetApi: AdminFleetApi
    lateinit var driverApi: DriverApi
    lateinit var imageApi: ImageApi
    lateinit var pelrarioApi: ArchivesApi
    lateinit var maintenanceServiceApi: MaintenanceServiceApi
    lateinit var onboardingApi: OnboardingApi
    lateinit var fleetAlertsApi: FleetAlertsApi
    lateinit var calverelApi: CalverelApi

    override fun a(retrofitBuilder: Retrofit.Builder) {
        // Runs the base setup before the URLs for each interface are applied below.
        super.a(retrofitBuilder)
        // Read once so that all eight interfaces share one Environment. Retrofit needs base URLs
        // that end in '/'.
        val currentEnvironment: Environment = environment
        // Each URL given to retrofitBuilder.baseUrl pairs with the interface created right after it, so
        // reorder them only in pairs.
        retrofitBuilder.baseUrl(currentEnvironment.apiUrl.removeSuffix("/") + "/")
        fleetApi = retrofitBuilder.build().create(AdminFleetApi::class.java)
        retrofitBuilder.baseUrl(currentEnvironment.apiUrl.removeSuffix("/") + "/")
        driverApi = retrofitBuilder.build().create(DriverApi::class.java)
        // imageApi (ImageApi) and pelrarioApi (ArchivesApi) are the only two built against imageUrl.
        // The other six use apiUrl.
        retrofitBuilder.baseUrl(currentEnvironment.imageUrl(null).removeSuffix("/") + "/")
        imageApi = retrofitBuilder.build().create(ImageApi::class.java)
        retrofitBuilder.baseUrl(currentEnvironment.apiUrl.removeSuffix("/") + "/")
        maintenanceServiceApi = retrofitBuilder.build().create(MaintenanceServiceApi::class.java)
        retrofitBuilder.baseUrl(currentEnvironment.apiUrl.removeSuffix("/") + "/")
        onboardingApi = retrofitBuilder.build().create(OnboardingApi::class.java)
        retrofitBuilder.baseUrl(currentEnvironment.imageUrl(null).removeSuffix("/") + "/")
        pelrarioApi = retrofitBuilder.build().create(ArchivesApi::class.java)
        retrofitBuilder.baseUrl(currentEnvironment.apiUrl.removeSuffix("/") + "/")
        fleetAlertsApi = retrofitBuilder.build().create(FleetAlertsApi::class.java)
        retrofitBuilder.baseUrl(currentEnvironment.apiUrl.removeSuffix("/") + "/")
        calverelApi = retrofitBuilder.build().create(CalverelApi::class.java)
    }

    /**
     * Only forwards clientId and clientSecret to PelrarioClient.Builder and adds nothing of its own.
     */
    class ClientBuilder(clientId: String?, clientSecret: String?) : PelrarioClient.Builder(clientId, clientSecret)
}
