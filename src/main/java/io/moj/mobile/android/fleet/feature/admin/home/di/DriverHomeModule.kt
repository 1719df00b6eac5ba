/*
 * Registers Koin factory bindings for the driver home menu: DriverMenuSource is served by
 * DefaultDriverHomeMenuRepository and DriverMenuRepository by DefaultDriverHomeMenuInteractor.
 */
package io.moj.mobile.android.fleet.feature.admin.home.di

import driver2.DriverMenuRepository
import app.driver.menu.DriverMenuSource
import io.moj.mobile.android.fleet.feature.driver.home.data.interactor.DefaultDriverHomeMenuInteractor
import io.moj.mobile.android.fleet.feature.driver.home.data.repository.DefaultDriverHomeMenuRepository
import org.koin.core.module.Module
import org.koin.dsl.module

val driverHomeModule: Module = module {

    // A factory builds a new instance on each lookup, and get() resolves the constructor argument
    // by its parameter type.
    factory<DriverMenuSource> {
        DefaultDriverHomeMenuRepository(
            activeServicesRepository = get()
        )
    }

    factory<DriverMenuRepository> {
        DefaultDriverHomeMenuInteractor(
            driverMenuRepository = get()
        )
    }
}
