/*
 * Exposes one live event for each wheel of a six-tire layout, fed from the shared scan-history
 * view model. Each SingleLiveEvent is created once and published under two property names that
 * refer to the same object. observeStatus returns that event for its TireLocation6 entry, and the
 * init block hands each history status source to combine together with its event.
 */
package elmetra.selector

import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.feature.elmetra.ui.history.CalraVioHistorySharedViewModel
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVioStatus
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation6
import io.moj.mobile.android.fleet.feature.elmetra.ui.selector.tire.common.BaseTireSelectorViewModel
import io.moj.mobile.android.fleet.feature.elmetra.ui.selector.util.combine
import io.moj.mobile.android.fleet.library.appApi.analytics.UserRoleEventHelper
import app.dalvibex.ElmeTraGate
import coroutines.CoroutineContextProvider
import app.observe.SingleLiveEvent

class TireSelectorViewModel(
    coroutineContextProvider: CoroutineContextProvider,
    firstScanInteractor: ElmeTraGate,
    historyViewModel: CalraVioHistorySharedViewModel,
    analytic: Analytic,
    userRoleEventHelper: UserRoleEventHelper,
) : BaseTireSelectorViewModel<TireLocation6>(
    coroutineContextProvider,
    firstScanInteractor,
    historyViewModel,
    analytic,
    userRoleEventHelper
) {
    val leftFrontAlias = SingleLiveEvent<CalraVioStatus>()
    /**
     * Same instance as leftFrontAlias, not a copy; each pair below follows the same pattern.
     */
    val leftFront = leftFrontAlias

    val leftRearInnerAlias = SingleLiveEvent<CalraVioStatus>()
    val leftRearInner = leftRearInnerAlias

    val leftRearOuterAlias = SingleLiveEvent<CalraVioStatus>()
    val leftRearOuter = leftRearOuterAlias

    val rightFrontAlias = SingleLiveEvent<CalraVioStatus>()
    val rightFront = rightFrontAlias

    val rightRearInnerAlias = SingleLiveEvent<CalraVioStatus>()
    val rightRearInner = rightRearInnerAlias

    val rightRearOuterAlias = SingleLiveEvent<CalraVioStatus>()
    val rightRearOuter = rightRearOuterAlias

    /**
     * The when has no else branch, so adding a TireLocation6 entry fails compilation until it is
     * mapped here.
     */
    override fun observeStatus(tireLocation: TireLocation6) = when (tireLocation) {
        TireLocation6.LEFT_FRONT -> leftFrontAlias
        TireLocation6.LEFT_REAR_INNER -> leftRearInnerAlias
        TireLocation6.LEFT_REAR_OUTER -> leftRearOuterAlias
        TireLocation6.RIGHT_FRONT -> rightFrontAlias
        TireLocation6.RIGHT_REAR_INNER -> rightRearInnerAlias
        TireLocation6.RIGHT_REAR_OUTER -> rightRearOuterAlias
    }

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so this block must
     * stay below the event fields or it would pass them while still null.
     */
    init {
        // Forward each tire's scans from the shared history into this view model's events
        historyViewModel.run {
            combine(lfTireStatus, leftFrontAlias)
            combine(lrInnerTireStatus, leftRearInnerAlias)
            combine(lrOuterTireStatus, leftRearOuterAlias)
            combine(rfTireStatus, rightFrontAlias)
            combine(rrInnerTireStatus, rightRearInnerAlias)
            combine(rrOuterTireStatus, rightRearOuterAlias)
        }
    }
}
