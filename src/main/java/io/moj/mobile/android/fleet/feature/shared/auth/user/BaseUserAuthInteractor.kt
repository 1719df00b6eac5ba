/*
 * Provides the shared login, sign-in and logout flow for role-specific auth interactors.
 * Subclasses supply getUserState and may override the two session hooks. signIn and login each run
 * one hook inside runCatching. Success maps to a result carrying the subclass's role, and any
 * throwable maps to an error converted with toNetworkException(gson).
 */
package io.moj.mobile.android.fleet.feature.shared.auth.user

import auth.AuthResult
import auth.AuthState
import auth.Credentials
import com.google.gson.Gson
import auth.AuthInteractor
import user.UserRole
import app.session2.SessionRepository
import app.util3.toNetworkException

/**
 * Interactor that is responsible for handling auth data
 */
abstract class BaseUserAuthInteractor(
    private val sessionRepository: SessionRepository,
    private val gson: Gson
) : AuthInteractor {

    override suspend fun logout() {
        sessionRepository.logout()
    }

    /**
     * login runs onSessionEnd, not onSessionStart. With the default empty hook it always reports
     * authorized.
     */
    override suspend fun login(): AuthState {
        return runCatching { onSessionEnd() }.fold(
            onSuccess = { AuthState.AuthStateAuthorized(getUserState()) },
            onFailure = { ex -> AuthState.AuthStateError(ex.toNetworkException(gson)) }
        )
    }

    /**
     * A failed sign-in calls logout, including any subclass cleanup, before returning AuthError.
     */
    override suspend fun signIn(credentials: Credentials): AuthResult =
        runCatching { onSessionStart() }.fold(
            onSuccess = { AuthResult.AuthSuccess(credentials, userRole = getUserState()) },
            onFailure = { ex ->
                logout()
                AuthResult.AuthError(ex.toNetworkException(gson))
            }
        )

    /**
     * Marked final so the reported role always equals getUserState.
     */
    final override suspend fun getUserRole(): UserRole = getUserState()

    abstract fun getUserState(): UserRole

    open suspend fun onSessionStart() {}

    open suspend fun onSessionEnd() {}
}
