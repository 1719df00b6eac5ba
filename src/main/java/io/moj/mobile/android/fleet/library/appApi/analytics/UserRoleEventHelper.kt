package io.moj.mobile.android.fleet.library.appApi.analytics

import analytics.AnalyticsEvent
import analytics.UserRoleEventFactory
import android.util.Log
import auth.AuthApiInteractor
import io.moj.mobile.android.fleet.analytics.data.event.IUserRoleEventFactory
import logging.simpleClassName
import user.User

class UserRoleEventHelper(
    private val authApiInteractor: AuthApiInteractor,
) {
    private var cachedUserRole: User? = null

    suspend fun getUserEvent(event: IUserRoleEventFactory.UserRoleEvent): AnalyticsEvent? {
        // Only the admin and driver roles map to an event; any other role, or no user, logs an
        // error and yields null.
        return when (getUserRole()) {
            User.UserRoleAdmin -> {
                UserRoleEventFactory.create(
                    event = event,
                    userRole = IUserRoleEventFactory.Role.Admin,
                )
            }
            User.UserRoleDriver -> {
                UserRoleEventFactory.create(
                    event = event,
                    userRole = IUserRoleEventFactory.Role.Driver,
                )
            }
            else -> {
                Log.e(
                    simpleClassName(),
                    "Cannot get analytics event based on user role " +
                        "because current user role is not supported",
                )

                null
            }
        }
    }

    private suspend fun getUserRole(): User? {
        // Only a non-null user is cached, so a null result from fetchUser() triggers another fetch
        // on the next call.
        return cachedUserRole ?: authApiInteractor.fetchUser().also { cachedUserRole = it }
    }
}
