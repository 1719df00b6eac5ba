/*
 * Holds observable state for a driver details screen: a loading flag starting at false, a one-shot
 * network error event and a one-shot completion event.
 */
package driver.onboarding

import androidx.lifecycle.MutableLiveData
import coroutines.CoroutineContextProvider
import data.calravio.repository.CalraVioRepository
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import app.observe.SingleLiveEvent

class DriverDetailsViewModel constructor(coroutineContextProviderInterface: CoroutineContextProvider, val driverDetailsInteractor: CalraVioRepository) : BaseViewModel(coroutineContextProviderInterface) {

  val mutableLoading = MutableLiveData<Boolean>().apply { value = false }
  /**
   * Same object as mutableLoading, so a write through either name reaches every observer of both.
   */
  val isLoading: MutableLiveData<Boolean> = mutableLoading

  val networkError: SingleLiveEvent<NetworkException> = SingleLiveEvent()

  val completed: SingleLiveEvent<Boolean> = SingleLiveEvent()
}
