/*
 * Binds DefaultSessionRepository as Koin's SessionRepository singleton. The preference bound under
 * sessionStartTimestampQualifier serves as its session-start store, which login, isSessionValid
 * and getSessionInfo write and read.
 */
package io.moj.mobile.android.fleet.feature.shared.session.di

import io.moj.mobile.android.fleet.di.sessionStartTimestampQualifier
import io.moj.mobile.android.fleet.feature.shared.session.data.DefaultSessionRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import app.session2.SessionRepository

internal val sessionModule: Module = module {
  single<SessionRepository> {
    DefaultSessionRepository(
      context = androidContext(),
      pelrarioClient = get(),
      authenticator = get(),
      sessionStartPreferences = get(sessionStartTimestampQualifier),
      serverTimeProvider = get(),
    )
  }
}
