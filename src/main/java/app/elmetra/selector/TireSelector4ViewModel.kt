/*
 * Supplies a four-tire selector screen with one status event per tire position, each fed from the
 * history view model that is shared with other screens. Each event is created and handed to
 * combine together with its history source while the property initializes, so the links exist from
 * construction onward. observeStatus, the base class hook, maps a TireLocation4 to one of these
 * four fields and returns the same instance on every call for that location. All constructor
 * arguments are passed unchanged to BaseTireSelectorViewModel.
 */
package app.elmetra.selector

import app.observe.SingleLiveEvent
import app.dalvibex.ElmeTraGate
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.feature.elmetra.ui.history.CalraVioHistorySharedViewModel
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation4
import io.moj.mobile.android.fleet.feature.elmetra.ui.selector.tire.common.BaseTireSelectorViewModel
import io.moj.mobile.android.fleet.feature.elmetra.ui.selector.util.combine
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVioStatus
import io.moj.mobile.android.fleet.library.appApi.analytics.UserRoleEventHelper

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
     * Fed from the shared left-front status while the view model is constructed, before any
     * observer subscribes; the layout binds tireStatus1Event to tire 1 and so on.
     */
    val tireStatus1Event = SingleLiveEvent<CalraVioStatus>().also {
        combine(historyViewModel.lfTireStatus, it)
    }

    /**
     * Tire 2 follows the inner left-rear status, and LEFT_REAR_INNER in observeStatus must keep
     * pointing here.
     */
    val tireStatus2Event = SingleLiveEvent<CalraVioStatus>().also {
        combine(historyViewModel.lrInnerTireStatus, it)
    }

    /**
     * Tire 3 follows the right-front status.
     */
    val tireStatus3Event = SingleLiveEvent<CalraVioStatus>().also {
        combine(historyViewModel.rfTireStatus, it)
    }

    /**
     * Tire 4 follows the inner right-rear status.
     */
    val tireStatus4Event = SingleLiveEvent<CalraVioStatus>().also {
        combine(historyViewModel.rrInnerTireStatus, it)
    }

    /**
     * The when has no else branch, so it must cover every TireLocation4 value; a new location will
     * not compile until it gets its own branch and event.
     */
    override fun observeStatus(tireLocation: TireLocation4): SingleLiveEvent<CalraVioStatus> = when (tireLocation) {
        TireLocation4.LEFT_FRONT -> tireStatus1Event
        TireLocation4.LEFT_REAR_INNER -> tireStatus2Event
        TireLocation4.RIGHT_FRONT -> tireStatus3Event
        TireLocation4.RIGHT_REAR_INNER -> tireStatus4Event
    }
}
