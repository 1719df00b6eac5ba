/*
 * Koin module that wires the admin vehicle feature: the remote data source, the vehicle
 * repositories, the interactors, the mappers and the screens' view models. Data flows from the
 * VehicleApi binding into FleetedVehicleRepositoryImpl and DefaultVehicleRepository. The
 * interactors consume that repository, and the view models consume the interactors. Repositories
 * are singletons shared by every consumer, while interactors and mappers are rebuilt on each
 * lookup. Most view models take runtime parameters that the caller must supply positionally,
 * because Koin cannot resolve them itself. Koin resolves definitions when get() is called, so
 * their order in this block does not matter.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.di

import app.config.FetchConfigKeys
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.di.fetchVehiclesTopCount
import io.moj.mobile.android.fleet.di.longRunningDefaultReconnectRelayQualifier
import io.moj.mobile.android.fleet.feature.admin.vehicle.data.DefaultVehicleRepository
import io.moj.mobile.android.fleet.feature.admin.vehicle.data.datasource.DefaultVehicleRemoteDataSource
import io.moj.mobile.android.fleet.feature.admin.vehicle.domain.DefaultAssignDriverInteractor
import io.moj.mobile.android.fleet.feature.admin.vehicle.domain.DefaultVehicleInteractor
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.AdminVehiclesViewModel
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.list.filter.AdminVehicleListViewModel
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.list.filter.data.VehicleStatusTab
import mapping.VehicleMapper
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.VehicleDetailsContainerVM
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.vehicle.VehicleDetailsOverviewTabVM
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.assignDriver.LorleViaDriverParams
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.edit.VehicleDetailsEditVM
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.ColorPickVO
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.VehicleSelectColorFragmentVM
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.assignDriver.LorleViaDriverVM
import org.koin.android.ext.koin.androidContext
import io.moj.mobile.android.fleet.feature.maintenance.ui.receiptPhoto.ReceiptCropPhotoVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import vehicle.FleetedVehicleRepository
import vehicle.FleetedVehicleRepositoryImpl
import vehicle.VehicleApi
import app.vehicle.FleetRepository
import app.vehicle.VehicleService
import fleet.mapper.DriverFleetedVehicleMapper
import fleet.mapper.FleetedVehicleMapper
import vehicledata.VehicleRepository

val vehicleModule = module {
    // One DefaultVehicleRemoteDataSource is created lazily and registered only under VehicleApi,
    // so asking Koin for the concrete class would not find it. Its four dependencies are matched
    // by constructor parameter type.
    single<VehicleApi> { DefaultVehicleRemoteDataSource(get(), get(), get(), get()) }

    single<FleetedVehicleRepository> { FleetedVehicleRepositoryImpl(get()) }

    // Singleton, so the fleeted-vehicle list cache and expiration state inside it are shared
    // app-wide. The expiration comes from an Android integer resource converted to Long. The relay
    // and top count are looked up by qualifier, not by type alone.
    single<VehicleRepository> {
        DefaultVehicleRepository(
            fleetedVehicleListExpirationTimeSeconds = androidContext().resources.getInteger(R.integer.fleeted_vehicle_list_expiration_time_seconds)
                .toLong(),
            longRunningDefaultReconnectRelay = get(longRunningDefaultReconnectRelayQualifier),
            fetchVehiclesTopCount = get(fetchVehiclesTopCount),
            vehicleApi = get(),
            fleetedVehicleRepository = get(),
            environment = get(),
            authRepository = get(),
            userMeasurementUnit = get(),
            fleetedVehicleMapper = get()
        )
    }

    // factory builds a new interactor on every injection, but the VehicleRepository it receives is
    // always the shared singleton above.
    factory<FleetRepository> {
        DefaultVehicleInteractor(
            vehicleRepository = get(),
            driverRepository = get(),
            tripRepository = get(),
            gson = get(),
        )
    }

    // Bound as VehicleService. Consumers asking for DefaultAssignDriverInteractor directly get no
    // match.
    factory<VehicleService> {
        DefaultAssignDriverInteractor(
            fleetedDriverRepository = get(),
            vehicleRepository = get(),
            exceptionMapper = get(),
        )
    }

    // Supplies the fleetedVehicleMapper argument resolved by DefaultVehicleRepository.
    factory { FleetedVehicleMapper(get()) }

    factory { DriverFleetedVehicleMapper(get()) }

    // The four get() calls are resolved from the constructor parameter types, not from names.
    viewModel { AdminVehiclesViewModel(get(), get(), get(), get()) }

    // The caller passes the parent AdminVehiclesViewModel and then the tab. The list view model
    // keeps that parent instance instead of getting its own, so each tab's list is built against
    // the parent passed in.
    viewModel { (adminVehiclesVM: AdminVehiclesViewModel, tab: VehicleStatusTab) ->
        AdminVehicleListViewModel(
            coroutineContextProviderInterface = get(),
            vehiclesViewModel = adminVehiclesVM,
            vehicleStatusTab = tab
        )
    }

    // A new VehicleMapper is built on every lookup, so no state is shared between consumers.
    factory { VehicleMapper(get()) }

    // Koin matches parameters in this lambda by position, so callers must pass fleetId,
    // fleetedVehicleId, the vehicle title and the fleet name in exactly this order; passing them
    // in another order compiles and silently swaps the values.
    viewModel { (fleetId: String, fleetedVehicleId: String, title: String, fleetName: String?) ->
        VehicleDetailsContainerVM(
            androidContext(),
            fleetId,
            fleetedVehicleId,
            title,
            get(),
            get(),
            get(),
            fleetName
        )
    }

    // The caller passes the container view model so the overview tab works with that same
    // instance. timeoutMillis is resolved through the FetchConfigKeys.defaultRetryDelayKey
    // qualifier.
    viewModel { (parentViewModel: VehicleDetailsContainerVM) ->
        VehicleDetailsOverviewTabVM(
            coroutineContextProviderInterface = get(),
            context = androidContext(),
            vehicleDetailsContainerVM = parentViewModel,
            vehicleInteractor = get(),
            tripInteractor = get(),
            pelrarioInteractor = get(),
            timeoutMillis = get(FetchConfigKeys.defaultRetryDelayKey),
            userMeasurementUnit = get(),
        )
    }

    // The single ColorPickVO parameter is handed through unchanged as colorUpdateInfo.
    viewModel { (colorPickVO: ColorPickVO) ->
        VehicleSelectColorFragmentVM(
            coroutineContextProviderInterface = get(),
            vehicleInteractor = get(),
            colorUpdateInfo = colorPickVO
        )
    }

    // Positional parameters: fleetId, then fleetedVehicleId, then vehicleId, as
    // VehicleDetailsEditFragment passes them. All three are Strings, so the wrong order still compiles.
    viewModel { (fleetId: String, fleetedVehicleId: String, vehicleId: String) ->
        VehicleDetailsEditVM(
            coroutineContextProviderInterface = get(),
            fleetId = fleetId,
            fleetedVehicleId = fleetedVehicleId,
            vehicleId = vehicleId,
            vehicleInteractor = get(),
            userMeasurementUnit = get()
        )
    }

    // Takes no runtime parameters, so every dependency must already be resolvable from the Koin
    // container.
    viewModel {
        ReceiptCropPhotoVM(
            coroutineContextProviderInterface = get(),
            context = androidContext(),
            archivesRepository = get(),
            photoLocalRepository = get(),
            exceptionMapper = get(),
        )
    }

    // All caller-supplied values travel in one LorleViaDriverParams object, which avoids the
    // positional-order risk of the multi-String definitions above.
    viewModel { (params: LorleViaDriverParams) ->
        LorleViaDriverVM(
            coroutineContextProviderInterface = get(),
            params = params,
            assignDriverInteractor = get(),
        )
    }
}
