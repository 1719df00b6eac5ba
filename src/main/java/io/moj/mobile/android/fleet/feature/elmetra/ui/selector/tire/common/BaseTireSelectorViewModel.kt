/*
 * Drives a tire selector screen by turning taps and refreshed scan data into one-shot Event values
 * on a single SingleLiveEvent stream that the screen observes. Subclasses fix the tire location
 * type T and supply observeStatus, which the refresh path reads to decide whether to warn about
 * tire health. Tap handlers log an analytics event before they emit a navigation event. Every
 * refresh ends by asking the interactor whether a first scan is pending.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.selector.tire.common

import coroutines.CoroutineContextProvider
import app.dalvibex.ElmeTraGate
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.elmetra.ui.history.CalraVioHistorySharedViewModel
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation
import io.moj.mobile.android.fleet.library.appApi.analytics.UserRoleEventHelper
import kotlinx.coroutines.withContext
import io.moj.mobile.android.fleet.analytics.data.event.IUserRoleEventFactory.UserRoleEvent
import io.moj.mobile.android.fleet.feature.elmetra.R
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVioStatus
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.TireWearStatus
import tracking.trackEvent
import app.observe.SingleLiveEvent

/**
 * Base class for tire selector ViewModels.
 */
abstract class BaseTireSelectorViewModel<T : TireLocation>(
    private val coroutineContextProvider: CoroutineContextProvider,
    protected val firstScanInteractor: ElmeTraGate,
    protected val historyViewModel: CalraVioHistorySharedViewModel,
    protected val analytic: Analytic,
    protected val userRoleEventHelper: UserRoleEventHelper
) : BaseViewModel(coroutineContextProvider) {

    /**
     * refreshTireData reads this once through value, so a status that is null or not Succeed
     * produces no health warning.
     */
    protected abstract fun observeStatus(tireLocation: T): SingleLiveEvent<CalraVioStatus>

    protected val mutableEvents = SingleLiveEvent<Event>()
    /**
     * This is the same instance as mutableEvents, exposed so the screen can observe it while
     * subclasses keep emitting through mutableEvents.
     */
    val events: SingleLiveEvent<Event> = mutableEvents

    /**
     * Emits [Event.FirstScanRequired] when the interactor reports a first scan.
     */
    internal suspend fun handleFirstScan() {
        // The interactor check runs on the io context, and the event is set only after control
        // returns to the calling context.
        val isFirstScan = withContext(coroutineContextProvider.io()) {
            firstScanInteractor.isReady()
        }
        if (isFirstScan) {
            mutableEvents.value = Event.FirstScanRequired
        }
    }

    fun openCamera(tireLocation: T) {
        launchCoroutine {
            // Tracking happens before the event is emitted, inside the launched coroutine.
            trackEvent(analytic, userRoleEventHelper.getUserEvent(UserRoleEvent.TIRE_SCAN_TIRE_TAPPED))
            mutableEvents.value = Event.OpenCamera(tireLocation)
        }
    }

    fun openScansHistory(tireLocation: T) {
        launchCoroutine {
            trackEvent(analytic, userRoleEventHelper.getUserEvent(UserRoleEvent.TIRE_SCAN_HISTORY_TAPPED))
            mutableEvents.value = Event.OpenHistory(tireLocation)
        }
    }

    /**
     * Reloads the scans of a tire the camera has just scanned; a low-health result is pointed out,
     * then the first scan is congratulated.
     */
    fun refreshTireData(tireLocation: TireLocation) {
        launchCoroutine {
            // The location is looked up again by its name before the history refresh, so the
            // refresh gets the instance that findByName returns rather than the one passed in.
            historyViewModel.refreshTire(TireLocation.findByName(tireLocation.name))
            @Suppress("UNCHECKED_CAST")
            val status = observeStatus(tireLocation as T).value
            if (status is CalraVioStatus.Succeed && status.tireWear != TireWearStatus.GOOD_HEALTH) {
                // For example, LOW_HEALTH_CRITICAL picks ic_sign_wrong, while any other wear that
                // is not GOOD_HEALTH picks ic_sign_warning.
                val icon = if (status.tireWear == TireWearStatus.LOW_HEALTH_CRITICAL) R.drawable.ic_sign_wrong else R.drawable.ic_sign_warning
                mutableEvents.value = Event.CalraVioHealthLow(icon)
            }
            // This runs after any health warning, so one refresh can emit both events.
            handleFirstScan()
        }
    }

    sealed class Event {
        /**
         * First scan check from the interactor returned true.
         */
        object FirstScanRequired : Event()

        object Close : Event()

        data class OpenCamera(
            val tireLocation: TireLocation
        ) : Event()

        data class OpenHistory(
            val tireLocation: TireLocation
        ) : Event()

        data class CalraVioHealthLow(
            val icon: Int
        ) : Event()
    }
}
