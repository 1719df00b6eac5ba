package app.session2

import auth.Credentials
import io.moj.java.sdk.model.User

interface SessionRepository {
    suspend fun isSessionValid(): Boolean
    /** Signs in; null when the server answers without a user. */
    suspend fun login(credentials: Credentials): User?
    suspend fun isAuthenticated(): Boolean
    /** Ends the session; true when one was active. */
    suspend fun logout(): Boolean
    fun getSessionInfo(): SessionInfo
}
