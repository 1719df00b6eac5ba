/*
 * Adapts a FleetRepository to the VehicleRepository and DriverProfileUpdater contracts, turning
 * repository results into Resource2 values. Exceptions are caught with runCatching and converted
 * by toNetworkException using the injected Gson, so callers get a Failure instead of a throw.
 * getProfileVO builds on loadProfile. getSelectedFleetId and updateProfile pass the profile
 * through the DriverLicenseMapper before reading fields. Phone numbers are formatted for display,
 * and the raw value is kept alongside.
 */
package io.moj.mobile.android.fleet.feature.driver.profile.domain

import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.google.i18n.phonenumbers.NumberParseException
import db.AdminFleetRequest
import driver.DriverProfile
import app.image2.ImageUploader
import io.moj.mobile.android.fleet.feature.shared.profile.view.ProfileVO
import app.util3.toNetworkException
import phone.PhoneNumberFormatter
import fleet.mapper.DriverLicenseMapper
import fleet.mapper.FleetRepository
import app.state.Resource2
import profiledomain.DriverProfileUpdater
import hf.ProfileUpdate
import app.vehicle.repository.VehicleRepository

class DefaultDriverProfileInteractor(
    private val profileRepository: FleetRepository,
    private val imagesRepository: ImageUploader,
    private val gson: Gson,
    private val transformer: DriverLicenseMapper,
) : VehicleRepository, DriverProfileUpdater {

    override fun observeProfile(forced: Boolean): LiveData<DriverProfile> =
        profileRepository.observeProfile(forced)

    /**
     * Any exception from the repository becomes a Failure, not only network errors.
     */
    override suspend fun loadProfile(forced: Boolean): Resource2<DriverProfile> =
        runCatching { profileRepository.loadProfile(forced) }
            .fold(
                onSuccess = { Resource2.Success(it) },
                onFailure = { error -> Resource2.Failure(error.toNetworkException(gson)) },
            )

    /**
     * Reuses loadProfile, so a failure carries a cause that is already converted and is passed on
     * without converting it again.
     */
    override suspend fun getProfileVO(refresh: Boolean): Resource2<ProfileVO> =
        when (val state = loadProfile(refresh)) {
            is Resource2.Failure -> Resource2.Failure(state.cause)
            is Resource2.Success -> {
                val value = state.value

                // A null id goes through orEmpty, so ProfileVO always gets a non-null id. A null
                // phone skips let, which leaves both phone and phoneRaw null.
                val profileVO = ProfileVO(
                    id = value.id.orEmpty(),
                    firstName = value.firstName,
                    lastName = value.lastName,
                    email = value.email,
                    // An unparsable number is shown as stored
                    phone = value.phone?.let {
                        // Only NumberParseException is caught here. Any other exception from the
                        // formatter propagates out of getProfileVO, because this step is not
                        // wrapped in runCatching.
                        try {
                            PhoneNumberFormatter.format(it)
                        } catch (e: NumberParseException) {
                            it
                        }
                    },
                    phoneRaw = value.phone,
                )
                Resource2.Success(profileVO)
            }
        }

    /**
     * Loads with forceLoad = false regardless of caller, then reads only selectedFleetId, which may
     * be null.
     */
    override suspend fun getSelectedFleetId(): Resource2<String?> =
        runCatching { profileRepository.loadProfile(false) }
            .map(transformer::mapTo)
            .fold(
                onSuccess = { Resource2.Success(it.primaryFleetId) },
                onFailure = { error -> Resource2.Failure(error.toNetworkException(gson)) },
            )

    /**
     * Delegates directly, so repository exceptions are not caught here.
     */
    override suspend fun refresh() {
        profileRepository.refresh()
    }

    /**
     * The cast runs inside runCatching, so a result that is not a DriverProfile becomes a Failure
     * through ClassCastException.
     */
    override suspend fun updateProfile(data: ProfileUpdate): Resource2<ProfileVO> = runCatching {
        profileRepository.updateProfile(
            "",
            AdminFleetRequest(
                firstName = data.firstName,
                lastName = data.lastName,
                email = data.email,
            ),
        ) as DriverProfile
    }.map(transformer::mapTo)
        .fold(
            onSuccess = {
                Resource2.Success(
                    ProfileVO(
                        id = it.driverId,
                        firstName = it.firstName,
                        lastName = it.lastName,
                        email = it.email,
                        phone = it.phoneNumber?.let { phone ->
                            try {
                                // Unlike getProfileVO, the id and phone here come from the mapped
                                // object's driverId and phoneNumber.
                                PhoneNumberFormatter.format(phone)
                            } catch (e: NumberParseException) {
                                phone
                            }
                        },
                        phoneRaw = it.phoneNumber,
                    )
                )
            },
            onFailure = { error -> Resource2.Failure(error.toNetworkException(gson)) },
        )
}
