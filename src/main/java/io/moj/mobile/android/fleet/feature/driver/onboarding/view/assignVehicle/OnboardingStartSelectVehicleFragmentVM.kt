package io.moj.mobile.android.fleet.feature.driver.onboarding.view.assignVehicle

import app.state.Resource2
import kotlinx.coroutines.withContext

/**
 * On failure only the spinner is cleared; vehicles keeps whatever list it held before.
 */
internal suspend fun OnboardingStartSelectVehicleViewModel.loadDriver() {
    when (val response = withContext(mainContext) { vehicleRepository.fetchVehicles(true) }) {
        is Resource2.Success -> {
            loading.value = false
            vehicles.value = response.value
        }
        is Resource2.Failure -> {
            loading.value = false
        }
    }
}
