package app.interactor

import api.AuthApiInteractor
import auth.AuthInteractor
import user.User

/**
 * Bridges AuthInteractor to the AuthApiInteractor interface; both calls forward unchanged,
 * including a null current user.
 */
class AuthInteractorAdapter(private val authInteractor: AuthInteractor) : AuthApiInteractor {
    override suspend fun refreshSession() {
        authInteractor.refreshSession()
    }

    override suspend fun getCurrentUser(): User? {
        return authInteractor.getCurrentUser()
    }
}
