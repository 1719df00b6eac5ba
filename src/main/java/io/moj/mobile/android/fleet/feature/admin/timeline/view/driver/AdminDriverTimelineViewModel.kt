/*
 * Admin view model for the driver timeline: it forwards its dependencies unchanged to the shared
 * driver timeline view model and adds an app-review refresh started when the instance is created.
 * Unless callers override them, the dates span a fixed start date up to today in the system time
 * zone, and the selected menu item is always the timeline entry.
 */
package io.moj.mobile.android.fleet.feature.admin.timeline.view.driver

import io.moj.mobile.android.fleet.library.appReview.domain.interactor.AppReviewInteractor
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.feature.shared.driver.details.view.container.viewmodel.BaseDriverDetailsContainerVM
import io.moj.mobile.android.fleet.feature.shared.timeline.TimelineBootstrapOptions
import io.moj.mobile.android.fleet.feature.shared.timeline.view.driver.BaseDriverTimelineViewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.ZoneId
import app.timeline.TripRepository

/**
 * Default arguments are evaluated once at construction, so topDateLimitInclusive is the date on
 * which the view model was created; both date limits are inclusive.
 */
class AdminDriverTimelineViewModel(
    coroutineContextProviderInterface: CoroutineContextProvider,
    timelineInteractor: TripRepository,
    userMeasurementUnit: UserMeasurementUnit,
    bootstrapOption: TimelineBootstrapOptions.Driverable,
    zoneId: ZoneId = ZoneId.systemDefault(),
    topDateLimitInclusive: LocalDate = LocalDate.now(),
    bottomDateLimitInclusive: LocalDate = LocalDate.of(2018, Month.NOVEMBER, 1),
    private val appReviewInteractor: AppReviewInteractor,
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
    /**
     * Runs once per view model instance, on ioContext.
     */
    init {
        launchCoroutine(ioContext) {
            appReviewInteractor.refreshAccountReadyForReview()
        }
    }

    /**
     * A constant resource id, returned whatever the timeline state.
     */
    override val selectedIndex: Int
        get() = R.id.menu_item_time_line
}
