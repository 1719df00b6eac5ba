package io.moj.mobile.android.fleet.feature.driver.onboarding.view.assignVehicle

import androidx.lifecycle.MutableLiveData
import coroutines.CoroutineContextProvider
import app.vehicle.repository.VehicleRepository
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import profile.DriverProfile

class OnboardingStartSelectVehicleFragmentVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val driverProfileInteractor: VehicleRepository
) : BaseViewModel(coroutineContextProviderInterface) {
    val mutableDriver = MutableLiveData<DriverProfile>()
    /**
     * driver is the same LiveData instance as mutableDriver, so observers of either see every
     * write.
     */
    val driver = mutableDriver

    val mutableLoading = MutableLiveData<Boolean>()
    val loading = mutableLoading

    init {
        mutableLoading.value = false

        // loading is mutableLoading, so this true replaces the false above before loadDriver runs.
        loading.value = true
        launchScoped { loadDriver() }
    }
}
