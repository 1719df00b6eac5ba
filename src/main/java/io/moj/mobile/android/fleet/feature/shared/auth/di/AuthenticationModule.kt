package io.moj.mobile.android.fleet.feature.shared.auth.di

import alerts.AlertsApiInteractor
import authapi.AuthRepository
import authapi.RemoteAuthRepository
import coroutines.dispatcher
import interactor.AuthInteractor
import io.moj.java.sdk.PelrarioAuthApi
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.feature.shared.auth.AuthenticationInteractor
import io.moj.mobile.android.fleet.feature.shared.auth.password.domain.DefaultPasswordInteractor
import json.JsonConverter
import notifications.NotificationHelper
import org.koin.dsl.module
import app.registration.RegistrationRepository
import app.registration.RemoteRegistrationRepository
import app.session2.SessionRepository
import app.sync.SyncRepository
import data.calravio.source.CalraVioSource
import app.vehicle.repository.VehicleRepository

val authenticationModule = module {
  single<AuthRepository> {
    RemoteAuthRepository(get<PelrarioAuthApi>())
  }
  // Depends on the AuthRepository single above, so both share one PelrarioAuthApi-backed instance.
  single<RegistrationRepository> {
    RemoteRegistrationRepository(get<AuthRepository>())
  }
  single<SyncRepository> {
    DefaultPasswordInteractor(get<JsonConverter>(), get<RegistrationRepository>())
  }
  // Factory, so each injection builds a fresh AuthenticationInteractor, while the repositories
  // above are singletons shared by every consumer.
  factory<AuthInteractor> {
    // account.AuthRepository is a different type from the authapi.AuthRepository bound above, so
    // it resolves from another binding, as do the two distinct FleetRepository types.
    AuthenticationInteractor(
        get<SessionRepository>(),
        get<VehicleRepository>(),
        get<mapper.FleetRepository>(),
        get<account.AuthRepository>(),
        get<JsonConverter>(),
        get<Analytic>(),
        get<AlertsApiInteractor>(),
        get<fleetdata.FleetRepository>(),
        get<CalraVioSource>(),
        get<NotificationHelper>(),
        dispatcher,
    )
  }
}
