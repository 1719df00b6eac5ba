package io.moj.mobile.android.fleet.feature.driver.onboarding.view.assignVehicle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.moj.mobile.android.fleet.R

/**
 * Actions of the sign-up vehicle confirmation screen: on to the end of the sign-up once the vehicle
 * is assigned, or back to the vehicle list.
 */
object OnboardingVehicleDetailsFragmentDirections {
    fun actionExit(): NavDirections = ActionOnlyNavDirections(R.id.action_onboarding_vehicle_details_exit)

    fun actionBack(): NavDirections = ActionOnlyNavDirections(R.id.action_onboarding_vehicle_details_back)
}
