package io.moj.mobile.android.fleet.feature.shared.driver.assign.view

import app.observe.SingleLiveEvent
import coroutines.CoroutineContextProvider
import data.calravio.repository.CalraVioRepository
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException

/**
 * ViewModel for [ConfirmAssignVehicleFragment]: holds the driver-details interactor that assigns
 * the vehicle and the one-shot outcome of that request.
 */
class ConfirmAssignVehicleVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    val calraVioRepository: CalraVioRepository,
) : BaseViewModel(coroutineContextProviderInterface) {

    /** true once the vehicle is assigned, false when the request failed. */
    val assignResult = SingleLiveEvent<Boolean>()

    val networkError = SingleLiveEvent<NetworkException>()
}
