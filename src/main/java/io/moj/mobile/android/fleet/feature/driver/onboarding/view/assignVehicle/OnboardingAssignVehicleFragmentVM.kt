package io.moj.mobile.android.fleet.feature.driver.onboarding.view.assignVehicle

import androidx.lifecycle.viewModelScope
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.state.LoadState

class OnboardingAssignVehicleFragmentVM : BaseViewModel() {

    private fun loadVehicles() {
        viewModelScope.launch {
            // Idle and Failure both clear the list, so observers see an empty list rather than
            // stale vehicles; every branch turns loading off.
            when (val vehicleResult = withContext(dispatcher) { calraVioRepository.getScanHistory() }) {
                is LoadState.Idle -> {
                    vehiclesLoading.value = false
                    vehicles.value =  listOf()
                }

                is LoadState.Success -> {
                    vehiclesLoading.value = false
                    vehicles.value = vehicleResult.value
                }

                is LoadState.Failure -> {
                    vehiclesLoading.value = false
                    vehicles.value = listOf()
                }
            }
        }
    }
}
