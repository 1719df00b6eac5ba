/*
 * Registers the fleet feature with Koin. The local source, the remote source and the repository
 * are singletons, and the repository receives both sources by type. Each request for a
 * TimedFlowFactory builds a new interactor over that shared repository.
 */
package io.moj.mobile.android.fleet.feature.admin.fleet.di

import datasource.DefaultFleetLocalDataSource
import datasource.FleetLocalDataSource
import app.fleet.repository.FleetService
import data.flow.TimedFlowFactory
import io.moj.mobile.android.fleet.data.database.FleetDatabase
import io.moj.mobile.android.fleet.feature.admin.fleet.data.DefaultFleetRepository
import io.moj.mobile.android.fleet.feature.admin.fleet.data.datasource.DefaultFleetRemoteDataSource
import io.moj.mobile.android.fleet.feature.admin.fleet.domain.DefaultFleetInteractor
import org.koin.core.module.Module
import org.koin.dsl.module
import fleet.repository.FleetRepository

public val fleetModule: Module = module {
    single<FleetLocalDataSource> {
        // get() fails at resolution unless a FleetDatabase is registered in a loaded module.
        DefaultFleetLocalDataSource(cysaTix = get<FleetDatabase>().getCysaTix())
    }

    single<FleetService> {
        DefaultFleetRemoteDataSource(get())
    }

    single<FleetRepository> {
        DefaultFleetRepository(
            fleetLocalDataSource = get(),
            fleetRemoteDataSource = get(),
        )
    }

    factory<TimedFlowFactory> {
        DefaultFleetInteractor(
            fleetRepository = get(),
            gson = get(),
        )
    }
}
