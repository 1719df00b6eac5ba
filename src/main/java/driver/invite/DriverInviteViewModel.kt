/*
 * Holds the state for the driver invite screen: the invite data, plus the repository and validator
 * the view model is built with. It also exposes the LiveData streams that the fragment's observers
 * react to.
 */
package driver.invite

import androidx.lifecycle.MutableLiveData
import coroutines.CoroutineContextProvider
import data.calravio.repository.CalraVioRepository as DriverDetailsIntractor
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import io.moj.mobile.android.fleet.feature.shared.driver.invite.InviteDriverVO
import app.observe.SingleLiveEvent
import app.validation.Validator as InviteDriverValidator

class DriverInviteViewModel(
    coroutineContextProviderInterface: CoroutineContextProvider,
    val driverInviteData: InviteDriverVO,
    val driverDetailsInteractor: DriverDetailsIntractor,
    val vehicleValidator: InviteDriverValidator,
    val bootstrapOptions: DriverDetailsBootstrapOptions
) : BaseViewModel(coroutineContextProviderInterface) {

    val networkErrorMutable = SingleLiveEvent<NetworkException>()

    /**
     * InviteDriverObserver sets this back to false after a successful invite.
     */
    val loadingMutable = SingleLiveEvent<Boolean>()

    val inviteSent = SingleLiveEvent<Boolean>()

    /**
     * Starts as false so an observer gets a defined value at once. loading2 exposes this same
     * object, still mutable, so a write through either name reaches the same observers.
     */
    private val loadingVarMutable = MutableLiveData<Boolean>().apply { value = false }
    val loading2: MutableLiveData<Boolean> = loadingVarMutable
}
