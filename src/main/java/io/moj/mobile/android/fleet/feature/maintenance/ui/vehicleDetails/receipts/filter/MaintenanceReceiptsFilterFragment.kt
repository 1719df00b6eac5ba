/*
 * Shows the receipts filter screen with sort-order radio buttons, five service checkboxes, and
 * apply and reset buttons, all driven by MaintenanceReceiptsFilterVM. The view model gets its
 * input from the params navigation argument. bindViewModel ties each control to one of the view
 * model's flows. onViewCreated then wires clicks back to onApplyClicked, resetFilter and back
 * navigation. The apply button's enabled state follows hasChanges, and the reset button's follows
 * hasAnyFilter.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.filter

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.google.android.material.color.MaterialColors
import androidx.navigation.fragment.navArgs
import androidx.core.content.res.ResourcesCompat
import io.moj.mobile.android.fleet.base.util.binding.bindFlow
import io.moj.mobile.android.fleet.base.util.binding.bindEnabled
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.view.fragment.BaseVMFragment
import io.moj.mobile.android.fleet.feature.maintenance.R
import io.moj.mobile.android.fleet.feature.maintenance.databinding.FragmentMaintenanceReceiptsFilterBinding
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class MaintenanceReceiptsFilterFragment :
    BaseVMFragment<MaintenanceReceiptsFilterVM, FragmentMaintenanceReceiptsFilterBinding>(R.layout.fragment_maintenance_receipts_filter) {

    private val navArgs by navArgs<MaintenanceReceiptsFilterFragmentArgs>()
    /**
     * The params navigation argument is wrapped as Koin parameters and handed to the base
     * fragment, which makes the filter params reach the view model when it is created.
     */
    override fun getParametersDefinition(): () -> ParametersHolder = { parametersOf(navArgs.params) }

    override fun bindViewModel(
        viewModel: MaintenanceReceiptsFilterVM,
        binding: FragmentMaintenanceReceiptsFilterBinding,
    ) {
        super.bindViewModel(viewModel, binding)
        binding.apply {
            // The checkbox names do not match the service order: secondCheckbox carries oil
            // change, and firstCheckbox carries major. Changing the layout order means changing
            // these pairings too.
            secondCheckbox.bindFlow(viewLifecycleOwner, viewModel.oilChangeSelected)
            fourthCheckbox.bindFlow(viewLifecycleOwner, viewModel.tiresSelected)
            fifthCheckbox.bindFlow(viewLifecycleOwner, viewModel.tuneUpSelected)
            firstCheckbox.bindFlow(viewLifecycleOwner, viewModel.majorSelected)
            thirdCheckbox.bindFlow(viewLifecycleOwner, viewModel.otherSelected)
            applyButton.bindEnabled(viewLifecycleOwner, viewModel.hasChanges)
            filterGroup.bindFlow(viewLifecycleOwner, viewModel.sortOrderIdFlow)
            // Highlight the selected sort option
            viewModel.sortOrderIdFlow.collectWhenStarted(viewLifecycleOwner) { filterIndex ->
                filterGroup.children.forEach {
                    // Only RadioButton children are styled; any other view in filterGroup is left
                    // alone. The collected value is compared with view ids, so sortOrderIdFlow
                    // holds a radio button id, not a position.
                    if (it is RadioButton) {
                        if (it.id == filterIndex) {
                            it.typeface = ResourcesCompat.getFont(requireContext(), R.font.open_sans_semi_bold)
                            // The string is the context MaterialColors puts in its error if the
                            // theme does not define the colour attribute.
                            it.setTextColor(MaterialColors.getColor(requireContext(), R.attr.color_tradex_on_surface_light, "MaintenanceReceiptsFilterFragment"))
                        } else {
                            it.typeface = ResourcesCompat.getFont(requireContext(), R.font.open_sans_regular)
                            it.setTextColor(MaterialColors.getColor(requireContext(), R.attr.color_tradex_on_surface_dark, "MaintenanceReceiptsFilterFragment"))
                        }
                    }
                }
            }
            // The reset button is looked up by id rather than through the binding. The !! throws
            // if the layout lacks that id.
            requireView().findViewById<View>(R.id.apply_filter_reset_button)!!.bindEnabled(
                viewLifecycleOwner,
                viewModel.hasAnyFilter
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            applyButton.setOnClickListener { viewModel.onApplyClicked() }
            // The title and the reset button's text and visibility are set in code here, not read
            // from the layout.
            requireView().findViewById<TextView>(R.id.filter_title)!!.text = getString(R.string.filter_alerts_title)
            requireView().findViewById<TextView>(R.id.apply_filter_reset_button)!!.apply {
                text = getString(R.string.nps_filter_reset)
                visibility = View.VISIBLE
            }.setOnClickListener { viewModel.resetFilter() }

            // The toolbar's back arrow goes through the activity's back handling rather than
            // closing this screen directly.
            requireView().findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
    }
}
