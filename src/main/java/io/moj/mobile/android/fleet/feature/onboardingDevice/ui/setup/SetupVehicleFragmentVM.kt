/*
 * Holds the form state for setting up a vehicle during device onboarding and submits it. Initial
 * values come from SetupVehicleParams, with the odometer converted into the user's distance unit.
 * The click listener reads these flows and calls onboardDevice. On success, onboardDevice
 * optionally refreshes the admin fleet state, then navigateFurther emits on navigationChannel and
 * navigates to either the finish or the calverel screen, with loading cleared only afterwards.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup

import admin.AdminFleetStateServiceApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import interactor.OnboardingInteractor
import io.moj.mobile.android.fleet.base.data.fleet.Fleet
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.calverel.CalverelSetupParams
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.model.OnboardingDeviceItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.nav.SetupToFinishAction
import app.nav.SetupVehicleToCalverelAction
import app.outcome.Outcome
import app.outcome.getSuccessOrNull
import request.OnboardingRequest
import app.resources.ResourceTextSource
import app.state.Resource2
import app.util3.simpleClassName

class SetupVehicleFragmentVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    val params: SetupVehicleParams,
    val onboardingInteractor: OnboardingInteractor,
    val userMeasurementUnit: UserMeasurementUnit,
    resourceManager: ResourceTextSource,
    val adminFleetStateServiceApi: AdminFleetStateServiceApi
) : BaseViewModel(coroutineContextProviderInterface) {

    enum class Mode {
        VIN_DETECTED, VIN_NOT_DETECTED
    }
    /**
     * Set once in init from whether the passed VIN is non-blank, so a VIN of only spaces counts as
     * not detected.
     */
    internal val modeState = MutableLiveData<Mode>()
    val mode: LiveData<Mode> = modeState

    val vehicleName = MutableStateFlow(params.vehicleName)
    /**
     * The odometer is converted to the user's unit, truncated and shown as a whole number, so a
     * truncated value of 12345.0 becomes "12345"; a null odometer gives an empty field.
     */
    val odometerText = MutableStateFlow(params.odometer?.convertTo(userMeasurementUnit.distanceUnit)?.truncate()?.value?.toInt()?.toString() ?: "")
    val vin = MutableStateFlow(params.vin ?: "")
    val deviceId = MutableStateFlow(params.onboardingDeviceItem.imei)
    /**
     * Starts as Loading; onboardDevice sends a fleet id only when this holds a success at submit
     * time, otherwise fleetId is null.
     */
    var fleetState: StateFlow<Outcome<Fleet>> = MutableStateFlow(Outcome.Loading)
    val longDistanceLabel = resourceManager.getString(userMeasurementUnit.getMeasuringSystemType().longDistanceStringRes)
    // Unit label is shown only while an odometer value is entered
    val odometerFlow: StateFlow<String> = odometerText.map {
        if (it.isBlank()) "" else longDistanceLabel
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = ""
    )
    /**
     * Runs after modeState is initialised, since property initialisers and init blocks execute in
     * declaration order.
     */
    init {
        modeState.value = if (!params.vin.isNullOrBlank()) Mode.VIN_DETECTED else Mode.VIN_NOT_DETECTED
    }

    val navigationChannel = MutableSharedFlow<Unit>()

    fun onboardDevice(refreshAdminFleet: Boolean) {
        launchScoped {
            setLoading(true)
            // The odometer is sent as the raw entered text, not converted back from the user's
            // unit.
            val result = withContext(mainContext) {
                val fleet: Fleet? = fleetState.value.getSuccessOrNull()
                onboardingInteractor.onboard(
                    OnboardingRequest(
                        fleetId = fleet?.id,
                        deviceId = params.onboardingDeviceItem.id,
                        initialOdometer = odometerText.value,
                        vin = vin.value,
                        vehicleName = vehicleName.value
                    )
                )
            }
            // On failure, loading is cleared and the cause is logged, and the user stays on this
            // screen.
            if (result is Resource2.Failure) {
                setLoading(false)
                AppLogger.log(this.simpleClassName, "Unable to onboard", result.cause)
            } else if (result is Resource2.Success) {

                if(refreshAdminFleet){
                    adminFleetStateServiceApi.refreshFleetState()
                }
                // Loading is cleared only after navigateFurther returns, including the calverel
                // preparation for cameras.
                navigateFurther()
                setLoading(false)
            }
        }
    }

    /**
     * Emits on the navigation channel before navigating; camera devices get calverel preparation
     * and the calverel screen, all others go to the finish screen.
     */
    suspend fun navigateFurther() {
        navigationChannel.emit(Unit)
        if (params.onboardingDeviceItem.type != OnboardingDeviceItem.Type.CAMERA) {
            navigate(SetupToFinishAction(FinishSetupParams(vin.value, vehicleName.value), 0))
        } else {
            onboardingInteractor.prepareCalverel()
            navigate(SetupVehicleToCalverelAction(CalverelSetupParams(params.onboardingDeviceItem.imei, vehicleName.value), 0))
        }
    }
}
