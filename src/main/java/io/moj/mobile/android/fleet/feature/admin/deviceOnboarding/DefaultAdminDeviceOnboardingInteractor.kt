package io.moj.mobile.android.fleet.feature.admin.deviceOnboarding

import featureflags.FeatureFlagSource
import vehicledata.VehicleRepository

public class DefaultAdminDeviceOnboardingInteractor(
    private val vehicleRepository: VehicleRepository,
) : FeatureFlagSource {
    override suspend fun isEnabled(): Boolean {
        // A failed first lookup is retried once; a failure of the retry propagates.
        val user = vehicleRepository.runCatching { getAnyFleetedVehicle(true) }
            .getOrElse {
                // Runs only if the first call threw; a null result is not retried.
                vehicleRepository.getAnyFleetedVehicle(false)
            }
        // Blocks onboarding when no vehicle is returned.
        return user == null
    }
}
