package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails

import android.view.View

class VehicleDetailsClickListener(
    private val fragment: MaintenanceVehicleDetailsHostFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Index 0 means back navigation, and any other index opens the filter.
        when (this.index) {
            0 -> this.fragment.viewModel.navigateBack()
            else -> this.fragment.viewModel.filterIconClicked()
        }
    }

}
