/*
 * Declares a Koin module that tells the container how to build the driver profile feature's
 * repositories, mappers, formatter and two view models. Each definition fetches its collaborators
 * with get() only when an instance is built, so the order of definitions in the block does not
 * matter. The DriverLicenseMapper definitions get the LicenseDtoTransformer declared here. Only
 * the current-user repository is a single; every other definition builds a new object on each
 * request.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.di

import app.currentuser.CurrentUserRepository
import app.currentuser.CurrentUserRepositoryImpl
import fleet.mapper.DriverLicenseMapper
import fleet.mapper.LicenseDtoTransformer
import fleet.mapper.FleetRepository
import io.moj.mobile.android.fleet.di.dateFormatQualifier
import io.moj.mobile.android.fleet.feature.driver.profile.data.DefaultDriverProfileRepository
import io.moj.mobile.android.fleet.feature.driver.profile.domain.DefaultDriverProfileInteractor
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.licensePhoto.LicensePhotoFlowVM
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.profilePhoto.ProfilePhotoCropVM
import app.util.mapping.ForwardMapper
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.vehicle.repository.VehicleRepository
import app.fleet.driver2.DriverDataSource
import app.fleet.driver2.DriverRepository
import app.config.FetchConfigKeys.driverProfileQualifierKey
import profileformat.DriverProfileFormatter

/**
 * Koin must also hold definitions for the DAO, API, Gson, environment and qualified date format
 * asked for here, or get() throws when the instance that needs them is built.
 */
val driverProfileModule = module {
    // A single means every consumer shares one CurrentUserRepositoryImpl for the container's
    // lifetime.
    single<CurrentUserRepository> {
        CurrentUserRepositoryImpl(
            currentUserDao = get()
        )
    }

    factory<DriverDataSource> {
        DriverRepository(
            driverFleetAPI = get()
        )
    }

    factory<FleetRepository> {
        DefaultDriverProfileRepository(
            context = androidContext(),
            localDataSource = get(),
            remoteDataSource = get(),
            mapper = get(),
        )
    }

    // get(dateFormatQualifier) picks the date format registered under that qualifier, not an
    // unqualified one.
    factory {
        DriverProfileFormatter(
            resourceTextSource = get(),
            dateFormat = get(dateFormatQualifier)
        )
    }

    factory<VehicleRepository> {
        DefaultDriverProfileInteractor(
            profileRepository = get(),
            imagesRepository = get(),
            gson = get(),
            transformer = get()
        )
    }

    factory {
        LicenseDtoTransformer(
            context = androidContext(),
            environment = get()
        )
    }

    // This binding is under its own class with no qualifier, so it is a separate definition from
    // the qualified interface binding below.
    factory {
        DriverLicenseMapper(
            context = androidContext(),
            environment = get(),
            licenseDtoTransformer = get(),
            fleetedVehicleMapper = get()
        )
    }

    // The licence screens' mapper of a licence DTO to the form's values (driver.license2).
    factory { driver.license2.DriverLicenseMapper(get(), get(dateFormatQualifier)) }

    // The same mapper is also exposed under its mapper interface, behind a qualifier
    factory<ForwardMapper<driver.DriverProfile, profile.DriverProfile>>(
        qualifier = driverProfileQualifierKey
    ) {
        // A lookup reaches this definition only if it asks for this ForwardMapper type and passes
        // driverProfileQualifierKey.
        DriverLicenseMapper(
            context = androidContext(),
            environment = get(),
            licenseDtoTransformer = get(),
            fleetedVehicleMapper = get()
        )
    }

    // Callers must pass parametersOf(bootstrapOptions, isDriversProfileFlow) in this order and
    // with these types, because Koin destructures them by position. A driver-profile flow makes
    // the crop step skippable.
    viewModel { (bootstrapOptions: DriverDetailsBootstrapOptions, isDriversProfileFlow: Boolean) ->
        ProfilePhotoCropVM(
            coroutineContextProviderInterface = get(),
            context = androidContext(),
            driverProfileInteractor = get(),
            photoLocalRepository = get(),
            bootstrapOptions = bootstrapOptions,
            isSkippable = isDriversProfileFlow,
        )
    }

    // The four parameters are positional. isDownloadFlow sets both isSkipAllowed and
    // isCropEnabled, and navPopDestinationId is passed on as flowStep.
    viewModel { (isDownloadFlow: Boolean, bootstrapOptions: DriverDetailsBootstrapOptions,
                    isDriversProfileFlow: Boolean, navPopDestinationId: Int) ->
        LicensePhotoFlowVM(
            coroutineContextProviderInterface = get(),
            context = androidContext(),
            licenseRecognitionInteractor = get(),
            photoLocalRepository = get(),
            analytic = get(),
            bootstrapOptions = bootstrapOptions,
            isSkipAllowed = isDownloadFlow,
            // The picker shows its skip while isCropEnabled: the flow that may skip (canSkip, first).
            isCropEnabled = isDownloadFlow,
            flowStep = navPopDestinationId,
            userRoleEventHelper = get(),
        )
    }
}
