/*
 * Registers Koin definitions for the timeline screens. Each view model definition takes a
 * TimelineBootstrapOptions subtype as a runtime parameter. It keeps that option as bootstrapOption
 * and forwards it through parametersOf when resolving timelineInteractor, so a TripRepository
 * request reaches the factory branch for the same subtype. Because the repository is declared with
 * factory, each resolution builds a new interactor rather than sharing one.
 */
package io.moj.mobile.android.fleet.feature.shared.timeline.di

import driver.timeline.DriverTimelineViewModel
import io.moj.mobile.android.fleet.feature.admin.timeline.domain.AdminDriverTimelineInteractor
import io.moj.mobile.android.fleet.feature.admin.timeline.domain.AdminVehicleTimelineInteractor
import io.moj.mobile.android.fleet.feature.admin.timeline.view.driver.AdminDriverTimelineViewModel
import io.moj.mobile.android.fleet.feature.admin.timeline.view.vehicle.AdminVehicleTimelineViewModel
import io.moj.mobile.android.fleet.feature.driver.timeline.domain.DriverTimelineInteractor
import io.moj.mobile.android.fleet.feature.shared.driver.details.view.container.viewmodel.BaseDriverDetailsContainerVM
import io.moj.mobile.android.fleet.feature.shared.timeline.TimelineBootstrapOptions
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import app.timeline.TripRepository

/**
 * The when in the TripRepository factory is the lambda's result, so it must cover every subtype of
 * the sealed options class. Adding a new subtype stops compilation until a branch is added there.
 */
val timelineSharedModule: Module = module {

    // The implementation depends on which timeline is being opened.
    factory<TripRepository> { (options: TimelineBootstrapOptions) ->
        when (options) {
            is TimelineBootstrapOptions.Driverable.AdminDriver -> AdminDriverTimelineInteractor(
                driverId = options.driverId,
                fleetId = options.fleetId,
                driverRepository = get(),
                tripRepository = get(),
                gson = get(),
                tripResultTransformer = get(),
            )

            is TimelineBootstrapOptions.AdminVehicle -> AdminVehicleTimelineInteractor(
                fleetId = options.fleetId,
                fleetedVehicleId = options.fleetedVehicleId,
                tripResultTransformer = get(),
                tripRepository = get(),
                driverRepository = get(),
                vehicleRepository = get(),
                gson = get(),
            )

            is TimelineBootstrapOptions.Driverable.Driver -> DriverTimelineInteractor(
                profileRepository = get(),
                timelineRepository = get(),
                tripHistoryResultTransformer = get(),
                gson = get(),
                transformer = get(),
            )
        }
    }
    // Koin destructures parameters by position, so callers must pass the Driver option first and
    // the container view model second. The container instance comes from the caller and is not
    // built by this module.
    viewModel { (driver: TimelineBootstrapOptions.Driverable.Driver, driverBaseVM: BaseDriverDetailsContainerVM) ->
        DriverTimelineViewModel(
            coroutineContextProviderInterface = get(),
            timelineInteractor = get { parametersOf(driver) },
            userMeasurementUnit = get(),
            bootstrapOption = driver,
            driverDetailsContainerViewModel = driverBaseVM,
        )
    }
    // Uses the same parameter order as the Driver case. Forwarding the AdminDriver option leads
    // the factory above to build AdminDriverTimelineInteractor from that option's fleetId and
    // driverId.
    viewModel { (driver: TimelineBootstrapOptions.Driverable.AdminDriver, driverBaseVm: BaseDriverDetailsContainerVM) ->
        AdminDriverTimelineViewModel(
            coroutineContextProviderInterface = get(),
            timelineInteractor = get { parametersOf(driver) },
            userMeasurementUnit = get(),
            bootstrapOption = driver,
            appReviewInteractor = get(),
            driverDetailsContainerViewModel = driverBaseVm,
        )
    }
    // Takes only the vehicle option and no container view model. Forwarding it selects the
    // AdminVehicle branch, which is built from fleetId and fleetedVehicleId.
    viewModel { (vehicle: TimelineBootstrapOptions.AdminVehicle) ->
        AdminVehicleTimelineViewModel(
            coroutineContextProvider = get(),
            environment = get(),
            timelineInteractor = get { parametersOf(vehicle) },
            userMeasurementUnit = get(),
            bootstrapOption = vehicle,
            appReviewInteractor = get(),
        )
    }
}
