/*
 * Holds one-shot error-message and throwable events, each exposed through a public property backed
 * by a private SingleLiveEvent.
 */
package ye

import profiledomain.DriverProfileUpdater
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import kotlinx.coroutines.Job
import coroutines.CoroutineContextProvider
import app.observe.SingleLiveEvent

class VehicleAvailableViewModel(
    coroutineContextProviderInterface: CoroutineContextProvider,
    val profileInteractor: DriverProfileUpdater
) : BaseViewModel(coroutineContextProviderInterface) {
    var job: Job? = null
    /**
     * The public property refers to this same object, so values set here reach observers of
     * errorMessage.
     */
    private val errorMessageLiveData = SingleLiveEvent<String>()
    val errorMessage: SingleLiveEvent<String> = errorMessageLiveData

    private val throwableLiveData = SingleLiveEvent<Throwable>()
    val throwable: SingleLiveEvent<Throwable> = throwableLiveData
}
