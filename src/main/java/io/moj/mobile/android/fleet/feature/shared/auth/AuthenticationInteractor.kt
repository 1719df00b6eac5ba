/*
 * Signs users in, restores and ends sessions, and reports the user role by forwarding to a
 * role-specific AuthInteractor built from the stored session. signIn first ends any active
 * session, then calls the session repository's login and turns its outcome into an AuthResult. An
 * HTTP 400 or a null user becomes a credentials error chosen by the credentials subtype; any other
 * failure is wrapped as an AuthError. After a successful repository login, the delegate picked
 * from the newly stored role completes the sign-in.
 */
package io.moj.mobile.android.fleet.feature.shared.auth

import alerts.AlertsApiInteractor
import android.content.Context
import auth.AuthResult
import auth.AuthState
import auth.Credentials
import auth.AuthInteractor
import auth.session.UnauthorizedSessionState
import com.google.gson.Gson
import app.auth.AuthRepository
import app.util3.toNetworkException
import app.vehicle.FleetRepository
import app.vehicle.repository.VehicleRepository
import driverdomain.DriverInteractor
import io.moj.java.sdk.model.User
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.feature.shared.auth.password.data.exception.CredentialsEmailInvalid
import io.moj.mobile.android.fleet.feature.shared.auth.password.data.exception.CredentialsPhoneNumberInvalid
import io.moj.mobile.android.fleet.feature.shared.auth.password.data.exception.CredentialsUsernameInvalid
import io.moj.mobile.android.fleet.feature.shared.auth.user.AdminAuthInteractor
import io.moj.mobile.android.fleet.feature.shared.auth.user.DriverAuthInteractor
import io.moj.mobile.android.fleet.feature.shared.auth.user.UnknownAuthInteractor
import io.moj.mobile.android.fleet.feature.shared.session.NoActiveSessionException
import notifications.NotificationHelper
import user.UserRole
import app.session2.SessionRepository
import java.net.HttpURLConnection

/**
 * Keeps no state of its own; apart from sessionRepository and gson, each dependency is only passed
 * into the driver or admin delegate.
 */
internal class AuthenticationInteractor(
    private val sessionRepository: SessionRepository,
    private val driverProfileInteractor: VehicleRepository,
    private val driverProfileRepository: fleet.mapper.FleetRepository,
    private val adminProfileRepository: AuthRepository,
    private val gson: Gson,
    private val analytic: Analytic,
    private val alertsApiInteractor: AlertsApiInteractor,
    private val vehicleInteractor: FleetRepository,
    private val driverInteractor: DriverInteractor,
    private val forceNotificationManager: NotificationHelper,
    private val appContext: Context,
) : AuthInteractor {

    /**
     * The order of steps matters: the old session is logged out through its own role's delegate
     * before the repository login replaces it.
     */
    override suspend fun signIn(credentials: Credentials): AuthResult {
        checkActiveSession()

        // Any thrown failure is captured as a Result, so it can be mapped below instead of
        // escaping to the caller.
        val result: Result<User?> = runCatching { sessionRepository.login(credentials) }

        result.exceptionOrNull()?.let { error ->
            val exception = error.toNetworkException(gson)
            // A 400 response is read as rejected credentials. For example, LoginCredentials with a
            // 400 gives CredentialsEmailInvalid, while a 500 gives AuthError wrapping the
            // converted network exception.
            return if (exception is NetworkException.HttpCallException && exception.errorCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                mapCredentialsError(credentials)
            } else {
                AuthResult.AuthError(exception)
            }
        }

        if (result.getOrNull() == null) {
            // No user came back: report invalid credentials of the given kind.
            return mapCredentialsError(credentials)
        }

        // The delegate is resolved after the repository login, so it uses the role of the new
        // session; a null result from the delegate also becomes a credentials error.
        return userInteractor().signIn(credentials) ?: mapCredentialsError(credentials)
    }

    /**
     * Any Throwable from the delegate's login is turned into AuthStateIdle rather than passed to
     * the caller.
     */
    override suspend fun login(): AuthState = try {
        userInteractor().login()
    } catch (error: Throwable) {
        AuthState.AuthStateIdle
    }

    override suspend fun logout() = userInteractor().logout()

    override suspend fun getUserRole(): UserRole = userInteractor().getUserRole()

    // Ends a session that is still active before signing in again.
    private suspend fun checkActiveSession() {
        // The result is compared with true, so both false and null count as no active session.
        if (sessionRepository.isAuthenticated() == true) {
            logout()
        }
    }

    /**
     * Resolves a fresh delegate on every call from the stored session role, so a role change after
     * sign-in takes effect on the next call. Without a session it falls back to
     * UnauthorizedSessionState.
     */
    private suspend fun userInteractor(): AuthInteractor =
        try {
            val userRole = sessionRepository.getSessionInfo().userRole

            // The when covers the driver, admin and unknown roles, and each call builds a new
            // delegate with only the dependencies that role needs.
            when (userRole) {
                UserRole.UserRoleDriver -> DriverAuthInteractor(
                    sessionRepository,
                    driverProfileInteractor,
                    driverProfileRepository,
                    gson,
                )
                UserRole.UserRoleAdmin -> AdminAuthInteractor(
                    adminProfileRepository,
                    sessionRepository,
                    gson,
                    analytic,
                    alertsApiInteractor,
                    vehicleInteractor,
                    driverInteractor,
                    forceNotificationManager,
                    appContext,
                )
                is UserRole.UserRoleUnknown -> UnknownAuthInteractor(sessionRepository, gson)
            }
        } catch (error: NoActiveSessionException) {
            // The caught exception is handed to the fallback state, together with the repository
            // and gson.
            UnauthorizedSessionState(sessionRepository, error, gson)
        }

    companion object {
        /**
         * The error is chosen only by the credentials subtype, not by inspecting the credential
         * values.
         */
        private fun mapCredentialsError(credentials: Credentials): AuthResult =
            when (credentials) {
                is Credentials.LoginCredentials -> AuthResult.AuthError(CredentialsEmailInvalid)
                is Credentials.SignUpCredentials -> AuthResult.AuthError(CredentialsPhoneNumberInvalid)
                is Credentials.ResetCredentials -> AuthResult.AuthError(CredentialsUsernameInvalid)
            }
    }
}
