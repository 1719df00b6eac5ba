package onboarding.model

import io.moj.java.sdk.model.Vehicle
import io.moj.java.sdk.model.values.HardwareType

/**
 * Unlike OnboardedPelrarioEntity, imei is required; vehicleId and connectedVehicle may be null.
 */
data class OnboardingDeviceEntity(
        val id: String,
        val vehicleId: String?,
        val imei: String,
        val hardwareType: HardwareType,
        val connectedVehicle: Vehicle?)
