/*
 * Registers Koin definitions for the driver details screens: a trip timeline mapper, a factory
 * that builds the driver details interactor from bootstrap options, and several view models. Most
 * view models receive bootstrap options, or a container view model holding them, as injection
 * parameters. They forward those options into the interactor factory, so callers must supply the
 * parameters when resolving them.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.details.di

import app.timeline.TripTimelineMapper
import driverdetails.ui.DriverDetailsOverviewVM
import io.moj.mobile.android.fleet.data.entitiy.trip.DriverTripDetailsDTO
import io.moj.mobile.android.fleet.feature.shared.driver.trip.view.DriverTripDetailsVM
import driver.invite.DriverInviteViewModel
import data.calravio.repository.CalraVioRepository as AssignCurrentVehicleToDriverInteractor
import io.moj.mobile.android.fleet.feature.admin.driver.domain.AdminDriverDetailsInteractor
import io.moj.mobile.android.fleet.feature.driver.driver.DriverDriverDetailsInteractor
import io.moj.mobile.android.fleet.feature.shared.driver.assign.view.AssignVehicleFragmentVM as AssignVehicleViewModel
import io.moj.mobile.android.fleet.feature.shared.driver.assign.view.ConfirmAssignVehicleVM as InviteDriverViewModel
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import io.moj.mobile.android.fleet.feature.shared.driver.details.view.container.viewmodel.BaseDriverDetailsContainerVM
import io.moj.mobile.android.fleet.feature.shared.driver.invite.InviteDriverVO
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * The module declares no single definitions, and factory entries build a new instance on every
 * lookup.
 */
val driverDetailsSharedModule = module {

    // Both mapper dependencies are resolved from the container each time a mapper is created.
    factory { TripTimelineMapper(get(), get()) }
    // The interactor implementation depends on whether the details are opened by an admin or by the driver
    factory<AssignCurrentVehicleToDriverInteractor> { (vm: DriverDetailsBootstrapOptions) ->
        when (vm) {
            is DriverDetailsBootstrapOptions.AdminBootstrapOptions -> AdminDriverDetailsInteractor(
                get(),
                fleetId = vm.fleetId,
                driverId = vm.fleetedDriverId,
                driverRepository = get(),
                gson = get(),
                vehicleInteractor = get(),
            )

            is DriverDetailsBootstrapOptions.DriverBootstrapOptions -> DriverDriverDetailsInteractor(
                resourceManager = get(),
                shiftRepository = get(),
                profileRepository = get(),
                gson = get(),
                transformer = get(),
            )
        }
    }
    // Callers pass the container view model. Its bootstrapOptions select the interactor
    // implementation, and the same container is handed on to the overview view model.
    viewModel { (viewModel: BaseDriverDetailsContainerVM) ->
        DriverDetailsOverviewVM(
            coroutineContextProviderInterface = get(),
            driverDetailsInteractor = get<AssignCurrentVehicleToDriverInteractor> {
                parametersOf(viewModel.bootstrapOptions)
            },
            driverDetailsContainerVM = viewModel
        )
    }
    // The trip DTO is supplied as an injection parameter rather than taken from the container.
    viewModel { (trip: DriverTripDetailsDTO) -> DriverTripDetailsVM(get(), trip, get()) }
    // The options are forwarded unchanged, so this view model gets the interactor variant that
    // matches the caller's bootstrap options.
    viewModel { (options: DriverDetailsBootstrapOptions) ->
        AssignVehicleViewModel(
            coroutineContextProviderInterface = get(),
            driverDetailsInteractor = get { parametersOf(options) }
        )
    }
    // The repository comes from the same options-based factory as the interactors above.
    viewModel { (options: DriverDetailsBootstrapOptions) ->
        InviteDriverViewModel(
            coroutineContextProviderInterface = get(),
            calraVioRepository = get { parametersOf(options) }
        )
    }
    // Parameters are matched by position, so callers pass the invite VO first and the options
    // second. The options also go straight to the view model.
    viewModel { (vo: InviteDriverVO, options: DriverDetailsBootstrapOptions) ->
        DriverInviteViewModel(
            coroutineContextProviderInterface = get(),
            driverInviteData = vo,
            driverDetailsInteractor = get { parametersOf(options) },
            vehicleValidator = get(),
            bootstrapOptions = options,
        )
    }
}
