/*
 * Routes taps on the vehicle setup screen to one of four actions, chosen by the integer passed at
 * construction. The actions are opening the edit screen with the current form values, starting
 * onboarding through the screen's view model, going back, or showing the exit dialog. Form state
 * is read from the fragment's SetupVehicleFragmentVM at click time, so each tap uses the latest
 * entered values.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup

import android.view.View
import io.moj.mobile.android.fleet.base.data.common.DistanceEntity
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.DeviceOnboardingFlowViewModel
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.edit.EditVehicleParams
import app.nav.SetupToEditAction

class SetupVehicleClickListener(private val fragment: SetupVehicleFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // Blank or non-numeric odometer text becomes 0 in the edit params, so "12a" gives 0f;
            // a null original odometer likewise becomes 0.
            FINISH -> {
                fragment.withVM<SetupVehicleFragmentVM> {
                    navigate(
                        SetupToEditAction(
                            EditVehicleParams(
                                requestKey = "request_key_edit_onboard_vehicle",
                                vehicleId = params.onboardingDeviceItem.vehicleId,
                                vehicleName = vehicleName.value,
                                actualOdometer = DistanceEntity(
                                    params.odometer?.convertTo(userMeasurementUnit.distanceUnit)?.truncate()?.value ?: 0f,
                                    userMeasurementUnit.distanceUnit
                                ),
                                updatedOdometer = DistanceEntity(
                                    odometerText.value.toFloatOrNull() ?: 0f,
                                    userMeasurementUnit.distanceUnit
                                ),
                                vin = vin.value,
                                enableFleetSelector = fragment.onboardingFleetsController.hasMultipleFleets()
                            ), 0
                        )
                    )
                }

            }
            LETS_GO -> {
                fragment.withVM<SetupVehicleFragmentVM> {
                    // The flow view model decides whether the admin fleet state is refreshed after
                    // a successful onboarding.
                    onboardDevice(fragment.flowViewModel.refreshAdminFleet)
                }
            }
            BACK -> {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            else /*CLOSE*/ -> {
                // Any action value other than 0, 1 or 2 lands here, not only CLOSE.
                fragment.showExitDialog()
            }
        }
    }

    internal companion object {
        const val FINISH = 0
        const val LETS_GO = 1
        const val BACK = 2
        const val CLOSE = 3
    }
}
