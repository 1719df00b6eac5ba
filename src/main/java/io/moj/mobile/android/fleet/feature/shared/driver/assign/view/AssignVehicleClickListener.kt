package io.moj.mobile.android.fleet.feature.shared.driver.assign.view

import android.view.View

/**
 * One listener class serves both sheet buttons; the action code set at construction picks dismiss
 * or reload.
 */
class AssignVehicleClickListener(
    private val fragment: AssignVehicleFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Action 0 dismisses the sheet, any other action reloads the vehicles
        when (action) {
            0 -> {
                // Closing this way assigns nothing.
                fragment.dismiss()
            }

            else -> fragment.viewModel.loadVehicles()
        }
    }
}
