/*
 * Contract for sign-in, setting a PIN, refreshing the session and logging out, with the current
 * token offered both as a flow and as a one-off suspend read.
 */
package app.auth

import profile.AdminProfile
import profile.AdminProfileUpdate
import kotlinx.coroutines.flow.Flow

interface AuthRepository {
    val tokenFlow: Flow<String?>

    suspend fun signIn(request: AdminProfileUpdate): AdminProfile?

    suspend fun setPin(pin: String): Any?

    suspend fun refresh(forced: Boolean): AdminProfile?

    suspend fun logout()

    suspend fun getToken(): String?
}
