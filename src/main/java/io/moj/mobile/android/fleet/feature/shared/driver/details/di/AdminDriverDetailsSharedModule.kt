/*
 * Registers in Koin how to build an AdminDriverDetailsViewModel for the driver details container.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.details.di

import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import io.moj.mobile.android.fleet.feature.shared.driver.details.view.container.viewmodel.BaseDriverDetailsContainerVM
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import viewmodel.AdminDriverDetailsViewModel

val adminDriverDetailsSharedModule = module {
    // The bootstrap options are taken from the parameters given at lookup, so callers must pass
    // them there; the instance is bound under the base type BaseDriverDetailsContainerVM.
    viewModel<BaseDriverDetailsContainerVM> { (bootstrapOptions: DriverDetailsBootstrapOptions) ->
        AdminDriverDetailsViewModel(
            coroutineContextProvider = get(),
            bootstrapOptions = bootstrapOptions,
            context = androidContext()
        )
    }
}
