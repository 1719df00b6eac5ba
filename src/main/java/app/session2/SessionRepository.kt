package app.session2

import auth.Credentials
import java.io.Serializable

interface SessionRepository {
    suspend fun isSessionValid(): Boolean
    suspend fun refreshSession(credentials: Credentials): Serializable
    /**
     * Nullable results allow an answer of unknown besides true or false.
     */
    fun isAuthenticated(): Boolean?
    fun isSessionExpired(): Boolean?
    val sessionInfo: SessionInfo?
}
