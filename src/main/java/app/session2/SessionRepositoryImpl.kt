/*
 * Adds no behavior of its own: its five constructor dependencies are passed unchanged to
 * DefaultSessionRepository, which supplies all session logic, and internal keeps the class within
 * its module.
 */
package app.session2

import android.content.Context
import app.fleet.remote.FleetClient
import app.session.AccountAuthenticator
import servertime.ServerTimeProvider
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.feature.shared.session.data.DefaultSessionRepository

internal class SessionRepositoryImpl(
    context: Context,
    pelrarioClient: FleetClient,
    authenticator: AccountAuthenticator,
    sessionStartPreferences: AppPreferences,
    serverTimeProvider: ServerTimeProvider,
) : DefaultSessionRepository(context, pelrarioClient, authenticator, sessionStartPreferences, serverTimeProvider)
