/*
 * Outcome of a sign-in attempt: credentials with a role, or a failure cause.
 */
package auth

import user.UserRole

sealed class AuthResult {
    data class AuthSuccess(val signInData: Credentials, val userRole: UserRole) : AuthResult()
    data class AuthError(val cause: Throwable) : AuthResult()
}
