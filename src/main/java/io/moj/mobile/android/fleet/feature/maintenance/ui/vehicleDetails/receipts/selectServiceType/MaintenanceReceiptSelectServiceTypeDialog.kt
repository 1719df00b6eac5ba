package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.selectServiceType

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs

import app.ui.click.FragmentClickListener

import io.moj.mobile.android.fleet.base.view.fragment.BaseBottomSheetDialog
import io.moj.mobile.android.fleet.feature.maintenance.data.model.MaintenanceServiceType
import io.moj.mobile.android.fleet.feature.maintenance.databinding.DialogMaintenanceReceiptSelectServiceTypeBinding

import viewmodel.CoroutineContextViewModel

class MaintenanceReceiptSelectServiceTypeDialog :
    BaseBottomSheetDialog<CoroutineContextViewModel, DialogMaintenanceReceiptSelectServiceTypeBinding>() {

    private val args: MaintenanceReceiptSelectServiceTypeDialogArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Boxes are only ever checked here, never cleared, so any box not in the list keeps its
        // layout default.
        args.params.selectedServices.forEach { selectedService ->
            when (selectedService) {
                // Checkbox order does not follow enum order: Major ticks the first box and
                // OilChange the second.
                MaintenanceServiceType.OilChange -> binding.secondCheckbox.isChecked = true
                MaintenanceServiceType.Major -> binding.firstCheckbox.isChecked = true
                MaintenanceServiceType.Other -> binding.thirdCheckbox.isChecked = true
                MaintenanceServiceType.Tires -> binding.fourthCheckbox.isChecked = true
                MaintenanceServiceType.TuneUp -> binding.fifthCheckbox.isChecked = true
                else -> Unit
            }
        }
        // Id 0 picks which action the shared listener runs when the button is pressed.
        binding.progressButton.setOnClickListener(FragmentClickListener(this, 0))
    }
}
