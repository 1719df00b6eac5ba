/*
 * Stands in as the auth interactor while no user is authorized, holding the failure that led to
 * that state. Sign-in always returns that stored exception, converted with Gson, as an AuthError.
 * Login yields idle, logout still goes to the repository, and asking for a role throws.
 */
package auth.session

import app.session2.SessionRepository
import app.util3.toNetworkException
import auth.AuthResult
import auth.AuthState
import auth.Credentials
import auth.AuthInteractor
import com.google.gson.Gson
import user.UserRole

internal class UnauthorizedSessionState(
    private val sessionRepository: SessionRepository,
    private val exception: Throwable,
    private val gson: Gson,
) : AuthInteractor {
    override suspend fun login(): AuthState {
        return AuthState.AuthStateIdle
    }

    override suspend fun logout() {
        sessionRepository.logout()
    }

    override suspend fun getUserRole(): UserRole {
        throw UnsupportedOperationException("There is no user role for the not authorized user")
    }

    override suspend fun signIn(credentials: Credentials): AuthResult =
        AuthResult.AuthError(exception.toNetworkException(gson = gson))
}
