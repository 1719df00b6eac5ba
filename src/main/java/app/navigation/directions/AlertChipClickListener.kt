/*
 * Handles a tap on one filter chip of the admin alerts screen, choosing the action by the
 * chipIndex fixed at construction. Index 0 opens the alerts filter preferences sheet in the
 * fragment's child fragment manager, tagged with the binding's simpleClassName. Every other index
 * passes that chip's fixed integer mask to AdminAlertsVM.applyFilterMask with the fragment's view
 * model, then hides the tapped chip with GONE.
 */
package app.navigation.directions

import android.view.View
import app.util3.simpleClassName
import io.moj.mobile.android.fleet.databinding.FragmentAdminAlertsBinding
import io.moj.mobile.android.fleet.feature.admin.alerts.view.preferences.AlertsFilterPreferencesFragment
import io.moj.mobile.android.fleet.feature.admin.home.view.AdminAlertsFragment
import io.moj.mobile.android.fleet.feature.admin.home.view.AdminAlertsVM

class AlertChipClickListener(
    val fragment: AdminAlertsFragment,
    val binding: FragmentAdminAlertsBinding,
    val chipIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Indexes 1 to 11 each map to one named chip; the else branch handles the fuel chip, so 12
        // and any index outside 0 to 11, negatives included, land there.
        when (chipIndex) {
            0 -> {
                // This branch leaves the filter and the chips unchanged and only shows the sheet.
                AlertsFilterPreferencesFragment().show(
                    fragment.getChildFragmentManager(),
                    binding.simpleClassName
                )
            }

            1 -> {
                // Nothing in this listener makes a chip visible again, so after a tap its chip
                // stays hidden until other code restores it.
                AdminAlertsVM.applyFilterMask(fragment.viewModel, 3967)
                binding.unpluggedDeviceChip.visibility = View.GONE
            }

            2 -> {
                AdminAlertsVM.applyFilterMask(fragment.viewModel, 3839)
                binding.speedLimitChip.visibility = View.GONE
            }

            3 -> {
                AdminAlertsVM.applyFilterMask(fragment.viewModel, 3583)
                binding.recallsChip.visibility = View.GONE
            }

            4 -> {
                AdminAlertsVM.applyFilterMask(fragment.viewModel, 2047)
                binding.crashDetectionChip.visibility = View.GONE
            }

            5 -> {
                AdminAlertsVM.applyFilterMask(fragment.viewModel, 4094)
                binding.geofenceEntryChip.visibility = View.GONE
            }

            6 -> {
                AdminAlertsVM.applyFilterMask(fragment.viewModel, 4093)
                binding.geofenceExitChip.visibility = View.GONE
            }

            7 -> {
                AdminAlertsVM.applyFilterMask(fragment.viewModel, 4063)
                binding.airFilterChip.visibility = View.GONE
            }

            8 -> {
                AdminAlertsVM.applyFilterMask(fragment.viewModel, 4079)
                binding.batteryChip.visibility = View.GONE
            }

            9 -> {
                AdminAlertsVM.applyFilterMask(fragment.viewModel, 4091)
                binding.disturbanceChip.visibility = View.GONE
            }

            10 -> {
                AdminAlertsVM.applyFilterMask(fragment.viewModel, 3071)
                binding.maintenanceChip.visibility = View.GONE
            }

            11 -> {
                AdminAlertsVM.applyFilterMask(fragment.viewModel, 4031)
                binding.dtcChip.visibility = View.GONE
            }

            else -> {
                // This branch also catches any unexpected index, which then applies the fuel mask
                // and hides the fuel chip.
                AdminAlertsVM.applyFilterMask(fragment.viewModel, 4087)
                binding.fuelChip.visibility = View.GONE
            }
        }
    }
}
