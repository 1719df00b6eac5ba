package auth

import user.UserRole

/**
 * Signs a user in and out and resumes a stored session; implemented per user role
 * (AuthenticationInteractor picks the delegate from the session's role).
 */
interface AuthInteractor {
    suspend fun signIn(credentials: Credentials): AuthResult

    /** Resumes the stored session: authorized with the user's role, idle without one, or an error. */
    suspend fun login(): AuthState

    suspend fun logout()

    suspend fun getUserRole(): UserRole
}
