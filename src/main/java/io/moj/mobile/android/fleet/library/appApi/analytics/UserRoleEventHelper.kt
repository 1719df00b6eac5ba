/*
 * Turns the current user's role into a role-tagged analytics event. getUserEvent asks getUserRole
 * for the role, which fetches it through AuthApiInteractor on first use and reuses the cached
 * value afterwards. It then passes Admin or Driver to UserRoleEventFactory.
 */
package io.moj.mobile.android.fleet.library.appApi.analytics

import events.AnalyticEvent
import analytics.UserRoleEventFactory
import android.util.Log
import app.remote.source.AuthApiInteractor
import io.moj.mobile.android.fleet.analytics.data.event.IUserRoleEventFactory
import app.util3.simpleClassName
import user.UserRole

class UserRoleEventHelper(
    private val authApiInteractor: AuthApiInteractor,
) {
    /**
     * Holds the last role fetched; while it is null, every getUserRole call fetches again.
     */
    private var cachedUserRole: UserRole? = null

    suspend fun getUserEvent(event: IUserRoleEventFactory.UserRoleEvent): AnalyticEvent? {
        return when (getUserRole()) {
            UserRole.UserRoleAdmin -> {
                UserRoleEventFactory.create(
                    event = event,
                    userRole = IUserRoleEventFactory.Role.Admin,
                )
            }
            UserRole.UserRoleDriver -> {
                UserRoleEventFactory.create(
                    event = event,
                    userRole = IUserRoleEventFactory.Role.Driver,
                )
            }
            else -> {
                // Any other role, or no role at all, is logged as an error and yields null, so
                // callers must handle a missing event.
                Log.e(
                    simpleClassName(),
                    "Cannot get analytics event based on user role " +
                        "because current user role is not supported",
                )

                null
            }
        }
    }

    private suspend fun getUserRole(): UserRole? {
        // Only a non-null user is cached, so a null result from getUserRole() would trigger another fetch
        // on the next call.
        return cachedUserRole ?: authApiInteractor.getUserRole().also { cachedUserRole = it }
    }
}
