package request

/** What the set-up screen sends to onboard one device into a fleet. */
data class OnboardingRequest(
    val fleetId: String?,
    val deviceId: String,
    val initialOdometer: String,
    val vin: String,
    val vehicleName: String,
)
