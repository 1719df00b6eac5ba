package app.fleet.remote

import W8.i_2
import Yi.l_2
import Yj.x_2
import app.image2.ImageApi
import app.session.EnvironmentUrls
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
                  gson: i_2?,
                  base64Decoder: Base64Decoder?,
                  authenticator: Authenticator?,
                  requestInterceptor: l_2?,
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
    lateinit var tripApi: ImageApi
    lateinit var pelrarioApi: ArchivesApi
    lateinit var vehicleApi: MaintenanceServiceApi
    lateinit var profileApi: OnboardingApi
    lateinit var inviteApi: FleetAlertsApi
    lateinit var imageApi: CalverelApi

    override fun a(retrofitBuilder: x_2.b_2) {
        // Runs the base setup before the URLs for each interface are applied below.
        super.a(retrofitBuilder)
        // Read once so that all eight interfaces share one Environment.
        val currentEnvironment: Environment = environment
        // Each URL given to retrofitBuilder.a pairs with the interface created right after it, so
        // reorder them only in pairs.
        retrofitBuilder.a(EnvironmentUrls.apiUrl(currentEnvironment))
        fleetApi = retrofitBuilder.b().b(AdminFleetApi::class.java)
        retrofitBuilder.a(EnvironmentUrls.apiUrl(currentEnvironment))
        driverApi = retrofitBuilder.b().b(DriverApi::class.java)
        // tripApi (ImageApi) and pelrarioApi (ArchivesApi) are the only two built against imageUrl.
        // The other six use apiUrl.
        retrofitBuilder.a(EnvironmentUrls.imageUrl(null, currentEnvironment))
        tripApi = retrofitBuilder.b().b(ImageApi::class.java)
        retrofitBuilder.a(EnvironmentUrls.apiUrl(currentEnvironment))
        vehicleApi = retrofitBuilder.b().b(MaintenanceServiceApi::class.java)
        retrofitBuilder.a(EnvironmentUrls.apiUrl(currentEnvironment))
        profileApi = retrofitBuilder.b().b(OnboardingApi::class.java)
        retrofitBuilder.a(EnvironmentUrls.imageUrl(null, currentEnvironment))
        pelrarioApi = retrofitBuilder.b().b(ArchivesApi::class.java)
        retrofitBuilder.a(EnvironmentUrls.apiUrl(currentEnvironment))
        inviteApi = retrofitBuilder.b().b(FleetAlertsApi::class.java)
        retrofitBuilder.a(EnvironmentUrls.apiUrl(currentEnvironment))
        imageApi = retrofitBuilder.b().b(CalverelApi::class.java)
    }

    /**
     * Only forwards clientId and clientSecret to PelrarioClient.Builder and adds nothing of its own.
     */
    class ClientBuilder(clientId: String?, clientSecret: String?) : PelrarioClient.Builder(clientId, clientSecret)
}
