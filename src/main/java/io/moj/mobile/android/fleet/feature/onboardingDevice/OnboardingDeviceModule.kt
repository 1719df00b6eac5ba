/*
 * Registers the device onboarding feature's object graph with Koin: one shared repository,
 * interactors built per request on top of it, and the screen view models that consume them. Most
 * constructor arguments resolve by type from this module or from other loaded modules. Several
 * view models also need a params value that the caller must pass as a Koin parameter when
 * requesting them. The public interactor API is bound here too, so other features can reach
 * onboarding through its interface type.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice

import featureapi.DeviceOnboardingInteractorApi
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
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.selectDevice.SelectDeviceFragmentVM
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup.FinishSetupFragmentVM
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup.FinishSetupParams
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup.SetupVehicleFragmentVM
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup.SetupVehicleParams
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.OnboardingRepository as DeviceOnboardingRepository

val onboardingDeviceModule = module {
    // Both arguments are resolved by type alone, so they bind in the constructor's parameter order
    // rather than by name.
    viewModel { SelectDeviceFragmentVM(get(), get()) }
    // domain
    factory<OnboardingInteractor> {
        DefaultDeviceOnboardingInteractor(
            gson = get(),
            repository = get()
        )
    }
    // Builds a new helper on every request; nothing holds on to it between injections.
    factory { helper.FragmentHelper() }
    // data
    single<DeviceOnboardingRepository> {
        DefaultDeviceOnboardingRepository(
            context = get(),
            onboardingAPI = get(),
            devicesCountPreferences = AppPreferences.DEVICE_ONBOARDING_AVAILABLE_COUNT,
            webFeatureDialogShownPreferences = AppPreferences.DEVICE_ONBOARDING_WEB_DIALOG_SHOWN,
            flowDispatcher = get()
        )
    }

    // The caller must supply a DeviceDetectParams parameter when requesting this view model, and
    // resolution fails without it. The remaining arguments are injected.
    viewModel { (params: DeviceDetectParams) ->
        DeviceDetectFragmentVM(
            coroutineContextProviderInterface = get(),
            params = params,
            onboardingInteractor = get(),
            userMeasurementUnit = get()
        )
    }
    viewModel { (params: SetupVehicleParams) ->
        SetupVehicleFragmentVM(
            coroutineContextProviderInterface = get(),
            params = params,
            onboardingInteractor = get(),
            userMeasurementUnit = get(),
            resourceManager = get(),
            adminFleetStateServiceApi = get()
        )
    }
    viewModel { (params: EditVehicleParams) ->
        EditVehicleFragmentVM(
            coroutineContextProviderInterface = get(),
            editVehicleParams = params,
            userMeasurementUnit = get(),
            resourceManager = get()
        )
    }
    viewModel { (params: FinishSetupParams) ->
        FinishSetupFragmentVM(
            coroutineContextProviderInterface = get(),
            params = params,
            onboardingInteractor = get(),
            context = androidContext()
        )
    }
    // The single Boolean parameter supplied by the caller is forwarded as isFlagged.
    viewModel { (onboardingRequired: Boolean) ->
        DeviceOnboardingFlowViewModel(
            coroutineContextProviderInterface = get(),
            authApiInteractor = get(),
            activityStarter = get(),
            isFlagged = onboardingRequired
        )
    }

    // Exposes onboarding to other features through DeviceOnboardingInteractorApi. The wrapped
    // interactor is resolved by type each time the wrapper is built.
    factory<DeviceOnboardingInteractorApi> {
        DefaultDeviceOnboardingInteractorApi(deviceOnboardingInteractor = get())
    }

    // Resolves the calverel service and exception mapper from outside this module, so those
    // bindings must be loaded alongside it.
    viewModel { (params: CalverelSetupParams) ->
        CalverelSetupVM(
            coroutineContextProviderInterface = get(),
            setupParams = params,
            calverelAPIInteractor = get(),
            deviceOnboardingInteractor = get(),
            exceptionMapper = get()
        )
    }
}
