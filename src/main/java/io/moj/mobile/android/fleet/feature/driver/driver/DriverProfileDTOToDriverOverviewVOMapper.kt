package io.moj.mobile.android.fleet.feature.driver.driver

import overview.DriverOverviewVO
import app.resources.ResourceTextSource
import com.google.i18n.phonenumbers.NumberParseException
import profile.DriverProfile
import io.moj.java.sdk.model.enums.SpeedUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import util.PhoneNumberFormatter
import util.UserMeasurementUnit

/**
 * Turns one DriverProfile into view data, filling a placeholder text wherever a field is missing
 * or blank.
 */
internal class DriverProfileDTOToDriverOverviewVOMapper(
    private val userMeasurementUnit: UserMeasurementUnit,
    private val resourceManager: ResourceTextSource,
) {
    /**
     * The profile is wrapped in a one-item flow and combined with the unit flow, so a new value is
     * emitted each time the user's measurement unit changes; the unit value itself is ignored
     * because convertSpeed reads it.
     */
    fun apply(driverProfileDTO: DriverProfile): Flow<DriverOverviewVO> {
        return flowOf(driverProfileDTO)
            .combine(
                userMeasurementUnit.getUserMeasuringTypeFlow()
            ) { dto: DriverProfile, _ ->
                DriverOverviewVO(
                    id = dto.id,
                    name = dto.name,
                    firstName = dto.firstName ?: resourceManager.getString(R.string.default_no_info),
                    lastName = dto.lastName ?: resourceManager.getString(R.string.default_no_info),
                    middleName = dto.middleName.orEmpty(),
                    phone = dto.phoneNumber.orEmpty(),
                    email = dto.email?.takeUnless { it.isBlank() } ?: resourceManager.getString(R.string.default_no_info),
                    notSet = dto.email.isNullOrBlank(),
                    phoneFormatted = dto.phoneNumber?.let {
                        // A number that cannot be parsed throws NumberParseException; catching it
                        // keeps one bad number from failing the whole emission.
                        try {
                            PhoneNumberFormatter.format(it)
                        } catch (e: NumberParseException) {
                            // Fall back to the raw number when it can't be parsed
                            it
                        }
                    },
                    driverImageUrl = dto.profileImageUrl.takeUnless { it.isNullOrBlank() },
                    // An all-zero id stands for no assigned vehicle
                    hasVehicle = !dto.vehicleId.isNullOrEmpty() && dto.vehicleId != "00000000-0000-0000-0000-000000000000",
                    vehicleName = dto.assignedVehicle?.vehicleDisplayName?.takeUnless { it.isBlank() }
                        ?: resourceManager.getString(R.string.default_no_info),
                    vehicleImageUrl = dto.assignedVehicle?.vehicleImageUrl,
                    isActive = dto.active,
                    averageSpeed = dto.speed?.let {
                        // Both value and unit are needed, since fromKey needs a unit key and a
                        // missing value must not be shown as zero.
                        if (it.value != null && it.unit != null) {
                            userMeasurementUnit.convertSpeed(
                                speed = it.value?.toFloat() ?: 0f,
                                unit = SpeedUnit.fromKey(it.unit)
                            )
                        } else {
                            // Null here falls through to the "not available" text, the same as a
                            // missing speed.
                            null
                        }
                    } ?: resourceManager.getString(R.string.not_available),
                    totalTrips = dto.totalTrips?.let { resourceManager.formatString(R.string.driver_total_trips_count, it.toInt()) }
                        ?: resourceManager.getString(io.moj.mobile.android.fleet.feature.shared.R.string.not_available),
                    null
                )
            }
    }
}
