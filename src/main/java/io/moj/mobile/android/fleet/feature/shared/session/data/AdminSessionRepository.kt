/*
 * Session repository for admin users that reuses the default session handling and also clears the
 * stored listing filter options on logout.
 */
package io.moj.mobile.android.fleet.feature.shared.session.data

import android.content.Context
import app.session.AccountAuthenticator
import app.fleet.remote.FleetClient
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import listing.ListingLocalSource
import servertime.ServerTimeProvider

internal class AdminSessionRepository constructor(
    context: Context,
    pelrarioClient: FleetClient,
    authenticator: AccountAuthenticator,
    sessionStartPreferences: AppPreferences,
    serverTimeProvider: ServerTimeProvider,
    private val filterOptionsRepository: ListingLocalSource

): DefaultSessionRepository(context, pelrarioClient, authenticator, sessionStartPreferences, serverTimeProvider) {
    /**
     * Filter items are cleared after super.logout() returns, whatever Boolean it gives back; if
     * super.logout() throws, they are left in place.
     */
    override suspend fun logout(): Boolean {
        return super.logout().also {
            filterOptionsRepository.clearItems()
        }
    }
}
