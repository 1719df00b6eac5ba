package io.moj.mobile.android.fleet.feature.elmetra.ui.di

import app.elmetra.selector.TireSelector4ViewModel
import app.preferences.BooleanPreference
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.feature.elmetra.ui.camera.TireScannerViewModel
import io.moj.mobile.android.fleet.feature.elmetra.ui.details.CalraVioDetailsViewModel
import io.moj.mobile.android.fleet.feature.elmetra.ui.history.CalraVioHistorySharedViewModel
import io.moj.mobile.android.fleet.feature.elmetra.ui.history.CalraVioHistoryViewModel
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVio
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation
import io.moj.mobile.android.fleet.feature.elmetra.ui.selector.container.TireSelectorContainerViewModel
import io.moj.mobile.android.fleet.library.navigation.params.elmetra.CalraVioVehicleArgs
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import elmetra.selector.TireSelectorViewModel

val calraVioUiModule = module {
	// Destructured parameters are matched by position, so callers must pass location, fleet id and
	// vehicle id in exactly this order. The tutorial flag is built here rather than injected
	// because it binds one preference key to the app's shared preferences.
	factory<TireScannerViewModel> { (tireLocation: TireLocation, fleetId: String, vehicleId: String) ->
		TireScannerViewModel(
			contextProvider = get(),
			interactor = get(),
			repository = get(),
			analytic = get(),
			tireLocation = tireLocation,
			vehicleId = vehicleId,
			fleetId = fleetId,
			tutorialWasShown = BooleanPreference(
				AppPreferences.getPreferences(androidContext()),
				AppPreferences.TIRE_SCANNER_TUTORIAL_SHOWN_FIRST_TIME.key
			),
			userRoleEventHelper = get()
		)
	}

	// Four positional parameters, two of them Strings, so fleet id and vehicle id can be
	// swapped without a compile error.
	factory<CalraVioDetailsViewModel> { (calraVio: CalraVio, tireLocation: TireLocation, fleetId: String, vehicleId: String) ->
		CalraVioDetailsViewModel(
			coroutineContextProvider = get(),
			context = androidContext(),
			picasso = get(),
			calraVio = calraVio,
			tireLocation = tireLocation,
			fleetId = fleetId,
			vehicleId = vehicleId,
			detailsInteractor = get(),
			analytic = get(),
			userRoleEventHelper = get()
		)
	}

	// The selector receives the caller's shared history instance as a parameter and does not
	// resolve its own, so it reads the same scan history as its container.
	factory<TireSelectorViewModel> { (history: CalraVioHistorySharedViewModel) ->
		TireSelectorViewModel(
			coroutineContextProvider = get(),
			firstScanInteractor = get(),
			historyViewModel = history,
			analytic = get(),
			userRoleEventHelper = get()
		)
	}

	factory<TireSelector4ViewModel> { (history: CalraVioHistorySharedViewModel) ->
		TireSelector4ViewModel(
			coroutineContextProvider = get(),
			firstScanInteractor = get(),
			historyViewModel = history,
			analytic = get(),
			userRoleEventHelper = get()
		)
	}

	factory<CalraVioHistoryViewModel> { (history: CalraVioHistorySharedViewModel, tireLocation: TireLocation, vehicleArgs: CalraVioVehicleArgs) ->
		CalraVioHistoryViewModel(
			contextProvider = get(),
			calraVioHistorySharedViewModel = history,
			analytic = get(),
			tireLocation = tireLocation,
			calraVioVehicleArgs = vehicleArgs,
			geocoder = get(),
			userRoleEventHelper = get()
		)
	}

	// Parameter order matters. Two of the three are Strings, so swapping fleet id and vehicle id
	// would still compile but feed the wrong values.
	factory<TireSelectorContainerViewModel> { (tireCount: Int, fleetId: String, vehicleId: String) ->
		TireSelectorContainerViewModel(
			coroutineContextProvider = get(),
			currentTireCount = tireCount,
			fleetId = fleetId,
			vehicleId = vehicleId,
			calraVioTireCountInteractor = get()
		)
	}

	// Every factory here builds a new instance on each request, so views that must see the same
	// history state have to pass one shared instance along instead of resolving it again.
	factory<CalraVioHistorySharedViewModel> { (fleetId: String, vehicleId: String) ->
		CalraVioHistorySharedViewModel(
			contextProvider = get(),
			fleetId = fleetId,
			vehicleId = vehicleId,
			historyInteractor = get(),
			transformer = get()
		)
	}
}
