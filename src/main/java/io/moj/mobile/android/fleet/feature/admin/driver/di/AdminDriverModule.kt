/*
 * Registers the admin driver dependencies with Koin: the fleet service, the local data source and
 * the repository are shared singletons, while the interactor and MeasurementConfig are built anew
 * on each injection. Every get() is resolved by Koin from the parameter type at that position, so
 * each of those types must be defined in some loaded module.
 */
package io.moj.mobile.android.fleet.feature.admin.driver.di

import data.adminfleet.AdminFleetApiDelegate
import data.adminfleet.AdminFleetService
import driverdomain.DriverInteractor
import app.fleet.state.FleetAlertsDataSource as FleetedDriverRepository
import app.fleet.driver.FleetedDriverRepository as DefaultFleetedDriverLocalDataSource
import app.fleet.driver.DriverRepository as FleetedDriverLocalDataSource
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.feature.admin.driver.data.fleeted.DefaultFleetedDriverRepository
import io.moj.mobile.android.fleet.feature.admin.driver.domain.DefaultDriverInteractor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import app.units.MeasurementConfig

internal val adminDriverModule = module {
    single<AdminFleetService> {
        AdminFleetApiDelegate(get())
    }

    single<FleetedDriverLocalDataSource> {
        DefaultFleetedDriverLocalDataSource(get())
    }

    // The live keep-up-to-date timeout is read in milliseconds from an integer resource and
    // widened to Long before it reaches the constructor.
    single<FleetedDriverRepository> {
        DefaultFleetedDriverRepository(
            androidContext().resources.getInteger(R.integer.fleeted_live_keep_up_to_date_timeout_ms).toLong(),
            get(),
            androidContext(),
            get(),
            get(),
            get(),
        )
    }

    // As a factory, each injection point gets its own interactor instance.
    factory<DriverInteractor> {
        DefaultDriverInteractor(get(), get())
    }

    factory<MeasurementConfig> {
        MeasurementConfig(get(), get())
    }
}
