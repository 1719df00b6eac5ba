package app.auth

import app.auth.model.AdminProfile
import app.auth.model.SignInRequest
import flow.Flow

interface AuthRepository {
    val tokenFlow: Flow<String?>

    suspend fun signIn(request: SignInRequest): AdminProfile?

    suspend fun setPin(pin: String): Any?

    suspend fun refresh(forced: Boolean): AdminProfile?

    suspend fun logout()

    suspend fun getToken(): String?
}
