/*
 * Koin module for the driver vehicle checker: it makes a new ProfileInteractorHolder on each
 * request and passes it to the checker view model.
 */
@file:JvmName("DriverCalraVioSubModuleKt")

package io.moj.mobile.android.fleet.feature.driver.services.calravio.di

import io.moj.mobile.android.fleet.feature.driver.services.calravio.selector.checker.DriverCalraVioCheckerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import profile2.ProfileInteractorHolder

val driverCalraVioSubModule = module {
    factory { ProfileInteractorHolder(get()) }
    viewModel {
        // Both arguments are resolved by type from the Koin graph.
        DriverCalraVioCheckerViewModel(
            coroutineContextProviderInterface = get(),
            interactor = get()
        )
    }
}
