package model

import io.moj.java.sdk.model.Vehicle
import io.moj.java.sdk.model.values.HardwareType
import io.moj.mobile.android.fleet.core.model.remote.vehicle.pelrario.PelrarioConnectedState

/** A device of the account that is in no fleet yet, with the vehicle it reports, if any. */
data class AvailableDevice(
    val deviceId: String,
    val active: Boolean?,
    val name: String?,
    val hasGeoLocation: Boolean?,
    val connectedState: PelrarioConnectedState,
    val serial: String?,
    val hardwareType: HardwareType,
    val vehicle: Vehicle?,
)

/** One device to put into the account's fleet. */
data class OnboardMojioInput(
    val accountId: String?,
    val pelrarioId: String?,
    val name: String?,
    val serialNumber: String?,
)

data class OnboardedDevice(
    val id: String,
    val pelrarioId: String?,
    val serialNumber: String?,
    val status: String,
)

/** The server's answer to an onboarding request, one entry per device. */
data class OnboardingResult(
    val success: Boolean,
    val devices: List<OnboardedDevice>?,
)
