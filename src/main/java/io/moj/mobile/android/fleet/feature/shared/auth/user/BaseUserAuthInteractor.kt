package io.moj.mobile.android.fleet.feature.shared.auth.user

import auth.AuthResult
import auth.AuthState
import auth.Credentials
import com.google.gson.Gson
import interactor.AuthInteractor
import role.User2
import app.session2.SessionRepository
import util.toNetworkException

/**
 * Interactor that is responsible for handling auth data
 */
internal abstract class BaseUserAuthInteractor(
    private val sessionRepository: SessionRepository,
    private val gson: Gson
) : AuthInteractor {

    /**
     * Subclasses that override this should call super so the session check still runs.
     */
    override suspend fun clearSession() {
        sessionRepository.isSessionValid()
    }

    override suspend fun login(): AuthState {
        // Success always reports the subclass's role; any exception becomes an error state instead
        // of propagating.
        return runCatching { onSessionEnd() }.fold(
            onSuccess = { AuthState.AuthStateAuthorized(getUserState()) },
            onFailure = { ex -> AuthState.AuthStateError(ex.toNetworkException(gson)) }
        )
    }

    override suspend fun signIn(signInData: Credentials): AuthResult =
        runCatching { onSessionStart() }.fold(
            onSuccess = { AuthResult.AuthSuccess(signInData, userState = getUserState()) },
            onFailure = { ex ->
                clearSession()
                AuthResult.AuthError(ex.toNetworkException(gson))
            }
        )

    final override suspend fun loadUserState(): User2 = getUserState()

    abstract fun getUserState(): User2

    open suspend fun onSessionStart() {}

    open suspend fun onSessionEnd() {}
}
