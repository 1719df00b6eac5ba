package driver.invite

import androidx.lifecycle.F_2
import common.CoroutineContextProvider
import driver.interactor.DriverDetailsIntractor
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import io.moj.mobile.android.fleet.feature.shared.driver.invite.InviteDriverVO
import livedata.SingleLiveEvent
import validation.InviteDriverValidator

class DriverInviteViewModel(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val driverInviteData: InviteDriverVO,
    private val driverDetailsInteractor: DriverDetailsIntractor,
    private val profileValidator: InviteDriverValidator,
    val bootstrapOptions: DriverDetailsBootstrapOptions
) : BaseViewModel(coroutineContextProviderInterface) {

    /**
     * SingleLiveEvent is used for the error so it is not delivered again to a new observer.
     */
    val networkErrorMutable = SingleLiveEvent<NetworkException>()

    val loadingMutable = SingleLiveEvent<Boolean>()

    /**
     * Starts at false so observers see not loading before any request; only loading2 is exposed,
     * under the F_2 type.
     */
    private val loadingVarMutable = F_2<Boolean>().apply { l(false) }
    val loading2: F_2<Boolean> = loadingVarMutable
}
