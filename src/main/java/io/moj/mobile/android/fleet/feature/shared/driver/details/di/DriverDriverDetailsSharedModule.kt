/*
 * Registers a Koin factory that serves BaseDriverDetailsContainerVM requests with a
 * DriverDriverDetailsContainerVM built from bootstrap options supplied by the caller.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.details.di

import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import io.moj.mobile.android.fleet.feature.shared.driver.details.view.container.viewmodel.BaseDriverDetailsContainerVM
import io.moj.mobile.android.fleet.feature.shared.driver.details.view.container.viewmodel.DriverDriverDetailsContainerVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val driverDriverDetailsSharedModule = module {
    // Callers must pass the options as the first injection parameter; the other three constructor
    // arguments are resolved from the graph by type.
    viewModel<BaseDriverDetailsContainerVM> { (parameters: DriverDetailsBootstrapOptions) ->
        DriverDriverDetailsContainerVM(
            get(),
            parameters,
            get(),
            get()
        )
    }
}
