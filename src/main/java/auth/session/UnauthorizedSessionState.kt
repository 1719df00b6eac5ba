package auth.session

import app.session2.SessionRepository
import app.util3.toNetworkException
import auth.AuthResult
import auth.AuthState
import auth.Credentials
import auth.interactor.AuthInteractor
import com.google.gson.Gson
import user.User

/**
 * This is the state used when no user is signed in. It reports idle and turns the stored exception
 * into the error result.
 */
internal class UnauthorizedSessionState(
    private val sessionRepository: SessionRepository,
    private val exception: Throwable,
    private val gson: Gson,
) : AuthInteractor {
    override suspend fun getAuthState(): AuthState {
        return AuthState.AuthStateIdle
    }

    override suspend fun refreshSession() {
        sessionRepository.isSessionValid()
    }

    /**
     * Callers must not ask for a role in this state, because it always throws.
     */
    override suspend fun getUserRole(): User {
        throw UnsupportedOperationException("There is no user role for the not authorized user")
    }

    override suspend fun handleError(credentials: Credentials): AuthResult =
        AuthResult.AuthError(exception.toNetworkException(gson = gson))
}
