/*
 * Sets up a Koin module that builds the CalraVio network client once and wires the chain of
 * mappers, repositories and interactors on top of it. Only the client is a single; every other
 * binding is a factory, so each injection creates a new object. The API factories read their
 * service from that shared client, and repositories and interactors receive mappers, APIs and
 * repositories by type through get(). androidContext() is called, so the module can only resolve
 * inside a Koin start that was given an Android context.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.di

import fleet.document.mapping.DeleteResultMapper
import fleet.document.mapping.DeleteStatusMapper
import app.tire.mapper.CalraVioMapper as CalraVioResources
import account.auth.TokenExpiryListener
import app.session.AccountAuthenticator
import servertime.ServerTimeInterceptor
import servertime.ServerTimeProvider
import app.util.coroutines.SuspendAction
import app.preferences.BooleanPreference
import debug.mode.LoggerFeatureBootstrapper
import app.auth.decode.Base64StringDecoder
import app.resources.ResourceTextSource
import contexttag.ContextTagProvider
import tirescanremote.AdminCalraVioApi
import tirescanremote.DriverCalraVioApi
import tirescanremote.CalraVioApi
import tirescanremote.CalraVioPelrarioClient
import app.tire.TireIssueMapper
import app.tire.CalraVioMapper
import app.tire.TireStatusMapper
import tirescanstore.FirstScanStore
import tirescanrepository.CalraVioDetailsRepository
import tirescanrepository.CalraVioFirstScanRepository
import tirescanrepository.CalraVioHistoryRepository
import tirescanrepository.CalraVioSelectorRepository
import app.dalvibex.ElmeTraGate
import app.dalvibex.ElmeTraRepository
import app.elmetra.ElmeTraRepository as CalraVioHistoryInteractor
import elmetra.api.ElmeTraRepository as CalraVioDetailsInteractor
import io.moj.mobile.android.fleet.feature.elmetra.domain.CalraVioTireCountInteractor
import alertsync.InflationAlertSync
import android.content.SharedPreferences
import io.moj.java.sdk.Environment
import io.moj.java.sdk.PelrarioClient
import io.moj.java.sdk.auth.DeviceIdProvider
import io.moj.mobile.android.fleet.feature.elmetra.R
import io.moj.mobile.android.fleet.feature.elmetra.data.repository.details.DefaultCalraVioDetailsRepository
import io.moj.mobile.android.fleet.feature.elmetra.data.repository.history.DefaultCalraVioTireHistoryRepository
import io.moj.mobile.android.fleet.feature.elmetra.data.repository.selector.DefaultCalraVioSelectorRepository
import io.moj.mobile.android.fleet.feature.elmetra.domain.interactor.details.DefaultCalraVioDetailsInteractor
import io.moj.mobile.android.fleet.feature.elmetra.domain.interactor.history.DefaultCalraVioHistoryInteractor
import io.moj.mobile.android.fleet.feature.elmetra.domain.interactor.selector.DefaultCalraVioFirstScanInteractor
import io.moj.mobile.android.fleet.feature.elmetra.domain.interactor.selector.DefaultCalraVioSelectorInteractor
import io.moj.mobile.android.fleet.feature.elmetra.domain.interactor.tireCount.DefaultCalraVioTireCountInteractor
import io.moj.mobile.android.fleet.core.remote.environment.ContextPelrarioEnvironment
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

val calraVioDataModule =
    module {
        // Built lazily on the first request and then reused, so every API binding below comes from
        // this one client and its session manager.
        single<CalraVioPelrarioClient> {
            val builder =
                CalraVioPelrarioClient.Builder(
                    "YOUR_CLIENT_ID",
                    "YOUR_CLIENT_SECRET",
                ).apply {
                    environment = get<ContextPelrarioEnvironment>()
                    // Logging is turned on only when the logger bootstrapper reports debug mode.
                    logging = get<LoggerFeatureBootstrapper>().isDebugEnabled()
                    gson = get()
                    authenticator = get<AccountAuthenticator>()
                    base64Decoder = Base64StringDecoder()
                    // Every request passes through this interceptor, which is given the injected
                    // ServerTimeProvider.
                    interceptor = ServerTimeInterceptor(get<ServerTimeProvider>())
                    // The integer is read from app resources when the client is first built, so
                    // later resource changes do not reach the existing client.
                    integerSetting = androidContext().resources.getInteger(R.integer.default_limit_value)
                    scopes(emptyList())
                    tag = ContextTagProvider.tagFor(androidContext())
                    deviceIdProvider = get<DeviceIdProvider>()
                }
            builder
                .build()
                .apply {
                    // The listener is set on the built client's session manager rather than on the
                    // builder, so it attaches to the instance that every consumer shares.
                    sessionManager.apply {
                        listener = get<TokenExpiryListener>()
                    }
                }
        }
        // Each lookup goes back to the single client, so these three factories never build a
        // second client.
        factory { get<CalraVioPelrarioClient>().calraVioApi }
        factory { get<CalraVioPelrarioClient>().adminCalraVioApi }
        factory { get<CalraVioPelrarioClient>().driverCalraVioApi }
        factory<TireIssueMapper> { TireIssueMapper() }
        factory<TireStatusMapper> { TireStatusMapper(get<TireIssueMapper>()) }
        // The mapper chain is TireIssueMapper, then TireStatusMapper, then this mapper, each
        // resolved anew per request because all three are factories.
        factory { CalraVioMapper(get<TireStatusMapper>()) }
        // The qualifier keeps this Boolean preference apart from any other SuspendAction<Boolean>
        // binding; FirstScanStore below must resolve it with the same name or Koin cannot find it.
        factory<SuspendAction<Boolean>>(named("FIRST_SCAN_PREFERENCE")) {
            // The SharedPreferences key is the same text as the qualifier name, but only the
            // qualifier decides which binding Koin returns.
            BooleanPreference(
                get<SharedPreferences>(),
                "FIRST_SCAN_PREFERENCE",
            )
        }
        factory<CalraVioSelectorRepository> {
            // Both arguments are resolved by constructor parameter type, so api picks whichever of
            // the three API bindings matches that type.
            DefaultCalraVioSelectorRepository(
                mapper = get(),
                api = get(),
            )
        }
        factory<CalraVioFirstScanRepository> { FirstScanStore(get<SuspendAction<Boolean>>(named("FIRST_SCAN_PREFERENCE"))) }
        // Three different ElmeTraRepository types are imported: this one unaliased, and the others
        // as CalraVioHistoryInteractor and CalraVioDetailsInteractor, so each binding key stays
        // distinct.
        factory<ElmeTraRepository> {
            DefaultCalraVioSelectorInteractor(
                repository = get(),
            )
        }
        factory<ElmeTraGate> {
            DefaultCalraVioFirstScanInteractor(
                repository = get(),
            )
        }
        factory<CalraVioHistoryRepository> {
            DefaultCalraVioTireHistoryRepository(
                mapper = get(),
                api = get(),
            )
        }
        // CalraVioResources is an alias for a second CalraVioMapper class in another package,
        // which keeps it from clashing with the tire CalraVioMapper above.
        factory { CalraVioResources(androidContext(), get<ResourceTextSource>(), get<Environment>()) }
        factory<CalraVioHistoryInteractor> { DefaultCalraVioHistoryInteractor(get()) }
        factory<DeleteStatusMapper> { DeleteStatusMapper() }
        factory { DeleteResultMapper(get<DeleteStatusMapper>()) }
        // The mapper and API are named explicitly here, so this repository receives the
        // CalraVioApi binding and a DeleteResultMapper built on a new DeleteStatusMapper.
        factory<CalraVioDetailsRepository> {
            DefaultCalraVioDetailsRepository(
                get<DeleteResultMapper>(),
                get<CalraVioApi>(),
            )
        }
        // The single unnamed get() resolves the details repository bound just above.
        factory<CalraVioDetailsInteractor> { DefaultCalraVioDetailsInteractor(get()) }
        // InflationAlertSync comes from the role module (admin or driver) loaded at sign-in.
        factory<CalraVioTireCountInteractor> { DefaultCalraVioTireCountInteractor(get<InflationAlertSync>()) }
    }
