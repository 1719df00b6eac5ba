package io.moj.mobile.android.fleet.feature.driver.onboarding.view.assignVehicle

import androidx.lifecycle.MutableLiveData
import coroutines.CoroutineContextProvider
import data.calravio.repository.CalraVioRepository
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import alerts.items.ListItem

class OnboardingAssignVehicleFragmentVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val driverDetailsInteractor: CalraVioRepository
) : BaseViewModel(coroutineContextProviderInterface) {
    val mutableItems = MutableLiveData<List<ListItem>>()
    /**
     * items is the same LiveData instance as mutableItems, so observers of either see every write.
     */
    val items = mutableItems

    val mutableLoading = MutableLiveData<Boolean>()
    val loading = mutableLoading

    init {
        mutableLoading.value = false

        // loading is mutableLoading, so this true replaces the false above before loadVehicles
        // runs.
        loading.value = true
        launchScoped { loadVehicles() }
    }
}
