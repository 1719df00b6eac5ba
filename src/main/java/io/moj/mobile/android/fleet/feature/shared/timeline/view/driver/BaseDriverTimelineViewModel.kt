/*
 * Passes the driver timeline settings through to TimelineVM and mirrors two fields from the driver
 * details container. The fragment reads these fields synchronously when a trip is tapped.
 * driverNameFlow holds the vehicle image URL of the latest details result, and driverSelectedIndex
 * holds its average score. Each field becomes null whenever that result is not a success.
 */
package io.moj.mobile.android.fleet.feature.shared.timeline.view.driver

import androidx.lifecycle.viewModelScope
import io.moj.mobile.android.fleet.feature.shared.driver.details.view.container.viewmodel.BaseDriverDetailsContainerVM
import io.moj.mobile.android.fleet.feature.shared.timeline.TimelineBootstrapOptions.Driverable
import io.moj.mobile.android.fleet.feature.shared.timeline.view.TimelineVM
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.ZoneId
import app.outcome.getSuccessOrNull
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import app.timeline.TripRepository

abstract class BaseDriverTimelineViewModel(
    coroutineContextProviderInterface: CoroutineContextProvider,
    timelineInteractor: TripRepository,
    userMeasurementUnit: UserMeasurementUnit,
    bootstrapOption: Driverable,
    zoneId: ZoneId = ZoneId.systemDefault(),
    topDateLimitInclusive: LocalDate = LocalDate.now(),
    bottomDateLimitInclusive: LocalDate = LocalDate.of(2018, Month.NOVEMBER, 1),
    driverDetailsContainerViewModel: BaseDriverDetailsContainerVM,
) : TimelineVM<Driverable>(
    coroutineContextProviderInterface,
    timelineInteractor,
    userMeasurementUnit,
    bootstrapOption,
    zoneId,
    topDateLimitInclusive,
    bottomDateLimitInclusive,
) {
    /**
     * Supplied by subclasses; the fragment sends it as the trip-details actionId.
     */
    abstract val selectedIndex: Int

    /**
     * Null until the first details result arrives, and set back to null by any later non-success
     * result.
     */
    var driverSelectedIndex: Int? = null

    /**
     * Eager sharing starts collecting in viewModelScope immediately, so value stays current even
     * with no subscriber; its initial value is null.
     */
    val driverNameFlow = driverDetailsContainerViewModel.details
        .map { it.getSuccessOrNull()?.vehicleImageUrl }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // Keeps the driver name flow collected for the lifetime of the view model.
        viewModelScope.launch {
            driverNameFlow.collect()
        }

        launchCoroutine {
            // Each emitted result overwrites driverSelectedIndex, and launchIn ties this
            // collection to the scope of the enclosing launchCoroutine block.
            driverDetailsContainerViewModel.details
                .onEach { driverSelectedIndex = it.getSuccessOrNull()?.averageScore }
                .launchIn(this)
        }
    }
}
