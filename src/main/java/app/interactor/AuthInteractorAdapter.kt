package app.interactor

import app.remote.source.AuthApiInteractor
import auth.AuthInteractor
import user.UserRole

/**
 * Bridges AuthInteractor to the AuthApiInteractor interface; both calls forward unchanged.
 */
class AuthInteractorAdapter(private val authInteractor: AuthInteractor) : AuthApiInteractor {
    override suspend fun logout() {
        authInteractor.logout()
    }

    override suspend fun getUserRole(): UserRole {
        return authInteractor.getUserRole()
    }
}
