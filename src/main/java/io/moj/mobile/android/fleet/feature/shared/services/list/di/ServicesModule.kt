package io.moj.mobile.android.fleet.feature.shared.services.list.di

import io.moj.mobile.android.fleet.feature.shared.services.list.data.repository.LocalEnabledServiceRepository
import io.moj.mobile.android.fleet.feature.shared.services.list.domain.DefaultServicesInteractor
import io.moj.mobile.android.fleet.feature.shared.services.list.view.ServicesViewModel
import kf.EnabledServiceRepository
import maintenance.navigation.MaintenanceSelectVehicleAltRoute
import maintenance.navigation.MaintenanceSelectVehicleRoute
import maintenance.navigation.ServicesNavigationRouter
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import task.SuspendableTask
import transformer.ServiceTransformer

/** The services list shared by both roles: services.json filtered by role, and its view model. */
val servicesModule = module {
    factory {
        LocalEnabledServiceRepository(context = androidContext(), gson = get(), authApiInteractor = get())
    } bind EnabledServiceRepository::class
    factory<SuspendableTask> { DefaultServicesInteractor(get(), ServiceTransformer(), get()) }
    viewModel { ServicesViewModel(get(), get(), get(), get(), get(), get()) }
}

/** Admin services open the admin graph's maintenance and tire-scan destinations. */
val adminServicesModule = module {
    factory<ServicesNavigationRouter> { MaintenanceSelectVehicleRoute() }
}

/** Driver services open the global maintenance and tire-scanner destinations. */
val driverServicesModule = module {
    factory<ServicesNavigationRouter> { MaintenanceSelectVehicleAltRoute() }
}
