/*
 * Registers the trip feature's Koin bindings: one shared repository, an interactor built fresh on
 * each request from that repository and a Gson instance, and the vehicle trip details view model.
 */
package io.moj.mobile.android.fleet.feature.admin.trip.di

import tripdata.TripRepository
import tripdomain.TripInteractor
import io.moj.mobile.android.fleet.feature.admin.trip.data.DefaultTripRepository
import io.moj.mobile.android.fleet.data.entitiy.trip.VehicleTripDetailsDTO
import io.moj.mobile.android.fleet.feature.admin.trip.domain.DefaultTripInteractor
import io.moj.mobile.android.fleet.feature.admin.trip.view.details.vehicle.VehicleTripDetailsVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val tripModule = module {
    single<TripRepository> { DefaultTripRepository(adminFleetAPI = get()) }

    factory {
        DefaultTripInteractor(
            tripRepository = get(),
            gson = get()
        ) as TripInteractor
    }

    // The details DTO is not resolved from the graph, so the caller must pass it as a parameter
    // when requesting this view model.
    viewModel { (tripDetails: VehicleTripDetailsDTO) ->
        VehicleTripDetailsVM(
            coroutineContextProviderInterface = get(),
            vehicleTripDetailsDTO = tripDetails,
            userMeasurementUnit = get()
        )
    }
}
