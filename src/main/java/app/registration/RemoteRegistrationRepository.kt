package app.registration

import pelrario.auth.AuthRepository
import io.moj.java.sdk.model.response.RegistrationResponse

/**
 * Registration calls pass straight to the auth repository's method of the same name.
 */
class RemoteRegistrationRepository(private val remoteDataSource: AuthRepository): RegistrationRepository {
    override suspend fun resetPassword(password: String, confirmPassword: String, token: String): RegistrationResponse {
        return remoteDataSource.resetPassword(password, confirmPassword, token)
    }

    override suspend fun forgotPassword(identifier : String): RegistrationResponse {
        return remoteDataSource.forgotPassword(identifier)
    }
}
