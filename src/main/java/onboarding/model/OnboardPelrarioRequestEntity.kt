package onboarding.model

/**
 * A class represent a device that should be onboarded.
 */
data class OnboardPelrarioRequestEntity(val fleetId: String?, val pelrarioId: String, val odometer: String?, val vin: String?, val name: String?)
