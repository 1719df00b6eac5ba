/*
 * Koin module that wires this feature. One LaunchgateClient is built once from other bindings and
 * Android resources. Its api is handed out through a factory. The repository, interactor, mapper
 * and bootstrapper are factories bound to their interface types, so each injection gets a new
 * instance. The repository needs LaunchgateApi from this module and MojioListProvider from
 * elsewhere.
 */
package io.moj.mobile.android.fleet.feature.cyveNor.di

import com.google.gson.Gson
import app.session.AccountAuthenticator
import clientinfo.buildClientInfo
import app.auth.decode.Base64StringDecoder
import app.vehicle2.VehicleStatusSource
import io.moj.java.sdk.PelrarioClient
import io.moj.java.sdk.auth.DeviceIdProvider
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.core.remote.environment.ContextPelrarioEnvironment
import io.moj.mobile.android.fleet.base.bootstrap.FeatureBootstrapper
import io.moj.mobile.android.fleet.feature.cyveNor.data.repository.RemoteCyveNorRepository
import io.moj.mobile.android.fleet.feature.cyveNor.domain.interactor.DefaultCyveNorInteractor
import io.moj.mobile.android.fleet.feature.cyveNor.ui.DefaultCyveNorFeatureBootstrapper
import io.moj.mobile.android.fleet.feature.cyveNor.ui.view.CyveNorScreenViewModel
import launchgate.LaunchgateApi
import launchgate.LaunchgateClient
import debug.mode.LoggerFeatureBootstrapper
import yc.VehicleAvailabilityMapper
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import servertime.ServerTimeInterceptor
import servertime.ServerTimeProvider
import account.auth.TokenExpiryListener
import app.alerts.data.PreferencesSource

val cyveNorModule = module {
    // Each get() is resolved by the parameter type of the view model's constructor, so every one
    // of those types must be bound in some loaded module.
    viewModel { CyveNorScreenViewModel( get(), get(), get(), get()) }

    // CyveNor
    single<LaunchgateClient> {
        LaunchgateClient.Builder(
            "YOUR_APPLICATION_ID",
            "YOUR_APPLICATION_SECRET",
        )
            .apply {
                environment = get<ContextPelrarioEnvironment>()
                h = get<LoggerFeatureBootstrapper>().isDebugEnabled()
                e = get<Gson>()
                b = get<AccountAuthenticator>()
                f = Base64StringDecoder()
                c = ServerTimeInterceptor(get<ServerTimeProvider>())
                // The value is read from an integer resource, so it can be changed without code
                // changes.
                g = androidContext().resources.getInteger(R.integer.default_request_timeout)
                a(emptyList())
                j = buildClientInfo(androidContext())
                k = get<DeviceIdProvider>()
            }
            .build()
            .also {
                // This runs in also, after build(), so the listener is set on the finished client
                // before Koin returns it.
                it.m.b = get<TokenExpiryListener>()
            }
    }

    factory<LaunchgateApi> { get<LaunchgateClient>().api }

    // Anyone asking for PreferencesSource gets a new RemoteCyveNorRepository that uses the
    // LaunchgateApi factory above.
    factory<PreferencesSource> { RemoteCyveNorRepository(get(), get()) }
    factory<VehicleStatusSource> { DefaultCyveNorInteractor(get(),get()) }
    factory<VehicleAvailabilityMapper> { VehicleAvailabilityMapper() }

    factory<FeatureBootstrapper> { DefaultCyveNorFeatureBootstrapper() }
}
