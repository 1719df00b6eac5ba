package io.moj.mobile.android.fleet.feature.shared.auth.user

import Ae.AuthResult
import Ae.AuthState
import Ae.Credentials
import W8.Gson
import io.moj.mobile.android.fleet.feature.shared.auth.password.data.exception.UnknownUserRoleException
import la.User2
import app.session2.SessionRepository

/**
 * Handles a session whose role is User2.UserRoleUnknown; sign-in never succeeds.
 */
class UnknownAuthInteractor(
    val sessionRepository: SessionRepository,
    gson: Gson
) : BaseUserAuthInteractor(sessionRepository, gson) {
    var role: User2 = User2.UserRoleUnknown("")

    override fun getUserState(): User2 = role

    /**
     * Login never proceeds for this role and always reports idle.
     */
    override suspend fun login(): AuthState {
        return AuthState.AuthStateIdle
    }

    override suspend fun signIn(credentials: Credentials): AuthResult {
        // The cast throws if the stored role is not UserRoleUnknown, before the session is
        // cleared.
        role = sessionRepository.getSessionInfo().userRole as User2.UserRoleUnknown
        // The session is cleared before the error result, so nothing of an unrecognised role is
        // kept.
        clearSession()
        val ed = UnknownUserRoleException((role as User2.UserRoleUnknown).value)
        return AuthResult.AuthError(ed)
    }
}
