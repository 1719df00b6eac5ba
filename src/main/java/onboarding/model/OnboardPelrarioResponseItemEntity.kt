package onboarding.model

/**
 * Per-device result keyed by pelrarioId; fleetVehicleId and errorMessage may be null.
 */
data class OnboardPelrarioResponseItemEntity(val pelrarioId: String, val fleetVehicleId: String?, val errorMessage: String?, val hadError: Boolean)
