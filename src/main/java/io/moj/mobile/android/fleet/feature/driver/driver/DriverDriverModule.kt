/*
 * Registers with Koin the driver feature's data sources, its profile-to-overview mapper and the
 * two driver-license view models. Every definition is a factory or viewModel, so each lookup
 * builds a fresh instance rather than sharing a singleton. Each get() resolves a constructor
 * argument from the Koin graph this module is loaded into. The view models also take parameters
 * that the caller must pass when requesting them.
 */
package io.moj.mobile.android.fleet.feature.driver.driver

import fleet.DriverFleetRepository
import fleet.DriverFleetSource
import app.driver.license.LicenseScanViewModel
import io.moj.mobile.android.fleet.di.dateFormatQualifier
import io.moj.mobile.android.fleet.feature.driver.timeline.data.DefaultTimelineRepository
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.license.DriverLicenseFragmentVM
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.licensePhoto.LicenseCropResult
import io.moj.mobile.android.fleet.feature.shared.profile.di.driverLicenseLowerBoundValidator
import io.moj.mobile.android.fleet.feature.shared.profile.di.driverLicenseUpperBoundValidator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import timeline.TimelineRepository

val driverDriverModule = module {
    // ===== Data Sources and Mappers =====
    factory<DriverFleetSource> {
        // Callers asking for the DriverFleetSource interface receive a new DriverFleetRepository
        // backed by the fleet API.
        DriverFleetRepository(driverFleetAPI = get())
    }

    factory<TimelineRepository> {
        // Bound to the TimelineRepository interface so consumers depend only on that type; both
        // constructor arguments are resolved by type.
        DefaultTimelineRepository(
            driverFleetAPI = get(),
            remoteDataSource = get()
        )
    }

    factory<DriverProfileDTOToDriverOverviewVOMapper> {
        // Registered under its own class; get() supplies the unit source and text resources that
        // the mapper reads on every emission.
        DriverProfileDTOToDriverOverviewVOMapper(
            userMeasurementUnit = get(),
            resourceManager = get()
        )
    }

    // ===== Driver Feature ViewModels =====
    viewModel<DriverLicenseFragmentVM> { (bootstrapOptions: DriverDetailsBootstrapOptions) ->
        DriverLicenseFragmentVM(
            coroutineContextProviderInterface = get(),
            driverLicenseInteractor = get(),
            profileTransformer = get(),
            upperBoundsLicenseValidator = get(driverLicenseUpperBoundValidator),
            lowerBoundLicenseValidator = get(driverLicenseLowerBoundValidator),
            dateFormat = get(dateFormatQualifier),
            bootstrapOption = bootstrapOptions,
            licenseConfiguration = get(),
            analytic = get(),
            userRoleEventHelper = get()
        )
    }

    // Parameters are destructured by position, so callers must supply the crop result first and
    // the bootstrap options second; the named qualifiers choose between the upper-bound and
    // lower-bound license validators.
    viewModel<LicenseScanViewModel> { (cropResult: LicenseCropResult, bootstrapOptions: DriverDetailsBootstrapOptions) ->
        LicenseScanViewModel(
            coroutineContextProviderInterface = get(),
            cropResult = cropResult,
            profileTransformer = get(),
            driverLicenseInteractor = get(),
            upperBoundsLicenseValidator = get(driverLicenseUpperBoundValidator),
            lowerBoundLicenseValidator = get(driverLicenseLowerBoundValidator),
            bootstrapOption = bootstrapOptions,
            dateFormat = get(dateFormatQualifier),
            licenseConfiguration = get(),
            analytic = get(),
            userRoleEventHelper = get()
        )
    }
}
