package io.moj.mobile.android.fleet.di

import apiinteractor.AuthApiInteractor
import apiinteractor.VehicleApiInteractor
import appapi.AppArchivesApi
import appapi.OkhttpClientResolver
import archive.ArchiveRepository
import auth.AuthInteractor
import fleetrepo.FleetRepository
import fleetsync.FleetSyncRepository
import app.interactor.AuthInteractorAdapter
import app.interactor.VehicleInteractorAdapter
import io.moj.mobile.android.fleet.api.utils.AppArchivesApiUtils
import io.moj.mobile.android.fleet.library.appApi.analytics.UserRoleEventHelper
import io.moj.mobile.android.fleet.util.AppOkhttpClientResolver
import org.koin.dsl.module
import profile.DriverProfileRepository
import sync.ArchiveSyncUseCase
import app.sync2.DriverProfileSyncUseCase
import app.sync2.FleetSyncUseCase
import sync.VehicleSyncUseCase
import syncdomain.ArchiveSync
import syncdomain.DriverProfileSync
import syncdomain.FleetSync
import syncdomain.VehicleSync
import vehiclerepo.VehicleRepository

/**
 * Koin module: each factory builds a new instance on every get, so these adapters and use cases
 * keep no state between callers; only the archives API is shared.
 */
val apiModule = module {

    factory<VehicleApiInteractor> {
        VehicleInteractorAdapter(get<FleetRepository>())
    }

    factory<AuthApiInteractor> {
        AuthInteractorAdapter(get<AuthInteractor>())
    }

    factory<VehicleSync> {
        VehicleSyncUseCase(get<VehicleRepository>())
    }

    factory<DriverProfileSync> {
        DriverProfileSyncUseCase(get<DriverProfileRepository>())
    }

    factory<ArchiveSync> {
        ArchiveSyncUseCase(get<ArchiveRepository>())
    }

    factory<FleetSync> {
        FleetSyncUseCase(get<FleetSyncRepository>())
    }

    // AppArchivesApiUtils is an object, so single and factory would hand out the same instance
    // anyway; single just keeps that explicit.
    single<AppArchivesApi> {
        AppArchivesApiUtils
    }

    factory<OkhttpClientResolver> {
        AppOkhttpClientResolver()
    }

    // Depends on the AuthApiInteractor binding above, so each helper gets its own fresh
    // AuthInteractorAdapter.
    factory<UserRoleEventHelper> {
        UserRoleEventHelper(get<AuthApiInteractor>())
    }
}
