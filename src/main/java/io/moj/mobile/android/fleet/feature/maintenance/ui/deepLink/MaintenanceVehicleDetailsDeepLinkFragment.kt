/*
 * Acts as a pass-through screen for a deep link. Once its view exists, it takes the fleet id,
 * vehicle id and vehicle name from its navigation arguments and asks the view model to open the
 * vehicle details screen with them. It shows nothing of its own beyond the inflated layout.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.deepLink

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import io.moj.mobile.android.fleet.base.view.fragment.BaseVMFragment
import io.moj.mobile.android.fleet.feature.maintenance.R
import io.moj.mobile.android.fleet.feature.maintenance.databinding.FragmentMaintenanceVehicleDetailsDeepLinkBinding
import io.moj.mobile.android.fleet.library.navigation.params.maintenance.MaintenanceVehicleDetailsParams
import app.navigation.maintenance.VehicleDetailsDirections
import viewmodel.CoroutineContextViewModel

class MaintenanceVehicleDetailsDeepLinkFragment :
    BaseVMFragment<CoroutineContextViewModel, FragmentMaintenanceVehicleDetailsDeepLinkBinding>(R.layout.fragment_maintenance_vehicle_details_deep_link) {

    /**
     * Read lazily from the fragment's arguments, and first used in onViewCreated.
     */
    private val args: MaintenanceVehicleDetailsDeepLinkFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigate(
            VehicleDetailsDirections(
                MaintenanceVehicleDetailsParams(args.fleetId, args.fleetedVehicleId, args.vehicleName), 0
            )
        )
    }

}
