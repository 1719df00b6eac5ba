/*
 * Validates a driver's name, phone number and email, then sends them as a profile update and
 * reports the outcome as an ErrorResult. All three checks run before returning, so a single Error
 * carries every failed field inside a CompoundThrowable. Only when all checks pass is the trimmed
 * name split into first and last name for an AdminFleetRequest sent through the repository. Any
 * throwable from that call becomes a network exception built with the Gson instance. Success
 * yields Dismissed.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.domain

import com.google.gson.Gson
import db.AdminFleetRequest
import app.image2.ImageUploader
import java.util.regex.Pattern
import app.util3.toNetworkException
import fleet.mapper.FleetRepository
import app.state.ErrorResult
import app.validation.ProfileSubmitter
import app.validation.Validator

internal class DefaultOnboardingInteractor(
    dateFormat: String,
    private val profileRepository: FleetRepository,
    private val imagesRepository: ImageUploader,
    private val onboardingValidator: Validator,
    private val gson: Gson
) : ProfileSubmitter {

    override suspend fun submitProfile(
        name: String,
        phoneNumber: String,
        email: String
    ): ErrorResult {
        // Collects every failed check rather than stopping at the first one.
        val exceptions = mutableListOf<Throwable>()

        if (!onboardingValidator.isFullNameValid(name)) {
            exceptions.add(FullNameNotValid)
        }
        if (!onboardingValidator.isPhoneValid(phoneNumber)) {
            exceptions.add(PhoneNumberNotValid)
        }
        if (!onboardingValidator.isEmailValid(email)) {
            exceptions.add(EmailNotValid)
        }

        if (exceptions.isNotEmpty()) {
            return ErrorResult.Error(cause = CompoundThrowable(*exceptions.toTypedArray()))
        }

        val fullName = name.trim()
        // Splits only at the first run of whitespace, so "Ana Maria Lopez" gives "Ana" and "Maria
        // Lopez". Trimming first keeps the first part from being empty.
        val names = fullName.split(Pattern.compile("\\s+"), 2)

        val firstName = names[0]
        val lastName = names[1]

        val fleetUpdateRequest = AdminFleetRequest(
            firstName = firstName,
            lastName = lastName,
            email = email,
            phoneNumber = phoneNumber
        )

        return try {
            profileRepository.updateProfile("", fleetUpdateRequest)

            ErrorResult.Dismissed
        } catch (ex: Throwable) {
            ErrorResult.Error(cause = ex.toNetworkException(gson))
        }
    }

}
