/*
 * Koin definition that fills a PelrarioClient.Builder from FleetClient.ClientBuilder with
 * collaborators from the scope: environment, Gson, authenticator, server-time provider, logger
 * bootstrapper and device-id provider. It never calls a build step on the builder. Instead, it
 * uses the builder only to hold values and passes its fields positionally to the FleetClient
 * constructor. Before the client is returned, its token handler is wired to the scope's
 * TokenExpiryListener.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import app.auth2.UuidDeviceIdProvider
import account.auth.TokenExpiryListener
import app.auth.decode.Base64StringDecoder
import app.session.AccountAuthenticator
import servertime.ServerTimeInterceptor
import servertime.ServerTimeProvider
import com.google.gson.Gson
import debug.mode.LoggerFeatureBootstrapper
import app.fleet.remote.FleetClient
import io.moj.java.sdk.PelrarioClient
import io.moj.java.sdk.auth.DeviceIdProvider
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.core.remote.environment.ContextPelrarioEnvironment
import org.koin.core.scope.Scope
import utils.CoroutineUtils

internal object PelrarioClientDefinition : Function2<Scope, ParameterHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParameterHolder): Any {
        val builder: PelrarioClient.Builder = FleetClient.ClientBuilder(
            "YOUR_CLIENT_ID",
            "YOUR_CLIENT_SECRET",
        )
        builder.environment = scope.get<ContextPelrarioEnvironment>()
        builder.gson = scope.get<Gson>()
        builder.authenticator = scope.get<AccountAuthenticator>()
        builder.base64Decoder = Base64StringDecoder()
        builder.timeInterceptor = ServerTimeInterceptor(scope.get<ServerTimeProvider>())
        // The top-count limit comes from an integer resource, so it can change per resource
        // configuration without code changes.
        builder.maxTopCount = CoroutineUtils.getContext(scope).resources.getInteger(R.integer.top_resource_request_max)
        builder.debug = scope.get<LoggerFeatureBootstrapper>().isDebugEnabled()
        // With an empty list, builder.interceptors later hands the client no extra interceptors.
        builder.setInterceptors(emptyList())
        builder.deviceId = UuidDeviceIdProvider(CoroutineUtils.getContext(scope)).id
        builder.deviceIdProvider = scope.get<DeviceIdProvider>()
        // Argument order must match the FleetClient constructor; the two nulls sit between the
        // time interceptor and the debug flag.
        val client = FleetClient(
            builder.client, builder.environment, builder.gson, builder.base64Decoder, builder.authenticator,
            builder.timeInterceptor, null, null, builder.debug, builder.maxTopCount, builder.interceptors,
            builder.deviceId, builder.deviceIdProvider
        )
        // This is set after construction, so token-expiry callbacks reach the listener that the
        // scope resolves.
        client.tokenHandler.expiredListener = scope.get<TokenExpiryListener>()
        return client
    }
}
