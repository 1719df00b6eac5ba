/*
 * Registers a Koin factory for VehicleAvailableViewModel. Its profile interactor is resolved with
 * the ProfileBootstrapOptions supplied when the view model is requested.
 */
package io.moj.mobile.android.fleet.feature.shared.about.di

import io.moj.mobile.android.fleet.feature.shared.profile.ProfileBootstrapOptions
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ye.VehicleAvailableViewModel

val aboutSharedModule: Module = module {
    // The caller must pass exactly one parameter, and it is forwarded unchanged to the interactor
    // lookup.
    viewModel { (profileBootstrapOptions: ProfileBootstrapOptions) ->
        VehicleAvailableViewModel(
            coroutineContextProviderInterface = get(),
            profileInteractor = get { parametersOf(profileBootstrapOptions) },
        )
    }
}
