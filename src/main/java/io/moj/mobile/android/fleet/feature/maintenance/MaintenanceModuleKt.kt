/*
 * Registers the maintenance feature with Koin: a repository and an interactor built fresh on each
 * request, plus seven view models that each take a screen parameter object from the caller. Every
 * other constructor argument is resolved by type through get(), so the module only works when
 * loaded alongside modules that provide those types and an Android context. JvmName keeps the
 * generated class named MaintenanceModuleKt rather than the default MaintenanceModuleKtKt.
 */
@file:JvmName("MaintenanceModuleKt")

package io.moj.mobile.android.fleet.feature.maintenance

import app.config.FetchConfigKeys
import io.moj.mobile.android.fleet.feature.maintenance.data.DefaultMaintenanceRepository
import io.moj.mobile.android.fleet.feature.maintenance.domain.DefaultMaintenanceInteractor
import io.moj.mobile.android.fleet.feature.maintenance.ui.selectVehicle.MaintenanceSelectVehicleVM
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.MaintenanceVehicleDetailsHostVM
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.edit.MaintenanceVehicleDetailsEditParams
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.edit.MaintenanceVehicleDetailsEditVM
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.overview.MaintenanceVehicleOverviewVM
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.MaintenanceVehicleReceiptsVM
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.filter.MaintenanceReceiptsFilterParams
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.filter.MaintenanceReceiptsFilterVM
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard.MaintenanceReceiptWizardParams
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard.MaintenanceReceiptWizardVM
import io.moj.mobile.android.fleet.library.navigation.params.maintenance.MaintenanceVehicleDetailsParams
import maintenance.MaintenanceInteractor
import maintenance.MaintenanceRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/** Koin definitions for the maintenance feature. */
val maintenanceModule: Module = module {
    // A factory builds a new repository on every injection. The fifth argument is looked up under
    // the driver profile qualifier key, so resolution fails at runtime unless a definition is
    // registered under that key.
    factory<MaintenanceRepository> {
        DefaultMaintenanceRepository(get(), get(), get(), get(), get(FetchConfigKeys.driverProfileQualifierKey))
    }
    factory<MaintenanceInteractor> {
        // androidContext() throws if Koin was started without an Android context.
        DefaultMaintenanceInteractor(get(), get(), get(), get(), androidContext(), get(), get(), get(), get())
    }
    // The destructured value is the first item the caller passes through parametersOf. Omitting
    // it, or passing another type, makes creation fail.
    viewModel { (params: MaintenanceSelectVehicleVM.Params) ->
        MaintenanceSelectVehicleVM(get(), params, get(), get(), androidContext())
    }
    // This screen, the receipts screen and the host screen share this parameter type. Koin tells
    // them apart by view model class.
    viewModel { (params: MaintenanceVehicleDetailsParams) ->
        MaintenanceVehicleOverviewVM(get(), androidContext(), params, get(), get())
    }
    viewModel { (params: MaintenanceVehicleDetailsParams) ->
        MaintenanceVehicleReceiptsVM(get(), params, androidContext(), get(), get())
    }
    viewModel { (params: MaintenanceVehicleDetailsParams) ->
        MaintenanceVehicleDetailsHostVM(get(), params)
    }
    viewModel { (params: MaintenanceReceiptsFilterParams) ->
        MaintenanceReceiptsFilterVM(get(), params)
    }
    viewModel { (params: MaintenanceReceiptWizardParams) ->
        MaintenanceReceiptWizardVM(get(), params, androidContext(), get(), get(), get())
    }
    viewModel { (params: MaintenanceVehicleDetailsEditParams) ->
        MaintenanceVehicleDetailsEditVM(get(), params, get(), get())
    }
}
