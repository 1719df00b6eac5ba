/*
 * Handles sign-out and session refresh for the admin (fleet) role on top of
 * BaseUserAuthInteractor. logout runs in a fixed order. It first unregisters the current push
 * token with the alerts API and then deletes it. Next, the base class logs out of
 * SessionRepository. Finally it clears the profile, vehicle and driver local data, cancels stale
 * notifications, resets analytics and logs out of Intercom. Both session hooks force a profile
 * refresh, and the base signIn and login wrap them to build their results.
 */
package io.moj.mobile.android.fleet.feature.shared.auth.user

import alerts.AlertsApiInteractor
import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import driverdomain.DriverInteractor
import io.intercom.android.sdk.Intercom
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.util.extensions.safeDeleteToken
import io.moj.mobile.android.fleet.util.extensions.safeToken
import notifications.NotificationHelper
import app.auth.AuthRepository
import user.UserRole
import app.session2.SessionRepository
import app.vehicle.FleetRepository

/**
 * Interactor that is responsible for handling auth on the fleet(admin) side
 */
internal class AdminAuthInteractor(
    private val adminProfileRepository: AuthRepository,
    private val sessionRepository: SessionRepository,
    gson: Gson,
    private val analytic: Analytic,
    private val alertsApiInteractor: AlertsApiInteractor,
    private val vehicleInteractor: FleetRepository,
    private val driverInteractor: DriverInteractor,
    private val forceNotificationManager: NotificationHelper,
    private val appContext: Context,
) :  BaseUserAuthInteractor(
    sessionRepository,
    gson
) {

    /**
     * Fixed role, returned by getUserState and therefore by the base getUserRole.
     */
    private val userState = UserRole.UserRoleAdmin

    override suspend fun logout() {

        val messaging = FirebaseMessaging.getInstance()
        // When no token is available, unregisterDevice is skipped but the token deletion below
        // still runs.
        messaging.safeToken()
            ?.let { token ->
                alertsApiInteractor.unregisterDevice(token)
            }
        // Deletion comes after unregistering because the unregister call needs the token value.
        messaging.safeDeleteToken()

        super.logout()
        adminProfileRepository.logout()
        vehicleInteractor.clearLocal()
        driverInteractor.clearLocal()
        forceNotificationManager.cancelStaleNotifications(appContext)
        analytic.reset()
        Intercom.client().logout()
    }

    override fun getUserState(): UserRole = userState

    /**
     * Called by the base signIn. A throw here makes signIn log out and return AuthError.
     */
    override suspend fun onSessionStart() {
        adminProfileRepository.refresh(true)
    }

    /**
     * Called by the base login. A throw here becomes AuthStateError.
     */
    override suspend fun onSessionEnd() {
        adminProfileRepository.refresh(true)
    }
}
