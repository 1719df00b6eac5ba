/*
 * Driver-specific timeline view model that hands every dependency and date bound unchanged to
 * BaseDriverTimelineViewModel. Its only own behaviour is a fixed selectedIndex taken from a
 * compiled Android resource id. The visible date window, the zone and the data source all live in
 * the base class.
 */
package driver.timeline

import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import app.timeline.TripRepository
import io.moj.mobile.android.fleet.feature.shared.driver.details.view.container.viewmodel.BaseDriverDetailsContainerVM
import io.moj.mobile.android.fleet.feature.shared.timeline.TimelineBootstrapOptions
import io.moj.mobile.android.fleet.feature.shared.timeline.view.driver.BaseDriverTimelineViewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.ZoneId

/**
 * The default window runs from 1 November 2018 through today, with both ends inclusive.
 * LocalDate.now() is evaluated per instance with the system clock and zone. Arguments go to the
 * base constructor by position, so both lists must stay in the same order.
 */
class DriverTimelineViewModel(
        coroutineContextProviderInterface: CoroutineContextProvider,
        timelineInteractor: TripRepository,
        userMeasurementUnit: UserMeasurementUnit,
        bootstrapOption: TimelineBootstrapOptions.Driverable.Driver,
        zoneId: ZoneId = ZoneId.systemDefault(),
        topDateLimitInclusive: LocalDate = LocalDate.now(),
        bottomDateLimitInclusive: LocalDate = LocalDate.of(2018, Month.NOVEMBER, 1),
        driverDetailsContainerViewModel: BaseDriverDetailsContainerVM
) : BaseDriverTimelineViewModel(
        coroutineContextProviderInterface,
        timelineInteractor,
        userMeasurementUnit,
        bootstrapOption,
        zoneId,
        topDateLimitInclusive,
        bottomDateLimitInclusive,
        driverDetailsContainerViewModel
) {
    // Android resource id
    override val selectedIndex: Int
        get() = 2131361919
}
