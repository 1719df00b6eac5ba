/*
 * A Koin module that builds SelectVehicleViewModel from a CoroutineContextProvider resolved from
 * the container plus two parameters supplied at injection time.
 */
package io.moj.mobile.android.fleet.feature.vehicleList.di

import coroutines.CoroutineContextProvider
import fleet.vehicle.select.SelectVehicleViewModel
import io.moj.mobile.android.fleet.feature.vehicleList.model.SelectVehicleFragmentConfig
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import vehicleprovider.VehicleProvider as VehicleInteractor

val selectVehicleListModule = module {
    // The destructuring order requires callers to pass the configuration first, then the provider.
    viewModel { (fragmentConfig: SelectVehicleFragmentConfig, interactor: VehicleInteractor) ->
        SelectVehicleViewModel(
            coroutineContextProvider = get<CoroutineContextProvider>(),
            configuration = fragmentConfig,
            interactor = interactor,
        )
    }
}
