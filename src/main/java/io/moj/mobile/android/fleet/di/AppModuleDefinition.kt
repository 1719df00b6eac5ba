@file:JvmName("AppModuleKt")

package io.moj.mobile.android.fleet.di

import account.auth.TokenExpiryListener
import adminfleet.AdminFleetApi
import adminfleet.AdminFleetRepository
import adminfleet.NavigateHome
import android.content.SharedPreferences
import android.location.Geocoder
import androidx.room.RoomDatabase
import app.garsaro.IntentFactory
import app.config.FetchConfigKeys
import app.fleet.api.FleetAlertsApi
import app.image2.Base64ImageEncoder
import app.image2.ImageApi
import app.image2.ImageUploader
import app.preferences2.LongPreference
import app.resources.ResourceTextSource
import app.session.AccountAuthenticator
import app.state.AppState
import archive.ArchiveRepository
import archive.ArchivesApi
import coil.c_2
import com.squareup.picasso.Picasso
import common.CoroutineContextProvider
import common.UserMeasurementUnit
import norratec.CalverelApi
import drivers.FleetedDriverItem
import errors.ExceptionMapper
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
import logging.LoggerFileRepository
import maintenance.api.MaintenanceServiceApi
import notifications.NotificationHelper
import onboarding.OnboardingApi
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import serialization.Gson
import servertime.ServerTimeProvider
import viewmodel.CoroutineContextViewModel

val appModule = module {
    single<Gson> { GsonDefinition(get()) }
    // Because of the bind, a request for Authenticator gets this same AccountAuthenticator
    // instance. Swapping either registration separately would split them into two objects.
    single<AccountAuthenticator> { AccountAuthenticatorDefinition(get()) } bind Authenticator::class
    single<DeviceIdProvider> { DeviceIdProviderDefinition(get()) }
    // The qualifier reuses the preference's own key as the name, so a caller asking for this
    // LongPreference must pass the same key. An unqualified get<LongPreference>() will not find
    // it.
    single<LongPreference>(qualifier = named(AppPreferences.LOCAL_TIME_OFFSET.key)) { LongPreferenceDefinition(get()) }
    single<ServerTimeProvider> { ServerTimeProviderDefinition(get(), get()) }
    single<TokenExpiryListener> { TokenExpiryListenerDefinition(get()) }
    // A bind adds a second type that resolves to the same single instance. Asking for either type
    // returns one shared object created by this one lambda.
    single<NavigateHome> { NavigateHomeDefinition(get()) } bind PelrarioClient::class
    single<SharedPreferences> { SharedPreferencesDefinition(get()) }
    single<NotificationHelper> { NotificationHelperDefinition(get(), get()) } bind LoggerFileRepository::class
    // factory builds a new object on every get(). Each API below that takes an Environment
    // therefore gets its own instance, not a shared one.
    factory<ContextPelrarioEnvironment> { ContextPelrarioEnvironmentDefinition(get()) } bind Environment::class
    // The get() calls resolve lazily on first request, not in the order lines appear here. Listing
    // a dependency below its user is fine; a dependency never registered fails only when the
    // consumer is first created.
    factory<AdminFleetApi> { AdminFleetApiDefinition(get(), get(), get()) }
    factory<PelrarioRestApi> { PelrarioRestApiDefinition(get(), get(), get()) }
    factory<AdminFleetRepository> { AdminFleetRepositoryDefinition(get(), get(), get(), get(), get()) }
    factory<PelrarioAuthApi> { PelrarioAuthApiDefinition(get(), get(), get(), get()) }
    factory<ImageApi> { ImageApiDefinition(get(), get()) }
    factory<ArchivesApi> { ArchivesApiDefinition(get()) }
    factory<MaintenanceServiceApi> { MaintenanceServiceApiDefinition(get()) }
    factory<OnboardingApi> { OnboardingApiDefinition(get()) }
    factory<FleetAlertsApi> { FleetAlertsApiDefinition(get()) }
    factory<PelrarioWebSocketApi> { PelrarioWebSocketApiDefinition(get(), get(), get()) }
    factory<PelrarioPushApi> { PelrarioPushApiDefinition(get(), get(), get()) }
    factory<CalverelApi> { CalverelApiDefinition(get(), get(), get()) }
    single<ImageUploader> { ImageUploaderDefinition(get(), get(), get(), get()) }
    single<ArchiveRepository> { ArchiveRepositoryDefinition(get(), get(), get(), get()) }
    single<Base64ImageEncoder> { Base64ImageEncoderDefinition(get(), get(), get(), get()) }
    // These two singles share a declared type and differ only by qualifier. An unqualified get()
    // of that type would match neither, so every injection point must name OKHTTP_CLIENT_VIDEO or
    // OKHTTP_CLIENT_IMAGE.
    single<FleetedDriverItem>(qualifier = OKHTTP_CLIENT_VIDEO) { OkHttpClientVideoDefinition(get()) }
    single<FleetedDriverItem>(qualifier = OKHTTP_CLIENT_IMAGE) { OkHttpClientImageDefinition(get()) }
    single<Picasso> { PicassoDefinition(get(), get()) }
    single<c_2> { ImageLoaderDefinition(get()) }

    // The database is a single and is also bound to RoomDatabase. The DAO factories below each
    // call get() on it, so all DAOs share one open database while each DAO lookup makes a fresh
    // DAO object.
    single<FleetDatabase> { FleetDatabaseDefinition(get()) } bind RoomDatabase::class
    single<CoroutineContextProvider> { CoroutineContextProviderDefinition() }
    factory<CurrentUserDAO> { CurrentUserDAODefinition(get()) }
    factory<FleetedDriverDAO> { FleetedDriverDAODefinition(get()) }
    factory<FleetedVehicleDAO> { FleetedVehicleDAODefinition(get()) }
    factory<ClipsDAO> { ClipsDAODefinition(get()) }
    // Plain types such as String, Int and Long must carry a qualifier. Two unqualified Int
    // factories would clash, and a bare get<Int>() would be ambiguous.
    factory<String>(qualifier = DATE_FORMAT) { StringDefinition() }
    factory<Long>(qualifier = LONG_RUNNING_DEFAULT_RECONNECT_RELAY_QUALIFIER) { LongDefinition() }
    factory<Int>(qualifier = FETCH_VEHICLES_TOP_COUNT_QUALIFIER) { IntegerDefinition() }
    // These qualifiers come from FetchConfigKeys, so consumers must inject with the same key
    // objects. A qualifier built from a different value resolves to nothing.
    factory<Int>(qualifier = FetchConfigKeys.alertsTopCountKey) { AlertsTopCountDefinition() }
    factory<Int>(qualifier = FetchConfigKeys.timelineTopCountQualifierKey) { TimelineTopCountDefinition() }
    factory<Long>(qualifier = FetchConfigKeys.defaultRetryDelayKey) { DefaultRetryDelayDefinition() }
    factory<AppState> { AppStateDefinition(get(), get(), get(), get()) }
    // Every AppPreferences entry is a factory keyed by qualifier. Each lookup builds a new
    // wrapper, so state held only in the wrapper is not shared between callers.
    factory<AppPreferences>(qualifier = SELECTED_FLEET_QUALIFIER) { SelectedFleetPreferencesDefinition(get()) }
    factory<AppPreferences>(qualifier = SESSION_START_TIMESTAMP_QUALIFIER) { SessionStartPreferencesDefinition(get()) }
    factory<AppPreferences>(qualifier = NOTIFICATION_LAST_SYNC_TIMESTAMP_QUALIFIER) { NotificationSyncPreferencesDefinition(get()) }
    factory<AppPreferences>(qualifier = LOCAL_TIME_OFFSET_QUALIFIER) { LocalTimeOffsetPreferencesDefinition(get()) }
    factory<AppPreferences>(qualifier = SKIP_TUTORIAL_QUALIFIER) { SkipTutorialPreferencesDefinition(get()) }
    factory<AppPreferences>(qualifier = MEASURING_SYSTEM_QUALIFIER) { MeasuringSystemPreferencesDefinition(get()) }
    factory<AppPreferences>(qualifier = PREFERRED_LANGUAGE_QUALIFIER) { PreferredLanguagePreferencesDefinition(get()) }
    factory<AppPreferences>(qualifier = FCM_TOKEN_QUALIFIER) { FcmTokenPreferencesDefinition(get()) }
    // Unlike the preference factories above, the dispatcher is a single, so everything that
    // injects it observes the same instance.
    single<PreferenceFlowDispatcher> { PreferenceFlowDispatcherDefinition(get()) }
    factory<Geocoder> { GeocoderDefinition(get()) }
    factory<UserMeasurementUnit> { UserMeasurementUnitDefinition(get()) }
    // View models here are factories. Each get() yields a new VM, and lifecycle scoping is left to
    // whoever calls it.
    factory<DriverVM> { DriverVMDefinition(get(), get(), get()) }
    factory<SplashViewModel> { SplashViewModelDefinition(get(), get()) }
    factory<CountryCodeDialogFragmentVM> { CountryCodeDialogFragmentVMDefinition() }
    factory<CoroutineContextViewModel> { CoroutineContextViewModelDefinition(get()) }
    factory<ExceptionMapper> { ExceptionMapperDefinition() }
    single<ResourceTextSource> { ResourceTextSourceDefinition(get()) }
    factory<EnvSwitcherVM> { EnvSwitcherVMDefinition(get()) }
    factory<IntentFactory> { IntentFactoryDefinition(get()) }
}
