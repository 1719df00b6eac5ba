/*
 * Keeps a session with an unrecognised role from signing in: login stays idle, and signIn reads
 * the stored role, logs out, and returns an error carrying that role's value. role is overwritten
 * on each signIn call and is what getUserState then reports.
 */
package io.moj.mobile.android.fleet.feature.shared.auth.user

import auth.AuthResult
import auth.AuthState
import auth.Credentials
import com.google.gson.Gson
import io.moj.mobile.android.fleet.feature.shared.auth.password.data.exception.UnknownUserRoleException
import user.UserRole
import app.session2.SessionRepository

/**
 * Handles a session whose role is UserRole.UserRoleUnknown; sign-in never succeeds.
 */
class UnknownAuthInteractor(
    val sessionRepository: SessionRepository,
    gson: Gson
) : BaseUserAuthInteractor(sessionRepository, gson) {
    var role: UserRole = UserRole.UserRoleUnknown("")

    override fun getUserState(): UserRole = role

    override suspend fun login(): AuthState {
        return AuthState.AuthStateIdle
    }

    override suspend fun signIn(credentials: Credentials): AuthResult {
        // The cast throws if the stored session role is not UserRoleUnknown, so this interactor
        // must only be used for such sessions.
        role = sessionRepository.getSessionInfo().userRole as UserRole.UserRoleUnknown
        // The role is captured before logout so the returned error can still report it.
        logout()
        return AuthResult.AuthError(UnknownUserRoleException((role as UserRole.UserRoleUnknown).value))
    }
}
