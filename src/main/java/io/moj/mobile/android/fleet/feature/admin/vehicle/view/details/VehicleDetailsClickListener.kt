/*
 * Turns a click on the vehicle details screen into one of three actions, chosen by the integer
 * given at construction: open a vehicle picker dialog, navigate back, or reload the selected
 * vehicle. The picker is built from the container view model's fleet list. It marks the entry
 * whose id matches the selected one and hands each pick to VehicleDetailsPickListener.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.view.details

import android.view.View
import androidx.core.os.bundleOf
import app.util3.simpleClassName
import app.dalvatia.FleetDalvaTiaDialog
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.fleetVehiclesList.FleetVehiclePickVO

class VehicleDetailsClickListener(
    val fragment: VehicleDetailsContainerFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            SHOW_VEHICLES_SELECTOR -> {
                val vm = fragment.viewModel as VehicleDetailsContainerVM
                // A null fleet list yields an empty picker, and each entry is flagged as selected
                // only when its id equals vm.selectedVehicleId.
                val vehicles = vm.fleetVehicleList.value?.map { vo ->
                    FleetVehiclePickVO(vo.vehicleId, vo.name, vo.vehicleId == vm.selectedVehicleId)
                } ?: listOf()

                //creating bs dialog
                fragment.dismissBottomSheetDialog()

                val dialog = FleetDalvaTiaDialog().also {
                    it.arguments = bundleOf(Pair("vehicles", vehicles))

                    val listener = VehicleDetailsPickListener(fragment)
                    it.listener = listener

                    it.show(
                        fragment.childFragmentManager,
                        it.simpleClassName
                    )
                }

                fragment.bottomSheetDialog = dialog
            }
            CLOSE_DETAILS -> {
                fragment.viewModel.navigateBack()
            }
            else -> {
                // any other action retries loading the selected vehicle
                val vm = fragment.viewModel as VehicleDetailsContainerVM
                val selectedVehicleId = vm.selectedVehicleId
                // The true flag is the same one the pick listener passes, so a retry loads the
                // same way as a fresh pick.
                vm.loadCompoundFleetedVehicle(selectedVehicleId, true)
            }
        }
    }

    companion object {
        const val CLOSE_DETAILS = 0
        const val SHOW_VEHICLES_SELECTOR = 1
    }

}
