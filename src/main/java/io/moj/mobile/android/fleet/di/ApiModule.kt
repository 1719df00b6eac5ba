/*
 * Koin module that binds API-facing interfaces to adapters and sync use cases, each of which wraps
 * a repository fetched with get() from the same container. Factory bindings build a new instance
 * on every lookup, while the single binding hands out one shared instance. Each get() is resolved
 * only when its binding is requested, so every type it asks for must be registered by then.
 */
package io.moj.mobile.android.fleet.di

import app.remote.source.AuthApiInteractor
import app.remote.source.VehicleApiInteractor
import attachment.AttachmentUrlProvider as AppArchivesApi
import appapi.OkhttpClientResolver
import archive.ArchiveRepository
import auth.AuthInteractor
import app.vehicle.FleetRepository
import fleet.repository.FleetRepository as FleetSyncRepository
import app.interactor.AuthInteractorAdapter
import app.interactor.VehicleInteractorAdapter
import io.moj.mobile.android.fleet.api.utils.AppArchivesApiUtils
import io.moj.mobile.android.fleet.library.appApi.analytics.UserRoleEventHelper
import io.moj.mobile.android.fleet.util.AppOkhttpClientResolver
import org.koin.dsl.module
import fleet.mapper.FleetRepository as DriverProfileRepository
import app.sync2.ArchiveSyncUseCase
import app.sync2.DriverProfileSyncUseCase
import app.sync2.FleetSyncUseCase
import sync.ArchiveSyncUseCase as ArchiveSync
import sync.DriverProfileApiRepository as DriverProfileSync
import sync.FleetRepositoryApi as FleetSync
import sync.VehicleSyncUseCase as VehicleSync

val apiModule = module {

    factory<VehicleApiInteractor> {
        VehicleInteractorAdapter(get<FleetRepository>())
    }

    factory<AuthApiInteractor> {
        AuthInteractorAdapter(get<AuthInteractor>())
    }

    // Qualified because the imported VehicleSync alias refers to sync.VehicleSyncUseCase, a
    // different type.
    factory<VehicleSync> { app.sync2.VehicleSyncUseCase(get<vehicledata.VehicleRepository>()) }

    factory<DriverProfileSync> {
        DriverProfileSyncUseCase(get<DriverProfileRepository>())
    }

    factory<ArchiveSync> {
        ArchiveSyncUseCase(get<ArchiveRepository>())
    }

    factory<FleetSync> {
        FleetSyncUseCase(get<FleetSyncRepository>())
    }

    // AppArchivesApiUtils is used as a value rather than constructed, so every lookup returns that
    // same instance.
    single<AppArchivesApi> {
        AppArchivesApiUtils
    }

    factory<OkhttpClientResolver> {
        AppOkhttpClientResolver()
    }

    // Resolves AuthApiInteractor through the factory above, so each helper gets a fresh
    // AuthInteractorAdapter.
    factory<UserRoleEventHelper> {
        UserRoleEventHelper(get<AuthApiInteractor>())
    }
}
