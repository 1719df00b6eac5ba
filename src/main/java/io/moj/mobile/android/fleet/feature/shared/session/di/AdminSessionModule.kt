/*
 * Registers an AdminSessionRepository as Koin's single SessionRepository. It is built from the
 * Android context, the Pelrario client, the authenticator, the server time provider, a filter
 * options repository, and the preference bound under sessionStartTimestampQualifier.
 */
package io.moj.mobile.android.fleet.feature.shared.session.di

import io.moj.mobile.android.fleet.di.sessionStartTimestampQualifier
import io.moj.mobile.android.fleet.feature.shared.session.data.AdminSessionRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import app.session2.SessionRepository

internal val adminSessionModule: Module = module {
  single<SessionRepository> {
    AdminSessionRepository(
      context = androidContext(),
      pelrarioClient = get(),
      authenticator = get(),
      sessionStartPreferences = get(sessionStartTimestampQualifier),
      serverTimeProvider = get(),
      filterOptionsRepository = get(),
    )
  }
}
