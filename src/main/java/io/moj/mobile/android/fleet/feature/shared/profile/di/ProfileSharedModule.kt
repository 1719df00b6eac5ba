/*
 * Registers the profile feature in Koin: a form validator, two named license-date validators, a
 * profile updater chosen by mode, and the profile view model. Every binding except the view model
 * is a factory, so each lookup builds a new object. The view model needs a ProfileBootstrapOptions
 * parameter and passes it on to resolve the matching updater.
 */
package io.moj.mobile.android.fleet.feature.shared.profile.di

import app.fleet.driver.DriverRepository
import coroutines.CoroutineContextProvider
import fleet.repository.FleetRepository
import app.image2.ImageUploader
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.di.dateFormatQualifier
import io.moj.mobile.android.fleet.di.measuringSystemQualifier
import io.moj.mobile.android.fleet.di.preferredLanguageQualifier
import io.moj.mobile.android.fleet.feature.admin.profile.domain.DefaultAdminProfileInteractor
import io.moj.mobile.android.fleet.feature.driver.profile.domain.DefaultDriverProfileInteractor
import io.moj.mobile.android.fleet.feature.shared.profile.ProfileBootstrapOptions
import validator.LicenseBoundsValidator
import validator.LowerBoundLicenseValidator
import validator.UpperBoundLicenseValidator
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.validation.DefaultValidator
import profiledomain.DriverProfileUpdater
import app.validation.Validator
import profile.ProfileViewModel
import vehicle.FleetedVehicleRepository

/**
 * These qualifiers are the only way to tell the two LicenseBoundsValidator bindings apart, because
 * neither is registered without one.
 */
internal val driverLicenseUpperBoundValidator = named("DRIVER_LICENSE_UPPER_BOUND_VALIDATOR")

internal val driverLicenseLowerBoundValidator = named("DRIVER_LICENSE_LOWER_BOUND_VALIDATOR")

internal val profileSharedModule = module {
	factory<Validator> {
		// The validator and both license validators read the same date format qualifier, so they parse
		// dates identically.
		val dateTimeFormat: String = get(dateFormatQualifier)
		DefaultValidator(dateTimeFormat)
	}

	// Both bindings share one type, so only the qualifier decides whether the upper or the lower
	// bound validator is built.
	factory<LicenseBoundsValidator>(driverLicenseUpperBoundValidator) {
		val dateTimeFormat: String = get(dateFormatQualifier)
		UpperBoundLicenseValidator(dateTimeFormat)
	}
	factory<LicenseBoundsValidator>(driverLicenseLowerBoundValidator) {
		val dateTimeFormat: String = get(dateFormatQualifier)
		LowerBoundLicenseValidator(dateTimeFormat)
	}

	// This destructures the first injection parameter, so requesting DriverProfileUpdater without
	// parametersOf fails.
	factory<DriverProfileUpdater> { (config: ProfileBootstrapOptions) ->
		when (config) {
			// The when is exhaustive over the sealed class, so adding a new mode without a branch
			// here stops compilation.
			ProfileBootstrapOptions.Admin -> {
				DefaultAdminProfileInteractor(
					adminProfileRepository = get(),
					fleetRepository = get<FleetRepository>(),
					vehicleRepository = get<FleetedVehicleRepository>(),
					driverRepository = get<DriverRepository>(),
					gson = get()
				)
			}
			// Driver mode needs an image uploader and a transformer, but none of the fleet,
			// vehicle or driver repositories used by the admin branch.
			ProfileBootstrapOptions.Driver -> {
				DefaultDriverProfileInteractor(
					profileRepository = get(),
					imagesRepository = get<ImageUploader>(),
					gson = get(),
					transformer = get()
				)
			}
		}
	}

	// The same config reaches the view model both directly, as bootstrapOptions, and through the
	// updater resolved with it, so the two always agree on mode.
	viewModel { (config: ProfileBootstrapOptions) ->
		ProfileViewModel(
			coroutineContextProviderInterface = get<CoroutineContextProvider>(),
			context = androidContext(),
			profileInteractor = get<DriverProfileUpdater> { parametersOf(config) },
			measurementPreferences = get<AppPreferences>(measuringSystemQualifier),
			languagePreferences = get<AppPreferences>(preferredLanguageQualifier),
			profileValidator = get(),
			sessionRepository = get(),
			bootstrapOptions = config,
			analytic = get()
		)
	}
}
