package app.elmetra.selector

import app.observe.SingleLiveEvent
import app.dalvibex.ElmeTraGate
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.feature.elmetra.ui.history.CalraVioHistorySharedViewModel
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation4
import io.moj.mobile.android.fleet.feature.elmetra.ui.selector.tire.common.BaseTireSelectorViewModel
import io.moj.mobile.android.fleet.feature.elmetra.ui.selector.util.observeTireScans
import io.moj.mobile.android.fleet.library.appApi.analytics.UserRoleEventHelper

/**
 * Selector for the four-tire layout; each TireLocation4 position has its own history event fed
 * from the shared history view model.
 */
class TireSelector4ViewModel(
        coroutineContextProvider: CoroutineContextProvider,
        firstScanInteractor: ElmeTraGate,
        historyViewModel: CalraVioHistorySharedViewModel,
        analytic: Analytic,
        userRoleEventHelper: UserRoleEventHelper
) : BaseTireSelectorViewModel<TireLocation4>(
        coroutineContextProvider,
        firstScanInteractor,
        historyViewModel,
        analytic,
        userRoleEventHelper
) {

    /**
     * Hooked to the shared left-front status while the view model is constructed, before any
     * observer subscribes.
     */
    private val leftFrontHistory = SingleLiveEvent<List<DetectorCalraVioInfo>>().also {
        observeTireScans(historyViewModel.leftFrontTireStatus, it)
    }
    /**
     * Same object as the private field, so observers here and through observeStatus share one
     * stream.
     */
    val leftFrontHistoryLive: SingleLiveEvent<List<DetectorCalraVioInfo>> = leftFrontHistory

    private val leftRearInnerHistory = SingleLiveEvent<List<DetectorCalraVioInfo>>().also {
        observeTireScans(historyViewModel.leftRearInnerTireStatus, it)
    }
    val leftRearInnerHistoryLive: SingleLiveEvent<List<DetectorCalraVioInfo>> = leftRearInnerHistory

    private val rightFrontHistory = SingleLiveEvent<List<DetectorCalraVioInfo>>().also {
        observeTireScans(historyViewModel.rightFrontTireStatus, it)
    }
    val rightFrontHistoryLive: SingleLiveEvent<List<DetectorCalraVioInfo>> = rightFrontHistory

    private val rightRearInnerHistory = SingleLiveEvent<List<DetectorCalraVioInfo>>().also {
        observeTireScans(historyViewModel.rightRearInnerTireStatus, it)
    }
    val rightRearInnerHistoryLive: SingleLiveEvent<List<DetectorCalraVioInfo>> = rightRearInnerHistory

    /**
     * Exhaustive over TireLocation4, so a new enum entry fails to compile until mapped here;
     * returns the same instances as the public properties.
     */
    override fun observeStatus(tireLocation: TireLocation4): SingleLiveEvent<List<DetectorCalraVioInfo>> = when (tireLocation) {
        TireLocation4.LEFT_FRONT -> leftFrontHistory
        TireLocation4.LEFT_REAR_INNER -> leftRearInnerHistory
        TireLocation4.RIGHT_FRONT -> rightFrontHistory
        TireLocation4.RIGHT_REAR_INNER -> rightRearInnerHistory
    }
}
