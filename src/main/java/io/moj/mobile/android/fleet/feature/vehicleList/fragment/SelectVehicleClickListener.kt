package io.moj.mobile.android.fleet.feature.vehicleList.fragment

import android.view.View

// Action 0 navigates back; any other action reloads the vehicle list.
class SelectVehicleClickListener(private val fragment: SelectVehicleFragment,
                                 private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            // Back is taken through the activity, so the fragment must be attached when the click
            // arrives.
            0 -> fragment.requireActivity().onBackPressed()
            else -> fragment.viewModel.forceLoadVehicles()
        }
    }
}
