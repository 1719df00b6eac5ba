/*
 * Koin module wiring the admin CalraVio flow. It binds the admin vehicle list provider as the
 * VehicleProvider implementation and registers the flow's view model.
 */
package io.moj.mobile.android.fleet.feature.admin.services.calravio.di

import io.moj.mobile.android.fleet.feature.admin.service.AdminFleetStateService
import io.moj.mobile.android.fleet.feature.admin.services.calravio.flow.AdminCalraVioFlowViewModel
import io.moj.mobile.android.fleet.feature.admin.services.calravio.vehicleList.data.AdminVehicleListProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import vehicleprovider.VehicleProvider as VehicleListProvider

val adminCalraVioSubModule =
    module {
        // A factory binding builds a new provider on every request, with its three dependencies
        // resolved from the graph.
        factory<VehicleListProvider> {
            AdminVehicleListProvider(
                resourceManager = get(),
                vehicleInteractor = get(),
                adminProfileInteractor = get(),
            )
        }
        viewModel {
            // Koin infers the first argument's type from the constructor; the second is requested
            // explicitly as AdminFleetStateService.
            AdminCalraVioFlowViewModel(
                get(),
                get<AdminFleetStateService>(),
            )
        }
    }
