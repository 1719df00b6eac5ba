/*
 * Declares the Koin module that builds the app's object graph: each single is created once per
 * container on first lookup, and each factory runs again on every lookup. Most entries delegate to
 * definition functions that receive the resolving scope and the caller's parameters. The network
 * API factories all reach through the one FleetClient, which is also bound as PelrarioClient, so
 * every API handle comes from the same client. Where a type is registered more than once, only the
 * qualifier tells the entries apart, and callers must pass it. The JvmName annotation makes Java
 * callers see this file's top-level members on AppModuleKt.
 */
@file:JvmName("AppModuleKt")

package io.moj.mobile.android.fleet.di

import account.auth.TokenExpiryListener
import app.fleet.remote.AdminFleetApi
import app.fleet.remote.FleetClient
import app.fleet.remote.DriverApi
// import adminfleet.AdminFleetRepository
// import adminfleet.NavigateHome
import android.content.SharedPreferences
import android.location.Geocoder
import androidx.room.RoomDatabase
import app.garsaro.IntentFactory
import app.config.FetchConfigKeys
import app.fleet.api.FleetAlertsApi
import app.image2.Base64ImageEncoder
import app.image2.Base64ImageUploader
import app.image2.ImageApi
import app.image2.ImageUploader
import app.image2.MultipartImageUploader
import app.preferences2.LongPreference
import app.resources.ResourceTextSource
import app.session.AccountAuthenticator
import app.state.AppState
import archive.ArchiveRepository
import archive.ArchiveRepositoryImpl
import archive.ArchivesApi
import coil.ImageLoader
import com.squareup.picasso.Picasso
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import norratec.CalverelApi
import okhttp3.OkHttpClient
import app.error.ExceptionMapper
import io.moj.java.sdk.Environment
import io.moj.java.sdk.PelrarioAuthApi
import io.moj.java.sdk.PelrarioClient
import io.moj.java.sdk.PelrarioPushApi
import io.moj.java.sdk.PelrarioRestApi
import io.moj.java.sdk.auth.Authenticator
import io.moj.java.sdk.auth.DeviceIdProvider
import io.moj.java.sdk.websocket.PelrarioWebSocketApi
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.base.data.preference.PreferenceFlowDispatcher
import io.moj.mobile.android.fleet.core.remote.environment.ContextPelrarioEnvironment
import io.moj.mobile.android.fleet.data.database.CurrentUserDAO
import io.moj.mobile.android.fleet.data.database.FleetDatabase
import io.moj.mobile.android.fleet.data.database.FleetedDriverDAO
import io.moj.mobile.android.fleet.data.database.FleetedVehicleDAO
import io.moj.mobile.android.fleet.feature.calverel.data.database.ClipsDAO
import io.moj.mobile.android.fleet.feature.driver.DriverVM
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signin.envSwitcher.EnvSwitcherVM
import io.moj.mobile.android.fleet.view.splash.SplashViewModel
import io.moj.mobile.android.fleet.view.widget.countryCode.CountryCodeDialogFragmentVM
import notifier.NotificationPoster
import maintenance.api.MaintenanceServiceApi
import notifications.NotificationHelper
import debug.mode.LoggerFeatureBootstrapper
import debug.notification.LoggerFileTreeUseCase
import onboarding.OnboardingApi
import app.auth2.UuidDeviceIdProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import com.google.gson.Gson
import servertime.ServerTimeProvider
import viewmodel.CoroutineContextViewModel

val appModule = module {
    single<Gson> { GsonDefinition(this, it) }
    // The bind makes get<Authenticator>() resolve to this same singleton rather than to a second
    // instance.
    single<AccountAuthenticator> { AccountAuthenticatorDefinition(this, it) } bind Authenticator::class
    single<DeviceIdProvider> { UuidDeviceIdProvider(androidContext()) }
    // Keyed by the LOCAL_TIME_OFFSET preference key, so a lookup has to pass named with that same
    // key; an unqualified get<LongPreference>() matches nothing.
    single<LongPreference>(qualifier = named(AppPreferences.LOCAL_TIME_OFFSET.key)) { LongPreferenceDefinition(this, it) }
    // The cast is checked when the single is first resolved, so a definition result that is not a
    // ServerTimeProvider makes that first get throw ClassCastException.
    single<ServerTimeProvider> { AppPreferenceServerTimeProviderFactory(this, it) as ServerTimeProvider }
    single<TokenExpiryListener> { TokenExpiryListenerFactory(this, it) as TokenExpiryListener }
    // Bound also as PelrarioClient, so the PelrarioClient lookups below return this same instance
    // and the API handles come from one client.
    single<FleetClient> { PelrarioClientDefinition(this, it) as FleetClient } bind PelrarioClient::class
    single<SharedPreferences> { AppPreferencesProvider(this, it) as SharedPreferences }
    single<NotificationHelper> { NotificationHelperFactory(this, it) } bind NotificationPoster::class
    // The debug-logging switch App sets up at start; it posts its notification through the helper above.
    single<LoggerFeatureBootstrapper> { LoggerFileTreeUseCase(androidContext(), get()) }
    // Read from the Koin property environment_property on every lookup, since this is a factory.
    // Koin's getProperty without a default throws when the key was never set, so the property must
    // be loaded before anything injects Environment.
    factory<ContextPelrarioEnvironment> { getProperty<ContextPelrarioEnvironment>("environment_property") } bind Environment::class
    // Each API factory reads a property of the shared client at lookup time and caches nothing
    // itself, so callers get whatever the client holds at that moment.
    factory<AdminFleetApi> { get<FleetClient>().fleetApi }
    factory<DriverApi> { get<FleetClient>().driverApi }
    factory<PelrarioRestApi> { get<PelrarioClient>().restApi }
    // Out until AdminFleetRepository is in the build: factory<AdminFleetRepository> { AdminFleetRepositoryDefinition(get(), get(), get(), get(), get()) }
    factory<PelrarioAuthApi> { get<PelrarioClient>().h }
    factory<ImageApi> { get<FleetClient>().imageApi }
    factory<ArchivesApi> { get<FleetClient>().pelrarioApi }
    factory<MaintenanceServiceApi> { get<FleetClient>().maintenanceServiceApi }
    factory<OnboardingApi> { get<FleetClient>().onboardingApi }
    factory<FleetAlertsApi> { get<FleetClient>().fleetAlertsApi }
    factory<PelrarioWebSocketApi> { get<PelrarioClient>().webSocketApi }
    factory<PelrarioPushApi> { get<PelrarioClient>().pushApi }
    factory<CalverelApi> { get<FleetClient>().calverelApi }
    // These three singles take their one dependency by type from this container and are each built
    // once, on first lookup.
    single<ImageUploader> { MultipartImageUploader(get()) }
    single<ArchiveRepository> { ArchiveRepositoryImpl(get()) }
    single<Base64ImageEncoder> { Base64ImageUploader(get()) }
    // These two singles share a declared type and differ only by qualifier. An unqualified get()
    // of that type would match neither, so every injection point must name okHttpClientVideoQualifier or
    // okHttpClientImageQualifier.
    single<OkHttpClient>(qualifier = okHttpClientVideoQualifier) { OkHttpClientVideoDefinition(get()) }
    single<OkHttpClient>(qualifier = okHttpClientImageQualifier) { ImageOkHttpClientDefinition(this, it) }
    single<Picasso> { PicassoDefinition(this, it) }
    single<ImageLoader> { ImageLoaderDefinition(this, it) }

    // Bound also as RoomDatabase, so both types yield the one database. The DAO entries below are
    // factories, so each injection re-runs its definition while the database stays shared.
    single<FleetDatabase> { FleetDatabaseDefinition(this, it) } bind RoomDatabase::class
    // An anonymous object with no overrides, so it compiles only because every
    // CoroutineContextProvider member has a default; all injection points share this one instance.
    single<CoroutineContextProvider> { object : CoroutineContextProvider {} }
    factory<CurrentUserDAO> { CurrentUserDaoDefinition(this, it) }
    factory<FleetedDriverDAO> { FleetedDriverDaoDefinition(this, it) }
    factory<FleetedVehicleDAO> { FleetedVehicleDaoDefinition(this, it) }
    factory<ClipsDAO> { ClipsDaoDefinition(this, it) }
    // Plain values are told apart only by qualifier. The two Long entries and the three Int
    // entries share types, so a lookup without its qualifier matches none of them, and as
    // factories their definitions run again on every lookup.
    factory<String>(qualifier = dateFormatQualifier) { StringDefinition() }
    factory<Long>(qualifier = longRunningDefaultReconnectRelayQualifier) { LongDefinition() }
    factory<Int>(qualifier = fetchVehiclesTopCount) { IntegerDefinition() }
    factory<Int>(qualifier = FetchConfigKeys.alertsTopCountKey) { AlertsTopCountDefinition() }
    factory<Int>(qualifier = FetchConfigKeys.timelineTopCountQualifierKey) { TimelineTopCountDefinition() }
    factory<Long>(qualifier = FetchConfigKeys.defaultRetryDelayKey) { DefaultRetryDelayDefinition() }
    factory<AppState> { AppStateDefinition(this, it) }
    // Eight AppPreferences entries follow, one per qualifier. An injection point must name the
    // qualifier for the preference it wants, and each lookup builds a new object.
    factory<AppPreferences>(qualifier = selectedFleetQualifier) { SelectedFleetIdDefinition(this, it) }
    factory<AppPreferences>(qualifier = sessionStartTimestampQualifier) { SessionStartTimestampDefinition(this, it) }
    factory<AppPreferences>(qualifier = notificationLastSyncTimestampQualifier) { NotificationLastSyncTimestampDefinition(this, it) }
    factory<AppPreferences>(qualifier = localTimeOffsetQualifier) { LocalTimeOffsetFactory(this, it) as AppPreferences }
    factory<AppPreferences>(qualifier = skipTutorialQualifier) { SkipTutorialFactory(this, it) as AppPreferences }
    factory<AppPreferences>(qualifier = measuringSystemQualifier) { MeasuringSystemFactory(this, it) as AppPreferences }
    factory<AppPreferences>(qualifier = preferredLanguageQualifier) { PreferredLanguageFactory(this, it) as AppPreferences }
    factory<AppPreferences>(qualifier = fcmTokenQualifier) { FcmTokenFactory(this, it) as AppPreferences }
    // A single, so all injection points share one dispatcher instead of getting one each.
    single<PreferenceFlowDispatcher> { PreferenceFlowDispatcherFactory(this, it) as PreferenceFlowDispatcher }
    factory<Geocoder> { GeocoderFactory(this, it) as Geocoder }
    factory<UserMeasurementUnit> { UserMeasurementUnitFactory(this, it) as UserMeasurementUnit }
    // These view models are registered with factory, so Koin hands out a new instance on every get
    // and keeps no reference to it.
    factory<DriverVM> { DriverVMFactory(this, it) as DriverVM }
    factory<SplashViewModel> { SplashViewModelFactory(this, it) as SplashViewModel }
    factory<CountryCodeDialogFragmentVM> { CountryCodeDialogFragmentVMFactory(this, it) as CountryCodeDialogFragmentVM }
    factory<CoroutineContextViewModel> { CoroutineContextViewModelFactory(this, it) as CoroutineContextViewModel }
    factory<ExceptionMapper> { ThrowableMapperFactory(this, it) as ExceptionMapper }
    // Kept as a single, unlike the mapper above, so one text source serves the whole container.
    single<ResourceTextSource> { ResourceTextProviderFactory(this, it) as ResourceTextSource }
    factory<EnvSwitcherVM> { EnvSwitcherVMFactory(this, it) as EnvSwitcherVM }
    factory<IntentFactory> { SignInIntentFactoryDefinition(this, it) as IntentFactory }
}
