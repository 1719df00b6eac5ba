/*
 * Converts a driver profile into the overview display object, emitting a fresh one whenever the
 * user's measurement unit flow emits. Missing or blank text fields are replaced by a localized
 * placeholder, and the phone number is formatted, falling back to the raw value when it can't be
 * parsed. The average speed is rendered in the user's chosen unit.
 */
package io.moj.mobile.android.fleet.feature.driver.driver

import overview.DriverOverviewVO
import app.resources.ResourceTextSource
import com.google.i18n.phonenumbers.NumberParseException
import profile.DriverProfile
import io.moj.java.sdk.model.enums.SpeedUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import phone.PhoneNumberFormatter

internal class DriverProfileDTOToDriverOverviewVOMapper(
    private val userMeasurementUnit: UserMeasurementUnit,
    private val resourceManager: ResourceTextSource,
) {
    /**
     * The profile is wrapped in a one-item flow and combined with the unit flow, so a new value is
     * emitted each time the user's measurement unit changes; the unit value itself is ignored
     * because formatSpeed reads it.
     */
    fun apply(driverProfileDTO: DriverProfile): Flow<DriverOverviewVO> {
        // combine emits nothing until the unit flow has emitted at least once. Empty fields are
        // handled unevenly. With no first or last name, driversName is an empty string rather than
        // the placeholder. A license whose state and number are both null yields the placeholder
        // text, yet drivingLicenseNotAvailable stays false, since that flag only checks for a
        // missing license object.
        return flowOf(driverProfileDTO)
            .combine(
                userMeasurementUnit.getUserMeasuringTypeFlow()
            ) { dto: DriverProfile, _ ->
                DriverOverviewVO(
                    id = dto.driverId,
                    driversName = listOfNotNull(dto.firstName, dto.lastName).joinToString(" "),
                    firstName = dto.firstName ?: resourceManager.getString(R.string.default_no_info),
                    lastName = dto.lastName ?: resourceManager.getString(R.string.default_no_info),
                    email = dto.email?.takeUnless { it.isBlank() } ?: resourceManager.getString(R.string.default_no_info),
                    phone = dto.phoneNumber.orEmpty(),
                    drivingLicense = dto.driversLicense?.let { listOfNotNull(it.state, it.licenseNumber).joinToString(" ") }
                        ?.takeUnless { it.isBlank() } ?: resourceManager.getString(R.string.default_no_info),
                    drivingLicenseNotAvailable = dto.driversLicense == null,
                    driverPhone = dto.phoneNumber?.let {
                        // Only NumberParseException is caught; any other exception from the
                        // formatter ends the flow with an error. driverPhone is null when there is
                        // no number, whereas phone becomes an empty string.
                        try {
                            PhoneNumberFormatter.format(it)
                        } catch (e: NumberParseException) {
                            // Fall back to the raw number when it can't be parsed
                            it
                        }
                    },
                    profileImageUrl = dto.profileImageUrl.takeUnless { it.isBlank() },
                    // An all-zero id stands for no assigned vehicle
                    hasAssignedVehicles = !dto.currentVehicle.isNullOrEmpty() && dto.currentVehicle != "00000000-0000-0000-0000-000000000000",
                    vehicleTitle = dto.currentlyAssignedVehicle?.vehicle?.name?.takeUnless { it.isBlank() }
                        ?: resourceManager.getString(R.string.default_no_info),
                    vehicleImageUrl = dto.currentlyAssignedVehicle?.vehicleImageUrl,
                    averageScore = dto.averageScore,
                    averageSpeed = dto.averageSpeed?.let {
                        // Both parts are needed: a value of 42 with a null unit gives null here,
                        // so the field falls through to the not-available text.
                        if (it.value != null && it.unit != null) {
                            userMeasurementUnit.formatSpeed(it.value.toFloat(), SpeedUnit.fromKey(it.unit))
                        } else {
                            null
                        }
                    } ?: resourceManager.getString(R.string.not_available),
                    distance = dto.totalTripsDriven?.let { resourceManager.formatString(R.string.driver_total_trips_count, it) }
                        ?: resourceManager.getString(R.string.not_available),
                    invitationStatus = null
                )
            }
    }
}
