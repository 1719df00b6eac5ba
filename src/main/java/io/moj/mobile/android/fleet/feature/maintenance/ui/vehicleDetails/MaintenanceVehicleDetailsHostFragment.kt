/*
 * Shows one vehicle's maintenance details as a two-tab pager with an overview tab and a receipts
 * tab, plus a toolbar and a filter icon. The view model gets its parameters from the navigation
 * arguments. Its title and page-content flows drive the toolbar subtitle and the filter icon while
 * the view exists. The enter transition is postponed in onViewCreated and resumed by a one-shot
 * layout listener once the pager first lays out. Results from the receipt wizard and from vehicle
 * editing go to the view model first and are then confirmed with a dialog.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails

import mapper.AlertDetailsArgsMapper
import logging.AppLogger
import org.koin.core.parameter.ParametersHolder
import androidx.core.os.bundleOf
import app.maintenance.MaintenanceDetailsPageListener
import app.util3.simpleClassName
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.util.extension.showDialog
import io.moj.mobile.android.fleet.base.view.fragment.BaseVMFragment
import io.moj.mobile.android.fleet.base.view.fragment.delayEnterTransition
import io.moj.mobile.android.fleet.base.view.widget.pager.PageAdapter
import io.moj.mobile.android.fleet.feature.maintenance.R
import io.moj.mobile.android.fleet.feature.maintenance.databinding.FragmentMaintenanceVehicleDetailsHostBinding
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.overview.MaintenanceVehicleOverviewFragment
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.MaintenanceVehicleReceiptsFragment
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard.MaintenanceReceiptWizardResult
import app.listeners2.VisibilityAnimator
import androidx.fragment.app.setFragmentResultListener

class MaintenanceVehicleDetailsHostFragment :
    BaseVMFragment<MaintenanceVehicleDetailsHostVM, FragmentMaintenanceVehicleDetailsHostBinding>(
        R.layout.fragment_maintenance_vehicle_details_host
    ) {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    private val navArgs: MaintenanceVehicleDetailsHostFragmentArgs by navArgs()

    /**
     * The mapping runs inside the returned lambda, so navArgs is read only when the definition is
     * invoked, not when this method is called.
     */
    override fun getParametersDefinition(): () -> ParametersHolder = { AlertDetailsArgsMapper.toParameters(navArgs.params) }

    /**
     * Resumes the transition that delayEnterTransition postponed, once the pager has been laid
     * out. It then unregisters itself so it fires once per registration.
     */
    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            startPostponedEnterTransition()

            binding.viewPager.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    /**
     * Lazy because resources need an attached context. This platform short duration times the
     * filter icon's show and hide animation.
     */
    private val shortAnimTime by lazy { resources.getInteger(android.R.integer.config_shortAnimTime).toLong() }

    /**
     * Assigned in onViewCreated. Reading it before that throws, and the tab mediator below reads
     * page titles from it by position.
     */
    internal lateinit var adapter: PageAdapter

    override fun bindViewModel(viewModel: MaintenanceVehicleDetailsHostVM, binding: FragmentMaintenanceVehicleDetailsHostBinding) {
        super.bindViewModel(viewModel, binding)

        // Collected in the view lifecycle scope, so collection ends with the view rather than with
        // the fragment.
        viewModel.titleState.collectWhenStarted(viewLifecycleOwner.lifecycleScope) {
            requireView().findViewById<TextView>(R.id.toolbar_subtitle)!!.text = it
        }

        viewModel.pageContent.collectWhenStarted(viewLifecycleOwner.lifecycleScope) { content ->
            AppLogger.DEFAULT.logFine(
                this@MaintenanceVehicleDetailsHostFragment.simpleClassName,
                "displayFilterIcon triggered: $content",
                null
            )

            // Non-null content picks the active or plain filter drawable from anyFilterApplied.
            // Null content leaves the drawable as it is, and the animation below hides the icon.
            content?.let { filterState ->
                with(filterIconView) {
                    if (filterState.anyFilterApplied) {
                        setImageResource(R.drawable.ic_cut_filter_actived_24)
                    } else {
                        setImageResource(R.drawable.ic_cut_filter_24)
                    }
                }
            }

            with(filterIconView) {
                // Stops any running animation first, so quick successive emissions do not overlap.
                clearAnimation()
                VisibilityAnimator.animate(this, content != null, shortAnimTime)
            }
        }
    }

    /**
     * Looked up on every access rather than cached. requireView throws outside the span between
     * view creation and view destruction.
     */
    private val filterIconView: ImageView
        get() = requireView().findViewById<ImageView>(R.id.rightIcon)!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Covers the case where the pager never finished a layout, so the listener is not left
        // registered on the observer of the destroyed view.
        binding.viewPager.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be paired with the layout listener registered on the pager below, or the postponed
        // transition would never start.
        delayEnterTransition()

        // The same listener type serves the filter icon, and the second argument tells the two
        // apart: 0 here, 1 there.
        view.findViewById<Toolbar>(R.id.toolbar)!!
            .setNavigationOnClickListener(VehicleDetailsClickListener(this@MaintenanceVehicleDetailsHostFragment, 0))
        view.findViewById<TextView>(R.id.toolbar_title)!!.text = getString(R.string.maintenance_vehicle_details_title)

        filterIconView.setOnClickListener(VehicleDetailsClickListener(this@MaintenanceVehicleDetailsHostFragment, 1))

        // Page order sets tab positions: 0 is overview and 1 is receipts. Each factory lambda
        // reads navArgs.params when its page is built and passes it under the same bundle key.
        adapter =
            PageAdapter(
                fragmentManager = childFragmentManager,
                lifecycle = lifecycle,
                pages = listOf(
                    PageAdapter.FragmentPage("page_id_overview", getString(R.string.top_tab_overview), {
                        val params = navArgs.params
                        MaintenanceVehicleOverviewFragment().apply {
                            arguments = bundleOf(
                                "extra_maintenance_params" to params
                            )
                        }
                    }),
                    PageAdapter.FragmentPage("page_id_receipts", getString(R.string.top_tab_receipts), {
                        val params = navArgs.params
                        MaintenanceVehicleReceiptsFragment().apply {
                            arguments = bundleOf(
                                "extra_maintenance_params" to params
                            )
                        }
                    })
                )
            )

        with(binding.viewPager) {
            // Registered before the adapter is set, so the first layout with pages resumes the
            // transition.
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            adapter = this@MaintenanceVehicleDetailsHostFragment.adapter
            registerOnPageChangeCallback(MaintenanceDetailsPageListener(this@MaintenanceVehicleDetailsHostFragment))
        }

        binding.run {
            // Attached after the pager has its adapter, since TabLayoutMediator requires one at
            // attach time.
            TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.text = adapter.pages[position].title }.attach()
        }

        // The result is stored in the bundle under the same key that delivered it. The view model
        // is notified for every result, before any dialog appears.
        setFragmentResultListener(viewModel.receiptWizardRequestKey) { key, bundle ->
            viewModel.onReceiptWizardResult()

            // Created and Edited share one confirmation dialog and Deleted has its own. A missing
            // or other result shows nothing.
            when (bundle.getParcelable<MaintenanceReceiptWizardResult>(key)) {
                is MaintenanceReceiptWizardResult.Created,
                is MaintenanceReceiptWizardResult.Edited, -> {
                    showDialog(title = getString(R.string.move_receipt_parts_picture_positive), message = null)
                }
                is MaintenanceReceiptWizardResult.Deleted -> {
                    showDialog(title = getString(R.string.receipt_delete_receipt_success_title), message = null)
                }
                else -> {
                    /* Do nothing */
                }
            }

        }

        // Any result under this key counts as a successful edit, and its bundle is ignored.
        setFragmentResultListener(viewModel.editVehicleRequestKey) { _, _ ->
            viewModel.onVehicleEdited()
            showDialog(title = getString(R.string.maintenance_vehicle_details_edit_success_title), message = null)
        }
    }
}
