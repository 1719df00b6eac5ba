package io.moj.mobile.android.fleet.feature.onboardingDevice

import api.DeviceOnboardingInteractorApi
import interactor.OnboardingInteractor
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.feature.onboardingDevice.api.DefaultDeviceOnboardingInteractorApi
import io.moj.mobile.android.fleet.feature.onboardingDevice.data.DefaultDeviceOnboardingRepository
import io.moj.mobile.android.fleet.feature.onboardingDevice.domain.DefaultDeviceOnboardingInteractor
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.DeviceOnboardingFlowViewModel
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.calverel.CalverelSetupParams
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.calverel.CalverelSetupVM
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.detect.DeviceDetectFragmentVM
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.detect.DeviceDetectParams
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.edit.EditVehicleFragmentVM
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.edit.EditVehicleParams
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.selectDevice.SelectDeviceViewModel
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup.FinishSetupFragmentVM
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup.FinishSetupParams
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup.SetupVehicleFragmentVM
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup.SetupVehicleParams
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.DeviceOnboardingRepository

/**
 * Koin module for device onboarding. Each binding resolves its dependencies with get() when it is
 * first requested, so anything it needs must be declared in a loaded module or resolution fails at
 * runtime.
 */
val onboardingDeviceModule = module {
    viewModel { SelectDeviceViewModel(get(), get()) }
    // domain
    factory<OnboardingInteractor> {
        // Declared as factory, so each consumer gets a fresh interactor, but all of them still
        // reach the shared repository.
        DefaultDeviceOnboardingInteractor(
            gson = get(),
            repository = get()
        )
    }
    // data
    single<DeviceOnboardingRepository> {
        // Declared as single, so every interactor and view model shares this one repository and
        // the two preference keys it is built with.
        DefaultDeviceOnboardingRepository(
            context = get(),
            api = get(),
            availableCountPreference = AppPreferences.DEVICE_ONBOARDING_AVAILABLE_COUNT,
            webDialogShownPreference = AppPreferences.DEVICE_ONBOARDING_WEB_DIALOG_SHOWN,
            preferenceFlowDispatcher = get()
        )
    }

    // The destructured parameter must be supplied with parametersOf at the injection site. A
    // missing or wrongly typed value makes the cast fail when the view model is created.
    viewModel { (params: DeviceDetectParams) ->
        DeviceDetectFragmentVM(
            dispatcherProvider = get(),
            fragmentParams = params,
            onboardingInteractor = get(),
            unit = get()
        )
    }
    viewModel { (params: SetupVehicleParams) ->
        SetupVehicleFragmentVM(
            dispatcherProvider = get(),
            fragmentParams = params,
            interactor = get(),
            unit = get(),
            textSource = get(),
            tracker = get()
        )
    }
    viewModel { (params: EditVehicleParams) ->
        EditVehicleFragmentVM(
            dispatcherProvider = get(),
            fragmentParams = params,
            userMeasurementUnit = get(),
            textSource = get()
        )
    }
    viewModel { (params: FinishSetupParams) ->
        FinishSetupFragmentVM(
            dispatcherProvider = get(),
            fragmentParams = params,
            interactor = get(),
            context = androidContext()
        )
    }
    // The Boolean comes from the caller's parametersOf. It is positional, so passing it in any
    // other order or type breaks creation.
    viewModel { (onboardingRequired: Boolean) ->
        DeviceOnboardingFlowViewModel(
            dispatcherProvider = get(),
            authApiInteractor = get(),
            intentFactory = get(),
            onboardingRequired = onboardingRequired
        )
    }

    // A new wrapper is built on every request, and each one gets its own OnboardingInteractor from
    // the factory above.
    factory<DeviceOnboardingInteractorApi> {
        DefaultDeviceOnboardingInteractorApi(interactor = get())
    }

    // Resolves the calverel service and exception mapper from outside this module, so those
    // bindings must be loaded alongside it.
    viewModel { (params: CalverelSetupParams) ->
        CalverelSetupVM(
            dispatcherProvider = get(),
            fragmentParams = params,
            calverelService = get(),
            onboardingInteractor = get(),
            exceptionMapper = get()
        )
    }
}
