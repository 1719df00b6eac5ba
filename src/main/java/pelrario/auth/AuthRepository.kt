/*
 * Suspending contract for reset-password and forgot-password calls, each yielding a
 * RegistrationResponse.
 */
package pelrario.auth

import io.moj.java.sdk.model.response.RegistrationResponse

interface AuthRepository {
    suspend fun resetPassword(password: String, confirmPassword: String, token: String): RegistrationResponse
    suspend fun forgotPassword(email: String): RegistrationResponse
}
