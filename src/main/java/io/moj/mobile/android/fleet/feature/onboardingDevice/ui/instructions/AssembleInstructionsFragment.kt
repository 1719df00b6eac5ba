/*
 * Shows the device assembly steps as a numbered list below a toolbar. The back icon, the help icon
 * and the main button each get an AssembleInstructionsClickListener for this fragment with its own
 * action code (1, 2 and 0). The steps come from a string array resource, are turned into ordered
 * list items and are rendered by a DelegateAdapter, with a divider decoration spacing the rows.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.instructions

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.decoration.SpacingDividerItemDecoration
import ui.delegate.DelegateAdapter
import app.helpers.ContextUtils
import io.moj.mobile.android.fleet.feature.list.data.OrderedListItemModel
import io.moj.mobile.android.fleet.feature.onboardingDevice.R
import io.moj.mobile.android.fleet.feature.onboardingDevice.databinding.FragmentAssembleInstructionsBinding
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.selectDevice.BaseDeviceOnboardingFragment
import listener.AssembleInstructionsClickListener
import ui.delegate2.SpacedItemDecoration
import viewmodel.CoroutineContextViewModel

class AssembleInstructionsFragment :
    BaseDeviceOnboardingFragment<CoroutineContextViewModel, FragmentAssembleInstructionsBinding>(
        R.layout.fragment_assemble_instructions
    ) {

    private val navArgs: AssembleInstructionsFragmentArgs by navArgs()

    override fun getScreenName() = "Assemble_Device_Screen_Loaded"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title.text = getString(R.string.onboarding_assemble_header)
        binding.toolbar.toolbar.setNavigationOnClickListener(
            AssembleInstructionsClickListener(this, 1)
        )
        // The toolbar's logo view is reused as a help button: it gets the help icon and a
        // listener, and it is made visible here.
        binding.toolbar.logo.apply {
            setImageResource(R.drawable.ic_onboarding_help)
            setOnClickListener(AssembleInstructionsClickListener(this@AssembleInstructionsFragment, 2))
            visibility = View.VISIBLE
        }
        // The main button carries action code 0, separate from the navigation code 1 and the help
        // code 2.
        binding.button.setOnClickListener(AssembleInstructionsClickListener(this, 0))

        binding.recyclerView.run {
            adapter = DelegateAdapter(requireContext()).apply {
                val spacingDelegate = SpacedItemDecoration(requireContext(), 16, 24)
                // The spacing delegate is added to the adapter's delegates and is then given the
                // adapter itself, so the two refer to each other; both steps happen before
                // submitList.
                delegates.add(spacingDelegate)
                spacingDelegate.adapter = this
                // Each string in the array becomes one ordered item with numeric points, in the
                // same order as the resource.
                submitList(OrderedListItemModel.fromTexts(
                    resources.getStringArray(R.array.onboarding_assemble_instructions).asList(),
                    OrderedListItemModel.PointMode.Number,
                    0
                ))
            }
            // Row spacing is 4sp converted to pixels for this context, and the width comes from
            // the activity's screen, which requireActivity provides while the view is being
            // created.
            addItemDecoration(
                SpacingDividerItemDecoration(
                    requireContext(),
                    RecyclerView.VERTICAL,
                    false,
                    ContextUtils.spToPx(4f, requireContext()),
                    ContextUtils.getScreenWidth(requireActivity())
                )
            )
        }
    }
}
