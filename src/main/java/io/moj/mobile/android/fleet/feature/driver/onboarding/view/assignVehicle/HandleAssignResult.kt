/*
 * Assigns a vehicle through the view model's interactor, showing loading until a result arrives,
 * then reports the outcome through completed: true for Dismissed, false for Error, plus a network
 * error when the cause is a NetworkException.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.view.assignVehicle

import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import kotlinx.coroutines.withContext
import app.state.ErrorResult
import driver.onboarding.DriverDetailsViewModel

fun DriverDetailsViewModel.handleAssignResult(vehicleId: String) {

    // Set before launching, so the UI shows loading before the call starts.
    mutableLoading.value = true
    launchScoped {
        when (val result = withContext(mainContext) {
            assignVehicleResult(this@handleAssignResult, vehicleId)
        }) {
            is ErrorResult.Dismissed -> {
                mutableLoading.value = false
                completed.setValue(true)
            }

            is ErrorResult.Error -> {
                mutableLoading.value = false
                completed.setValue(false)
                // forward the error to UI
                val cause = result.cause
                // Other error causes report only completed false.
                if (cause is NetworkException)
                    networkError.setValue(cause)
            }
            else -> { /* other results are ignored */ }
        }
    }
}
