/*
 * Submits a profile's name, phone number and email, and reports the outcome as an ErrorResult.
 */
package app.validation

import app.state.ErrorResult

interface ProfileSubmitter {
    suspend fun submitProfile(
        name: String,
        phoneNumber: String,
        email: String
    ): ErrorResult
}
