/*
 * Authentication state: idle, authorized with a user role, or failed with a cause.
 */
package auth

import user.UserRole

sealed class AuthState {
    object AuthStateIdle : AuthState()

    class AuthStateAuthorized(val userRole: UserRole) : AuthState()

    data class AuthStateError(val cause: Throwable) : AuthState()

}
