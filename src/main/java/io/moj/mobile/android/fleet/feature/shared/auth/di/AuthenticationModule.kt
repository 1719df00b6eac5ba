package io.moj.mobile.android.fleet.feature.shared.auth.di

import alerts.AlertsApiInteractor
import auth.AuthInteractor
import com.google.gson.Gson
import pelrario.auth.AuthRepository
import pelrario.auth.PelrarioAuthRepository
import io.moj.java.sdk.PelrarioAuthApi
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.feature.shared.auth.AuthenticationInteractor
import io.moj.mobile.android.fleet.feature.shared.auth.password.domain.DefaultPasswordInteractor
import notifications.NotificationHelper
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import app.registration.RegistrationRepository
import app.registration.RemoteRegistrationRepository
import app.session2.SessionRepository
import app.sync.SyncRepository
import driverdomain.DriverInteractor
import app.vehicle.repository.VehicleRepository

val authenticationModule = module {
  single<AuthRepository> {
    PelrarioAuthRepository(get<PelrarioAuthApi>())
  }
  // Depends on the AuthRepository single above, so both share one PelrarioAuthApi-backed instance.
  single<RegistrationRepository> {
    RemoteRegistrationRepository(get<AuthRepository>())
  }
  single<SyncRepository> {
    DefaultPasswordInteractor(get<Gson>(), get<RegistrationRepository>())
  }
  // Factory, so each injection builds a fresh AuthenticationInteractor, while the repositories
  // above are singletons shared by every consumer.
  factory<AuthInteractor> {
    // app.auth.AuthRepository is a different type from the pelrario.auth.AuthRepository bound above, so
    // it resolves from another binding, as do the two distinct FleetRepository types.
    AuthenticationInteractor(
        get<SessionRepository>(),
        get<VehicleRepository>(),
        get<fleet.mapper.FleetRepository>(),
        get<app.auth.AuthRepository>(),
        get<Gson>(),
        get<Analytic>(),
        get<AlertsApiInteractor>(),
        get<app.vehicle.FleetRepository>(),
        get<DriverInteractor>(),
        get<NotificationHelper>(),
        androidContext(),
    )
  }
}
