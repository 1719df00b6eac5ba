package pelrario.auth

import io.moj.java.sdk.model.response.RegistrationResponse

/**
 * Suspending password-recovery operations, both answered with a RegistrationResponse.
 */
interface AuthRepository {
    suspend fun resetPassword(email: String, token: String, password: String): RegistrationResponse
    suspend fun forgotPassword(email: String): RegistrationResponse
}
