package io.moj.mobile.android.fleet.feature.elmetra.ui.history

import android.view.View
import app.navigation.NavAction

// type 0 goes back, 1 opens the tire camera, any other value opens the Goodyear referral.
class CalraVioHistoryClickListener(
    val fragment: CalraVioHistoryFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.viewModel.navigationCommands.post(NavAction.Back())
            }

            1 -> {
                // The camera is opened for the tire location passed in the fragment's arguments,
                // together with that vehicle's name, fleet and id.
                val vm = fragment.viewModel
                val section = fragment.args.tireLocation
                // The navigation block is built here and then handed to launchScoped, while the
                // referral below goes through launchCoroutine.
                vm.launchScoped(
                    block = vm.navigateToCamera(
                    section,
                    fragment.args.calraVioVehicleArgs.vehicleName,
                    fragment.args.calraVioVehicleArgs.fleetId,
                    fragment.args.calraVioVehicleArgs.vehicleId
                )
                )
            }

            else -> {
                val vm = fragment.viewModel
                vm.launchCoroutine(
                    block = vm.openGoodYearReferral()
                )
            }
        }
    }
}
