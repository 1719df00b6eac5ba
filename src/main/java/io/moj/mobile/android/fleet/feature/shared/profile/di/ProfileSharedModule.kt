package io.moj.mobile.android.fleet.feature.shared.profile.di

import app.fleet.state.FleetAlertsDataSource
import dispatch.CoroutineContextProvider
import driverdata.FleetServiceRepository
import fleetdata.FleetRepository
import app.image2.ImageUploader
import injection.toArgs
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.di.dateFormatQualifier
import io.moj.mobile.android.fleet.di.measuringSystemQualifier
import io.moj.mobile.android.fleet.di.preferredLanguageQualifier
import io.moj.mobile.android.fleet.feature.admin.profile.domain.DefaultAdminProfileInteractor
import io.moj.mobile.android.fleet.feature.driver.profile.domain.DefaultDriverProfileInteractor
import io.moj.mobile.android.fleet.feature.shared.profile.ProfileBootstrapOptions
import licensevalidation.LicenseBoundsValidator
import licensevalidation.LowerBoundLicenseValidator
import licensevalidation.UpperBoundLicenseValidator
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import profiledomain.DriverInviteUseCaseImpl
import profiledomain.DriverProfileUpdater
import profiledomain.InviteDriverUseCase
import profile.ProfileViewModel
import vehicledata.VehicleRepository

private val driverLicenseUpperBoundValidator = named("DRIVER_LICENSE_UPPER_BOUND_VALIDATOR")

private val driverLicenseLowerBoundValidator = named("DRIVER_LICENSE_LOWER_BOUND_VALIDATOR")

internal val profileSharedModule = module {
	factory<InviteDriverUseCase> {
		// Invites and both license validators read the same date format qualifier, so they parse
		// dates identically.
		val dateTimeFormat: String = get(dateFormatQualifier)
		DriverInviteUseCaseImpl(dateTimeFormat)
	}

	// Both validators share the LicenseBoundsValidator type, so they must be fetched by these
	// qualifiers; an unqualified get would not pick either one.
	factory<LicenseBoundsValidator>(driverLicenseUpperBoundValidator) {
		val dateTimeFormat: String = get(dateFormatQualifier)
		UpperBoundLicenseValidator(dateTimeFormat)
	}
	factory<LicenseBoundsValidator>(driverLicenseLowerBoundValidator) {
		val dateTimeFormat: String = get(dateFormatQualifier)
		LowerBoundLicenseValidator(dateTimeFormat)
	}

	// The profile mode is passed as a parameter at injection time, so the updater type is picked
	// per request rather than fixed for the app.
	factory<DriverProfileUpdater> { (config: ProfileBootstrapOptions) ->
		when (config) {
			ProfileBootstrapOptions.Admin -> {
				DefaultAdminProfileInteractor(
					authRepository = get(),
					fleetRepository = get<FleetRepository>(),
					vehicleRepository = get<VehicleRepository>(),
					fleetAlertsDataSource = get<FleetAlertsDataSource>(),
					gson = get()
				)
			}
			ProfileBootstrapOptions.Driver -> {
				DefaultDriverProfileInteractor(
					driverRepository = get<FleetServiceRepository>(),
					imageUploader = get<ImageUploader>(),
					gson = get(),
					driverLicenseMapper = get()
				)
			}
		}
	}

	viewModel { (config: ProfileBootstrapOptions) ->
		ProfileViewModel(
			coroutineContextProvider = get<CoroutineContextProvider>(),
			navigationContext = androidContext(),
			driverProfileUpdater = get<DriverProfileUpdater> { config.toArgs() },
			measuringSystemPreferences = get<AppPreferences>(measuringSystemQualifier),
			languagePreferences = get<AppPreferences>(preferredLanguageQualifier),
			inviteDriverUseCase = get(),
			sessionRepository = get(),
			config = config,
			analytic = get()
		)
	}
}
