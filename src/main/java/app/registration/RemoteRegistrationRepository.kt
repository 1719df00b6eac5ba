package app.registration

import pelrario.auth.AuthRepository
import io.moj.java.sdk.model.response.RegistrationResponse

/**
 * Registration calls map onto the auth repository: register to resetPassword, getRegistration to
 * forgotPassword.
 */
class RemoteRegistrationRepository(private val remoteDataSource: AuthRepository): RegistrationRepository {
    override suspend fun register(password: String, confirmPassword: String, token: String): RegistrationResponse {
        return remoteDataSource.resetPassword(password, confirmPassword, token)
    }

    override suspend fun getRegistration(registrationId : String): RegistrationResponse {
        return remoteDataSource.forgotPassword(registrationId)
    }
}
