/*
 * Lets the user edit three distance values for one vehicle, each typed into a number field
 * labelled with a long-distance unit. The navigation params reach the view model through Koin.
 * bindViewModel pushes the view model's input, label, saving and can-save flows into the views,
 * and the save button passes the request key to the view model. Going back checks hasChangesFlow
 * and asks for confirmation before leaving with unsaved edits.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.edit

import androidx.navigation.fragment.navArgs
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import formatting.NumberInputFormatter
import io.moj.mobile.android.fleet.base.util.binding.bindAdditionalInfo
import io.moj.mobile.android.fleet.base.util.binding.bindEnabled
import io.moj.mobile.android.fleet.base.util.binding.bindLoading
import io.moj.mobile.android.fleet.base.util.binding.bindText
import io.moj.mobile.android.fleet.base.util.data.MeasuringSystemType
import io.moj.mobile.android.fleet.base.util.extension.showConfirmDialog
import io.moj.mobile.android.fleet.base.view.fragment.BaseVMFragment
import io.moj.mobile.android.fleet.feature.maintenance.R
import io.moj.mobile.android.fleet.feature.maintenance.databinding.FragmentMaintenanceVehicleDetailsEditBinding
import java.text.NumberFormat
import java.util.Locale
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class MaintenanceVehicleDetailsEditFragment : BaseVMFragment<MaintenanceVehicleDetailsEditVM, FragmentMaintenanceVehicleDetailsEditBinding>(R.layout.fragment_maintenance_vehicle_details_edit) {

    private val args: MaintenanceVehicleDetailsEditFragmentArgs by navArgs()

    /**
     * Gives Koin the navigation params as the parameters for building the view model.
     */
    override fun getParametersDefinition(): () -> ParametersHolder = { parametersOf(args.params) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each field groups its digits with the US number format, so 12345 shows as "12,345".
        NumberInputFormatter(binding.secondEditText, 7, 0) { NumberFormat.getNumberInstance(Locale.US).format(it) }.attach()
        NumberInputFormatter(binding.firstEditText, 7, 0) { NumberFormat.getNumberInstance(Locale.US).format(it) }.attach()
        NumberInputFormatter(binding.thirdEditText, 7, 0) { NumberFormat.getNumberInstance(Locale.US).format(it) }.attach()
        val measuringSystemType = viewModel.measuringSystemType
        when (measuringSystemType)  {
            MeasuringSystemType.IMPERIAL, MeasuringSystemType.METRIC -> {
                // One unit label, taken from the measuring system's long-distance string, is shown
                // next to all three fields.
                val mesureUnit = requireContext().getString(measuringSystemType.longDistanceStringRes)
                binding.thirdTextView.text = mesureUnit
                binding.firstTextView.text = mesureUnit
                binding.secondTextView.text = mesureUnit
            }
        }
        // The request key is nullable and is passed to save unchanged.
        binding.progressButton.setOnClickListener { viewModel.save(args.params.requestKey) }
        // The !! throws if the inflated layout has no toolbar or toolbar_title view.
        view.findViewById<Toolbar>(R.id.toolbar)!!
            .setNavigationOnClickListener { onBackPressed() }
        view.findViewById<TextView>(R.id.toolbar_title)!!
            .text = args.params.vehicleName
    }

    override fun bindViewModel(viewModel: MaintenanceVehicleDetailsEditVM, binding: FragmentMaintenanceVehicleDetailsEditBinding) {
        super.bindViewModel(viewModel, binding)
        // The second field shows firstInputFlow and the first field shows secondInputFlow, while
        // the third field and its title use the third flows.
        binding.secondEditText.bindText(viewLifecycleOwner, viewModel.firstInputFlow)
        binding.secondTitleLayout.bindAdditionalInfo(viewLifecycleOwner, viewModel.firstLabelFlow)
        binding.thirdEditText.bindText(viewLifecycleOwner, viewModel.thirdInputFlow)
        binding.thirdTitleLayout.bindAdditionalInfo(viewLifecycleOwner, viewModel.thirdLabelFlow)
        binding.firstEditText.bindText(viewLifecycleOwner, viewModel.secondInputFlow)
        binding.firstTitleLayout.bindAdditionalInfo(viewLifecycleOwner, viewModel.secondLabelFlow)
        // The button's loading state follows savingFlow, and its enabled state follows
        // canSaveFlow.
        binding.progressButton.bindLoading(viewLifecycleOwner, viewModel.savingFlow)
        binding.progressButton.bindEnabled(viewLifecycleOwner, viewModel.canSaveFlow)
    }

    override fun onBackPressed(): Boolean {
        // Reads the current value once; with no pending changes the screen navigates back at once.
        return if (viewModel.hasChangesFlow.value) {
            // The positive button does nothing, so the user stays on the screen; only the negative
            // button calls navigateBack.
            showConfirmDialog(
                false,
                getString(R.string.maintenance_vehicle_details_edit_leave_confirm_title),
                getString(R.string.maintenance_vehicle_details_edit_leave_confirm_message),
                getString(R.string.maintenance_vehicle_details_edit_leave_positive),
                { _, _ ->  },
                getString(R.string.maintenance_vehicle_details_edit_leave_negative),
                { _, _ -> viewModel.navigateBack() },
                null,
            )
            // Both branches return true, so this method always reports the back press as handled.
            true
        } else {
            viewModel.navigateBack()
            true
        }
    }
}
