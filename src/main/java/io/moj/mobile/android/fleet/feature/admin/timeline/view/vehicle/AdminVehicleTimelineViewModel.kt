/*
 * Admin vehicle timeline view model: it passes its dependencies and date window straight to
 * TimelineVM and adds only an app review readiness refresh when it is created.
 */
package io.moj.mobile.android.fleet.feature.admin.timeline.view.vehicle

import io.moj.java.sdk.Environment
import io.moj.mobile.android.fleet.feature.shared.timeline.TimelineBootstrapOptions
import io.moj.mobile.android.fleet.feature.shared.timeline.view.TimelineVM
import app.timeline.TripRepository
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import io.moj.mobile.android.fleet.library.appReview.domain.interactor.AppReviewInteractor
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.ZoneId

/**
 * By default the timeline spans 1 November 2018 to today, both inclusive, in the system zone; the
 * defaults are evaluated at construction, so "today" stays fixed for this instance. environment is
 * public because the fragment builds the vehicle image URL from its apiUrl.
 */
class AdminVehicleTimelineViewModel(
    coroutineContextProvider: CoroutineContextProvider,
    val environment: Environment,
    timelineInteractor: TripRepository,
    userMeasurementUnit: UserMeasurementUnit,
    bootstrapOption: TimelineBootstrapOptions.AdminVehicle,
    zoneId: ZoneId = ZoneId.systemDefault(),
    topDateLimitInclusive: LocalDate = LocalDate.now(),
    bottomDateLimitInclusive: LocalDate = LocalDate.of(2018, Month.NOVEMBER, 1),
    private val appReviewInteractor: AppReviewInteractor,
) : TimelineVM<TimelineBootstrapOptions.AdminVehicle>(
    coroutineContextProvider,
    timelineInteractor,
    userMeasurementUnit,
    bootstrapOption,
    zoneId,
    topDateLimitInclusive,
    bottomDateLimitInclusive,
) {
    init {
        // This runs once per view model instance, on mainContext; recreating the fragment does not
        // repeat it while the parent-scoped view model survives.
        launchCoroutine(mainContext) {
            appReviewInteractor.refreshAccountReadyForReview()
        }
    }
}
