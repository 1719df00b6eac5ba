/*
 * Shows a bottom sheet of five service-type checkboxes, ticks the ones passed in through
 * navigation arguments, and on the button press sends the ticked types back as a fragment result.
 * The params' request key serves both as the result key and as the bundle key holding the list, so
 * the caller reads the list back under the key it sent.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.selectServiceType

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs

import android.widget.CompoundButton
import androidx.core.os.bundleOf

import io.moj.mobile.android.fleet.base.view.fragment.BaseBottomSheetDialog
import io.moj.mobile.android.fleet.feature.maintenance.data.model.MaintenanceServiceType
import io.moj.mobile.android.fleet.feature.maintenance.databinding.DialogMaintenanceReceiptSelectServiceTypeBinding

import viewmodel.CoroutineContextViewModel

class MaintenanceReceiptSelectServiceTypeDialog :
    BaseBottomSheetDialog<CoroutineContextViewModel, DialogMaintenanceReceiptSelectServiceTypeBinding>() {

    /**
     * Read lazily from the fragment arguments on first use, here in onViewCreated.
     */
    private val args: MaintenanceReceiptSelectServiceTypeDialogArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checkbox order isn't the order of the when branches: first is Major, second OilChange,
        // third Other, fourth Tires, fifth TuneUp. A duplicate just ticks the same box again; any
        // other type has no box and is not in the list sent back.
        args.params.selectedServices.forEach { selectedService ->
            when (selectedService) {
                MaintenanceServiceType.OilChange -> binding.secondCheckbox.isChecked = true
                MaintenanceServiceType.Major -> binding.firstCheckbox.isChecked = true
                MaintenanceServiceType.Other -> binding.thirdCheckbox.isChecked = true
                MaintenanceServiceType.Tires -> binding.fourthCheckbox.isChecked = true
                MaintenanceServiceType.TuneUp -> binding.fifthCheckbox.isChecked = true
                else -> Unit
            }
        }
        // Sends the checked services back under the request key; nothing checked sends an empty
        // list.
        binding.progressButton.setOnClickListener {
            // The list follows the order written below, so the fifth box comes before the fourth:
            // ticking the first, fourth and fifth sends [Major, TuneUp, Tires]. ArrayList gives
            // bundleOf a concrete list type to store.
            viewModel.sendFragmentResult(
                args.params.requestKey,
                bundleOf(
                    args.params.requestKey to ArrayList(
                        listOfNotNull(
                            binding.firstCheckbox.takeIf(CompoundButton::isChecked)?.let { MaintenanceServiceType.Major },
                            binding.secondCheckbox.takeIf(CompoundButton::isChecked)?.let { MaintenanceServiceType.OilChange },
                            binding.thirdCheckbox.takeIf(CompoundButton::isChecked)?.let { MaintenanceServiceType.Other },
                            binding.fifthCheckbox.takeIf(CompoundButton::isChecked)?.let { MaintenanceServiceType.TuneUp },
                            binding.fourthCheckbox.takeIf(CompoundButton::isChecked)?.let { MaintenanceServiceType.Tires },
                        )
                    )
                )
            )
        }
    }
}
