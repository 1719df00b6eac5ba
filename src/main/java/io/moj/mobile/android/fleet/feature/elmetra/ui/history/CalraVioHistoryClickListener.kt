package io.moj.mobile.android.fleet.feature.elmetra.ui.history

import android.view.View
import app.navigation.NavAction

// type 0 goes back, 1 opens the tire camera, any other value opens the Goodyear referral.
internal class CalraVioHistoryClickListener(
    val fragment: CalraVioHistoryFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.viewModel.back()
            }

            1 -> {
                // The camera is opened for the tire location passed in the fragment's arguments,
                // together with that vehicle's name, fleet and id.
                // The navigation block is built here and then handed to launchScoped, while the
                // referral below goes through launchCoroutine.
                fragment.viewModel.navigateToCamera(
                    fragment.args.tireLocation,
                    fragment.args.calraVioVehicle.vehicleName,
                    fragment.args.calraVioVehicle.fleetId,
                    fragment.args.calraVioVehicle.vehicleId
                )
            }

            else -> {
                fragment.viewModel.openGoodYearReferral()
            }
        }
    }
}
