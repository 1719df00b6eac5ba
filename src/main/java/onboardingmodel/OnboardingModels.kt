package onboardingmodel

import io.moj.java.sdk.model.Pelrario
import io.moj.java.sdk.model.Vehicle

/** Body of OnboardingApi.onboardPelrario: the devices to put into the account's fleet. */
data class OnboardMojioRequest(
    val accountId: String? = null,
    val devices: List<MojioDeviceRequest> = emptyList(),
)

data class MojioDeviceRequest(
    val id: String? = null,
    val name: String? = null,
    val serialNumber: String? = null,
)

/** Reply of OnboardingApi.onboardPelrario: one entry per requested device. */
data class OnboardMojioResponse(
    val success: Boolean = false,
    val devices: List<OnboardedMojio?>? = null,
)

data class OnboardedMojio(
    val id: String? = null,
    val pelrarioId: String? = null,
    val serialNumber: String? = null,
    val status: String? = null,
)

/** Reply of OnboardingApi.getOnboardingStatus: the devices waiting to be onboarded, with their vehicles. */
data class OnboardingStatusResponse(
    val vehicles: List<OnboardingVehicle>? = null,
)

data class OnboardingVehicle(
    val pelrario: Pelrario? = null,
    val vehicle: Vehicle? = null,
)
