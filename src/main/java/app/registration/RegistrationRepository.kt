package app.registration

import io.moj.java.sdk.model.response.RegistrationResponse

/**
 * Registration against the remote service; both calls suspend.
 */
interface RegistrationRepository {
    suspend fun register(accessCode: String, groupCode: String, serial: String): RegistrationResponse

    suspend fun getRegistration(registrationId : String): RegistrationResponse
}
