/*
 * Wires the app review feature into Koin. One shared SDK client supplies the review API, which
 * feeds the trips count repository, while two preference-backed stores keep the last shown date
 * and the account-ready flag. The interactor combines those three with the review rule. Only the
 * client is a single; every other binding is a factory, so each request builds a new object,
 * though the preference-backed ones read and write the same stored keys.
 */
package io.moj.mobile.android.fleet.library.appReview.ui.di

import api.AppReviewClient
import account.auth.TokenExpiryListener
import app.auth.decode.Base64StringDecoder
import flagpreference.FlagPreference
import app.preferences2.LongPreference
import app.session.AccountAuthenticator
import clientinfo.buildClientInfo
import com.google.gson.Gson
import debug.mode.LoggerFeatureBootstrapper
import io.moj.java.sdk.auth.DeviceIdProvider
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.core.remote.environment.ContextPelrarioEnvironment
import io.moj.mobile.android.fleet.library.appReview.data.api.AppReviewApi
import io.moj.mobile.android.fleet.library.appReview.data.repository.DefaultVehicleTripsCountRepository
import io.moj.mobile.android.fleet.library.appReview.data.repository.PreferenceLastAppReviewShownDateRepository
import io.moj.mobile.android.fleet.library.appReview.data.store.AccountReadyForReviewStoreImpl
import io.moj.mobile.android.fleet.library.appReview.domain.interactor.AppReviewInteractor
import io.moj.mobile.android.fleet.library.appReview.domain.interactor.vehicle.DefaultVehicleAppReviewInteractor
import io.moj.mobile.android.fleet.library.appReview.domain.repository.AccountReadyForReviewStore
import io.moj.mobile.android.fleet.library.appReview.domain.repository.LastAppReviewShownDateRepository
import io.moj.mobile.android.fleet.library.appReview.domain.repository.TripsCountRepository
import io.moj.mobile.android.fleet.library.appReview.domain.rule.AppReviewRule
import io.moj.mobile.android.fleet.library.appReview.domain.rule.AppReviewRuleImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import servertime.ServerTimeInterceptor
import servertime.ServerTimeProvider

val appReviewFeatureModule = module {

    // A single, so the client and its setup run once per Koin container and every API lookup
    // reuses that one client.
    single { createApiClient() } bind AppReviewClient::class

    // Takes the API from the shared client on each request instead of creating a new client.
    factory<AppReviewApi> { get<AppReviewClient>().appReviewApi }

    // Stores the last shown date as a long under the APP_REVIEW_LAST_DATE key, so every instance
    // sees the same stored value.
    factory<LastAppReviewShownDateRepository> {
        PreferenceLastAppReviewShownDateRepository(
            LongPreference(
                AppPreferences.getPreferences(androidContext()),
                AppPreferences.APP_REVIEW_LAST_DATE.key
            )
        )
    }

    // Same pattern for the account-ready flag, kept under its own preference key.
    factory<AccountReadyForReviewStore> {
        AccountReadyForReviewStoreImpl(
            FlagPreference(
                AppPreferences.getPreferences(androidContext()),
                AppPreferences.APP_REVIEW_ACCOUNT_READY.key
            )
        )
    }

    factory<TripsCountRepository> {
        DefaultVehicleTripsCountRepository(get<AppReviewApi>())
    }

    // Koin resolves each get only when this factory runs, so the rule can be declared below
    // without breaking the lookup.
    factory<AppReviewInteractor> {
        DefaultVehicleAppReviewInteractor(
            get<LastAppReviewShownDateRepository>(),
            get<AccountReadyForReviewStore>(),
            get<TripsCountRepository>(),
            get<AppReviewRule>()
        )
    }

    factory<AppReviewRule> {
        AppReviewRuleImpl()
    }
}

// Builds the SDK client that provides the app review API.
private fun Scope.createApiClient(): AppReviewClient =
    AppReviewClient.Builder(
        "YOUR_CLIENT_ID",
        "YOUR_CLIENT_SECRET"
    )
        .apply {
            // Each get here throws if its type is not declared in the running Koin container, so
            // those modules must be loaded before the client is first requested.
            environment = get<ContextPelrarioEnvironment>()
            h = get<LoggerFeatureBootstrapper>().isDebugEnabled()
            e = get<Gson>()
            b = get<AccountAuthenticator>()
            f = Base64StringDecoder()
            c = ServerTimeInterceptor(get<ServerTimeProvider>())
            // Read from an integer resource, so the value can vary with the resource
            // configuration.
            g = androidContext().resources.getInteger(R.integer.twitch_max_ready_attempts)
            a(emptyList())
            j = buildClientInfo(androidContext())
            k = get<DeviceIdProvider>()
        }
        .build()
        .also {
            // Assigned on the built client after build, with the listener fetched from Koin when
            // the single is first created.
            it.m.b = get<TokenExpiryListener>()
        }
