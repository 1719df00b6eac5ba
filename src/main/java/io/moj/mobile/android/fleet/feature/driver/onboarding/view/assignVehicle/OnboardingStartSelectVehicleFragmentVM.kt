package io.moj.mobile.android.fleet.feature.driver.onboarding.view.assignVehicle

import androidx.lifecycle.MutableLiveData
import coroutines.CoroutineContextProvider
import app.state.Resource2
import app.vehicle.repository.VehicleRepository
import driver.DriverProfile
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import kotlinx.coroutines.withContext

class OnboardingStartSelectVehicleFragmentVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val driverProfileInteractor: VehicleRepository
) : BaseViewModel(coroutineContextProviderInterface) {
    val mutableDriver = MutableLiveData<DriverProfile>()
    /**
     * driverProfile is the same LiveData instance as mutableDriver, so observers of either see every
     * write.
     */
    val driverProfile = mutableDriver

    val mutableLoading = MutableLiveData<Boolean>()
    val isLoading = mutableLoading

    init {
        mutableLoading.value = false

        // isLoading is mutableLoading, so this true replaces the false above before loadDriver runs.
        isLoading.value = true
        launchScoped { loadDriver() }
    }

    /**
     * On failure only the spinner is cleared; driverProfile keeps whatever it held before.
     */
    internal suspend fun loadDriver() {
        when (val response = withContext(mainContext) { driverProfileInteractor.loadProfile(true) }) {
            is Resource2.Success -> {
                isLoading.value = false
                driverProfile.value = response.value
            }
            is Resource2.Failure -> {
                isLoading.value = false
            }
        }
    }
}
