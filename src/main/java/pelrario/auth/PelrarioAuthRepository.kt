/*
 * Implements AuthRepository by passing a basic-auth header and a request object to authApi. Each
 * method then awaits the Retrofit Call it gets back.
 */
package pelrario.auth

import account.auth.BasicAuthHeader
import io.moj.java.sdk.PelrarioAuthApi
import io.moj.java.sdk.model.request.ForgotPasswordRequest
import io.moj.java.sdk.model.request.ResetPasswordRequest
import io.moj.java.sdk.model.response.RegistrationResponse
import retrofit2.Call
import retrofit2.await

class PelrarioAuthRepository(
        private val authApi: PelrarioAuthApi
) : AuthRepository {

    /**
     * The result is cast to Call<RegistrationResponse> before awaiting. Retrofit's await throws on
     * non-2xx responses and network errors, so failures reach the caller as exceptions.
     */
    override suspend fun resetPassword(password: String, confirmPassword: String, token: String): RegistrationResponse {
        return (authApi.d(BasicAuthHeader.basicAuthHeader(), ResetPasswordRequest(password, confirmPassword, token)) as Call<RegistrationResponse>).await()
    }

    /**
     * Same header and await path as resetPassword, with only the email in the request.
     */
    override suspend fun forgotPassword(email: String): RegistrationResponse {
        return (authApi.b(BasicAuthHeader.basicAuthHeader(), ForgotPasswordRequest(email)) as Call<RegistrationResponse>).await()
    }
}
