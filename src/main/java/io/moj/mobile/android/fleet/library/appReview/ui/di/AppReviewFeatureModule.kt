package io.moj.mobile.android.fleet.library.appReview.ui.di

import api.AppReviewApi
import api.AppReviewClient
import auth.AppAuthenticator
import config.ClientConfig
import datepreference.DatePreference
import app.auth.decode.Base64StringDecoder
import device.DeviceInfo
import flagpreference.FlagPreference
import interactor.AppReviewInteractor
import interceptor.AppRequestInterceptor
import interceptor.InterceptorConfig
import io.moj.java.sdk.PelrarioClient
import io.moj.java.sdk.auth.DeviceIdProvider
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.core.remote.environment.AppEnvironment
import io.moj.mobile.android.fleet.library.appReview.data.repository.DefaultVehicleTripsCountRepository
import io.moj.mobile.android.fleet.library.appReview.data.repository.PreferenceLastAppReviewShownDateRepository
import io.moj.mobile.android.fleet.library.appReview.domain.interactor.vehicle.DefaultVehicleAppReviewInteractor
import json.JsonParser
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import repository.AccountReadyForReviewStore
import repository.LastAppReviewShownDateRepository
import repository.TripsCountRepository
import rule.AppReviewRule
import rule.AppReviewRuleImpl
import store.AccountReadyForReviewStoreImpl
import token.AccessTokenExpiredHandler

val appReviewFeatureModule = module {

    // One client for the whole app, also reachable as AppReviewClient so the API factory can look
    // it up.
    single { createApiClient() } bind AppReviewClient::class

    // A factory, so each request re-reads the API from the single client rather than caching it.
    factory<AppReviewApi> { get<AppReviewClient>().appReviewApi }

    // Reads and writes the last shown date under APP_REVIEW_LAST_DATE in the shared app
    // preferences.
    factory<LastAppReviewShownDateRepository> {
        PreferenceLastAppReviewShownDateRepository(
            DatePreference(
                AppPreferences.getAppPreferences(androidContext()),
                AppPreferences.APP_REVIEW_LAST_DATE.key
            )
        )
    }

    // The account-ready flag lives under APP_REVIEW_ACCOUNT_READY in the same preferences.
    factory<AccountReadyForReviewStore> {
        AccountReadyForReviewStoreImpl(
            FlagPreference(
                AppPreferences.getAppPreferences(androidContext()),
                AppPreferences.APP_REVIEW_ACCOUNT_READY.key
            )
        )
    }

    factory<TripsCountRepository> {
        DefaultVehicleTripsCountRepository(get<AppReviewApi>())
    }

    // Resolves the rule, repositories and store on each injection, since all four are factories.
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
private fun Scope.createApiClient(): AppReviewClient {
    val builder: PelrarioClient.Builder = AppReviewClient.Builder(
        "YOUR_CLIENT_ID",
        "YOUR_CLIENT_SECRET"
    )
    builder.environment = c() as AppEnvironment
    builder.enabledFlag = get<ClientConfig>().isEnabled()
    builder.jsonParser = get<JsonParser>()
    builder.authenticator = get<AppAuthenticator>()
    builder.base64Decoder = Base64StringDecoder()
    builder.requestInterceptor = AppRequestInterceptor(get<InterceptorConfig>())
    // The ready-attempt limit comes from an integer resource, so it can differ per resource
    // configuration.
    builder.maxReadyAttempts = androidContext().resources.getInteger(R.integer.twitch_max_ready_attempts)
    builder.setExtensions(emptyList())
    builder.deviceName = DeviceInfo.getDeviceName(androidContext())
    builder.deviceIdProvider = get<DeviceIdProvider>()

    // Built from the configured builder's fields instead of a build call; the two null arguments
    // are passed as they stand.
    val client = AppReviewClient(
        builder.client,
        builder.environment,
        builder.jsonParser,
        builder.base64Decoder,
        builder.authenticator,
        builder.requestInterceptor,
        null,
        null,
        builder.enabledFlag,
        builder.maxReadyAttempts,
        builder.extensions,
        builder.deviceName,
        builder.deviceIdProvider
    )
    // Set after construction so expired access tokens on this client are reported to the shared
    // handler.
    client.tokenHandler.onAccessTokenExpiredListener = get<AccessTokenExpiredHandler>()
    return client
}
