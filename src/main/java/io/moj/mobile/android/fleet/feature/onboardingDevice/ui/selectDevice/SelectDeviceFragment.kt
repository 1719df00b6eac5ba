/*
 * Shows a device-selection screen whose single RecyclerView switches between a device-list adapter
 * and a retry-error adapter, following the view model's state, with the progress bar following a
 * loading flow. onViewCreated builds the divider, the device adapter, the toolbar and an image
 * pager. bindViewModel collects the state and loading flows while the view is started. The
 * ItemsState branch reads the lateinit adapter field, so onViewCreated must have assigned it
 * first. Tapping a device forwards it to the view model's deviceSelected.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.selectDevice

import alerts.items.ErrorItemModel
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import devicelist.DeviceItemDelegate
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.view.widget.pager.ImagePagerAdapter
import io.moj.mobile.android.fleet.feature.onboardingDevice.R
import io.moj.mobile.android.fleet.feature.onboardingDevice.databinding.FragmentSelectDeviceBinding
import selectdevice.SelectDeviceClickListener
import selectdevice.SelectDevicePageChangeCallback
import decoration.ListDividerDecoration
import io.moj.mobile.android.fleet.app.helpers.toDp
import ui.delegate.DelegateAdapter
import ui.delegate2.RetryItemDelegate

class SelectDeviceFragment : BaseDeviceOnboardingFragment<SelectDeviceFragmentVM, FragmentSelectDeviceBinding>(R.layout.fragment_select_device) {

    private val navArgs: SelectDeviceFragmentArgs by navArgs()

    /**
     * Ignores the tapped error item and simply asks the view model for the available devices
     * again.
     */
    private val onRetry: (ErrorItemModel) -> Unit = { viewModel.getAvailableDevices() }

    /**
     * Lazy because requireContext only works once the fragment is attached; it is built on the
     * first ErrorState and reused afterwards.
     */
    private val errorAdapter: DelegateAdapter by lazy {
        val context = requireContext()
        DelegateAdapter(context).apply {
            addDelegate(RetryItemDelegate(context, onRetry = onRetry))
        }
    }

    private lateinit var adapter: DelegateAdapter

    /**
     * Consumes every back press by showing the exit dialog, so back never leaves the screen
     * directly from here.
     */
    override fun onBackPressed(): Boolean {
        showExitDialog()
        return true
    }

    override fun getScreenName(): String =
        "Select_Device_Screen_Loaded"

    /**
     * Hands the logoutOnBack navigation argument to the base class as its initial flag.
     */
    override val initialFlag: Boolean?
        get() = navArgs.logoutOnBack

    override fun bindViewModel(viewModel: SelectDeviceFragmentVM, binding: FragmentSelectDeviceBinding) {
        super.bindViewModel(viewModel, binding)

        with(viewModel) {
            stateFlow.collectWhenStarted(viewLifecycleOwner.lifecycleScope) { viewState ->
                with(binding.recyclerView) {
                    // Swapping the adapter, rather than only the list, lets the same view show
                    // either the devices or a single retry row.
                    when (viewState) {
                        is SelectDeviceFragmentVM.ViewState.ItemsState -> {
                            // Inside with(recyclerView), a bare adapter means the RecyclerView's
                            // property, so the fragment's field must be qualified.
                            adapter = this@SelectDeviceFragment.adapter
                            this@SelectDeviceFragment.adapter.submitList(viewState.items)
                        }
                        is SelectDeviceFragmentVM.ViewState.ErrorState -> {
                            adapter = errorAdapter
                            errorAdapter.submitList(listOf(viewState.errorItemModel))
                            // Only the error branch calls startPostponedEnterTransition here; the
                            // items branch does not.
                            startPostponedEnterTransition()
                        }
                        // A null state leaves whichever adapter is attached unchanged.
                        null -> Unit
                    }
                }
            }

            loading.collectWhenStarted(viewLifecycleOwner.lifecycleScope) { binding.progressBar.isVisible = it }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.addItemDecoration(
            ListDividerDecoration(
                requireContext(),
                RecyclerView.VERTICAL,
                true
            ).apply {
                // The !! throws if the divider drawable cannot be resolved.
                divider = ContextCompat.getDrawable(requireContext(), R.drawable.card_horizontal_divider)!!
            }
        )

        with(binding) {
            val adapter = DelegateAdapter(requireContext()).apply {
                addDelegate(DeviceItemDelegate(requireContext(), onItemClick = viewModel::deviceSelected))
            }

            // Kept in the field so an ItemsState can reattach it after an ErrorState has swapped
            // in errorAdapter.
            this@SelectDeviceFragment.adapter = adapter
            recyclerView.adapter = adapter

            with(toolbarBinding) {
                title.text = getString(R.string.device)

                with(toolbar) {
                    navigationIcon = null
                    setContentInsetsRelative(16.toDp().toInt(), 0)
                }

                with(logo) {
                    setImageResource(R.drawable.ic_back_arrow)
                    // Each listener gets this fragment and a distinct index: 0 for the toolbar
                    // logo, and 1 and 2 for the two images below.
                    setOnClickListener(SelectDeviceClickListener(this@SelectDeviceFragment, 0))
                    visibility = View.VISIBLE
                }
            }

            firstImageView.setOnClickListener(SelectDeviceClickListener(this@SelectDeviceFragment, 1))
            secondImageView.setOnClickListener(SelectDeviceClickListener(this@SelectDeviceFragment, 2))

            val pagerAdapter = ImagePagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, viewModel.pagerItems)
            // Swiping is turned off, so touch drags do not change the pager's page.
            viewPager.isUserInputEnabled = false
            viewPager.adapter = pagerAdapter
            // The callback receives both the pager adapter and this fragment.
            viewPager.registerOnPageChangeCallback(SelectDevicePageChangeCallback(pagerAdapter, this@SelectDeviceFragment))
        }
    }

}
