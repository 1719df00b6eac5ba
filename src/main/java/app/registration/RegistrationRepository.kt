/*
 * Password reset and forgot-password requests, each suspending until it returns a registration
 * response.
 */
package app.registration

import io.moj.java.sdk.model.response.RegistrationResponse

interface RegistrationRepository {
    suspend fun resetPassword(password: String, confirmPassword: String, token: String): RegistrationResponse

    suspend fun forgotPassword(identifier : String): RegistrationResponse
}
