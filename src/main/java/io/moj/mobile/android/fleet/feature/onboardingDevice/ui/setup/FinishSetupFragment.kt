/*
 * Shows the closing onboarding step, which has a list of devices to pick from, a retry card when
 * loading fails, a progress bar and a finish button. onViewCreated builds the device adapter,
 * divider and toolbar. bindViewModel collects view states and swaps the RecyclerView between that
 * adapter and a lazily built error adapter. The view model gets its parameters from the navigation
 * arguments. Back presses are passed to a shared navigation view model.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup

import ui.delegate.DelegateAdapter as DelegatesAdapter
import io.moj.mobile.android.fleet.app.helpers.toDp
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import decoration.ListDividerDecoration as DividerDecoration
import ui.delegate2.RetryItemDelegate as ErrorDelegate
import devicelist.DeviceItemDelegate
import io.moj.mobile.android.fleet.base.util.extension.collectIn
import io.moj.mobile.android.fleet.feature.onboardingDevice.R
import io.moj.mobile.android.fleet.feature.onboardingDevice.databinding.FragmentFinishSetupBinding
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.selectDevice.BaseDeviceOnboardingFragment
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.selectDevice.SelectDeviceFragmentVM.ViewState
import alerts.items.ErrorItemModel as ErrorItem
import app.garsaro.ClipNavigationViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class FinishSetupFragment : BaseDeviceOnboardingFragment<FinishSetupFragmentVM, FragmentFinishSetupBinding>(
    R.layout.fragment_finish_setup
) {

    private val clipNavigationViewModel: ClipNavigationViewModel by sharedViewModel()
    private val navArgs by navArgs<FinishSetupFragmentArgs>()

    /**
     * Set in onViewCreated, and it must be set before an ItemsState is collected, or reading it
     * throws.
     */
    private lateinit var adapter: DelegatesAdapter

    /**
     * The tapped error item is ignored, and a retry just asks the view model to load the device
     * list again.
     */
    private val onRetry: (ErrorItem) -> Unit = { _ ->
        viewModel.getAvailableDevices()
    }

    /**
     * This adapter is built only when the first error is shown. That happens while attached,
     * because requireContext throws otherwise.
     */
    private val errorAdapter by lazy {
        DelegatesAdapter(requireContext()).apply {
            addDelegate(ErrorDelegate(requireContext(), onRetry))
        }
    }

    /**
     * Returning true marks the back press as handled, so only the shared navigation view model
     * moves back.
     */
    override fun onBackPressed(): Boolean {
        clipNavigationViewModel.navigateBack()
        return true
    }

    override fun bindViewModel(viewModel: FinishSetupFragmentVM, binding: FragmentFinishSetupBinding) {
        super.bindViewModel(viewModel, binding)
        binding.viewModel = viewModel

        with(viewModel) {
            // Each state sets the RecyclerView adapter again, so an ItemsState after an error
            // brings the device list back.
            viewState.collectIn(viewLifecycleOwner.lifecycleScope) { state ->
                when (state) {
                    is ViewState.ItemsState -> {
                        binding.recyclerView.adapter = adapter
                        adapter.submitList(state.items)
                    }

                    is ViewState.ErrorState -> {
                        // Showing the error.
                        binding.recyclerView.adapter = errorAdapter
                        errorAdapter.submitList(listOf(state.errorItemModel))
                        // Lets a postponed enter transition run on the error path, where only the
                        // retry card is drawn.
                        startPostponedEnterTransition()
                    }
                    // A null state leaves whatever is on screen unchanged.
                    null -> Unit
                }
            }

            // Showing the title only if there are available devices.
            mode.observe(viewLifecycleOwner) { mode ->
                binding.titleView.isVisible = mode == FinishSetupFragmentVM.Mode.DEVICES_AVAILABLE
            }

            // Showing the loading view while loading.
            loading.collectIn(viewLifecycleOwner.lifecycleScope) { isLoading ->
                binding.progressBar.isVisible = isLoading
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Add separator lines between the device cards.
        binding.recyclerView.addItemDecoration(
            DividerDecoration(requireContext(), DividerItemDecoration.VERTICAL, true).apply {
                divider = AppCompatResources.getDrawable(requireContext(), R.drawable.divider_vertical)!!
            }
        )

        // Device taps go to viewModel.deviceSelected, and the delegate keeps a reference back to
        // this adapter.
        adapter = DelegatesAdapter(requireContext()).apply {
            val delegate = DeviceItemDelegate(requireContext(), viewModel::deviceSelected)
            delegates.add(delegate)
            delegate.adapter = this
        }
        binding.recyclerView.adapter = adapter

        // Initialize the main toolbar and its navigation.
        with(binding.toolbarBinding) {
            title.text = getString(R.string.finish_setup_title_device_selection)
            toolbar.setNavigationOnClickListener { onBackPressed() }
            toolbar.navigationIcon = null

            // Start inset only, no end inset.
            toolbar.setContentInsetsRelative(
                16.toDp().toInt(),
                0
            )
            appBar.elevation = 0f
        }

        // The finish button ends the whole activity rather than going back one step.
        binding.actionButton.setOnClickListener { requireActivity().finish() }
    }

    override fun getAnalyticsScreenName(): String = "Onboard_Finish_Screen_Loaded"

    /**
     * The lambda reads navArgs only when it is called, and it passes params as the view model's
     * single parameter.
     */
    override fun getParametersDefinition(): () -> ParametersHolder = {
        parametersOf(navArgs.params)
    }
}
