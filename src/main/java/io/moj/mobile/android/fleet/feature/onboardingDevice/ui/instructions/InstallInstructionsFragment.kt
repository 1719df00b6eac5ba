/*
 * Shows the device installation steps as a numbered list with lettered sub-steps nested under the
 * first step. The toolbar's back icon, its help icon and the action button each get an
 * InstallInstructionsClickListener with its own action code (1, 2 and 0). Two string array
 * resources are turned into ordered list items, merged into one list and rendered by a
 * DelegateAdapter, with a divider decoration spacing the rows.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.instructions

import alerts.items.ListItem
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.decoration.SpacingDividerItemDecoration
import ui.delegate.DelegateAdapter
import app.helpers.ContextUtils
import io.moj.mobile.android.fleet.feature.list.data.OrderedListItemModel
import io.moj.mobile.android.fleet.feature.onboardingDevice.R
import io.moj.mobile.android.fleet.feature.onboardingDevice.databinding.FragmentInstallInstructionsBinding
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.selectDevice.BaseDeviceOnboardingFragment
import listener.InstallInstructionsClickListener
import ui.delegate2.SpacedItemDecoration
import viewmodel.CoroutineContextViewModel

class InstallInstructionsFragment :
    BaseDeviceOnboardingFragment<CoroutineContextViewModel, FragmentInstallInstructionsBinding>(
        R.layout.fragment_install_instructions
    ) {

    private val navArgs: InstallInstructionsFragmentArgs by navArgs()

    override fun getScreenName() = "Install_Device_Screen_Loaded"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarBinding.title.text = getString(R.string.onboarding_install_header)
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(
            InstallInstructionsClickListener(this, 1)
        )
        // The logo view is reused as a help button: it gets the help icon and a listener, and it
        // is made visible here.
        binding.toolbarBinding.logo.apply {
            setImageResource(R.drawable.ic_onboarding_help)
            setOnClickListener(InstallInstructionsClickListener(this@InstallInstructionsFragment, 2))
            visibility = View.VISIBLE
        }
        // The action button carries action code 0, separate from the navigation code 1 and the
        // help code 2.
        binding.actionButton.setOnClickListener(InstallInstructionsClickListener(this, 0))

        binding.recyclerView.run {
            adapter = DelegateAdapter(requireContext()).apply {
                val spacingDelegate = SpacedItemDecoration(requireContext(), 16, 24)
                // The spacing delegate is registered with the adapter and then given a reference
                // back to it, before any list is submitted.
                delegates.add(spacingDelegate)
                spacingDelegate.adapter = this
                val numberedItems = OrderedListItemModel.fromTexts(
                    resources.getStringArray(R.array.onboarding_install_instructions).asList(),
                    OrderedListItemModel.PointMode.Number,
                    0
                )
                // Sub-steps use letter points and a left padding of 26dp converted to pixels. For
                // numbered items [1, 2, 3] and lettered items [a, b], the submitted list is [1, a,
                // b, 2, 3]. The copy is typed as ListItem so that both kinds fit in one list.
                // Inserting at index 1 needs at least one numbered item, otherwise addAll throws.
                val letteredItems = OrderedListItemModel.fromTexts(
                    resources.getStringArray(R.array.onboarding_install_instructions_sub).asList(),
                    OrderedListItemModel.PointMode.Letter,
                    paddingLeft = ContextUtils.dpToPx(26f, requireContext())
                )
                // The lettered sub-steps are placed right after the first numbered step
                submitList(numberedItems.toMutableList<ListItem>().apply { addAll(1, letteredItems) })
            }
            // Row spacing is 4sp converted to pixels, and the width is taken from the activity's
            // screen.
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
