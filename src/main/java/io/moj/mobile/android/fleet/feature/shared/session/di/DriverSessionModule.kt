/*
 * Binds SessionRepositoryImpl as Koin's single SessionRepository. It is created on first request
 * from the Android context, the Pelrario client, the authenticator, the server time provider, and
 * the preference under sessionStartTimestampQualifier.
 */
package io.moj.mobile.android.fleet.feature.shared.session.di

import io.moj.mobile.android.fleet.di.sessionStartTimestampQualifier
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import app.session2.SessionRepository
import app.session2.SessionRepositoryImpl

internal val driverSessionModule: Module = module {
  single<SessionRepository> {
    SessionRepositoryImpl(
      context = androidContext(),
      pelrarioClient = get(),
      authenticator = get(),
      sessionStartPreferences = get(sessionStartTimestampQualifier),
      serverTimeProvider = get(),
    )
  }
}
