/*
 * Hosts the tire selector screen for one vehicle taken from the navigation arguments. It swaps in
 * a four- or six-tire child selector according to the view model's tire count, and sets the title
 * and action button from the shared history view model's title status. Both view models are built
 * from the vehicle's ids in the navigation arguments. Any error outcome from the view model's
 * status opens a dialog that cannot be cancelled.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.selector.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.util.extension.showAlertDialog
import io.moj.mobile.android.fleet.base.util.extension.viewModelInCurrentBackStackEntry
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.feature.elmetra.R
import io.moj.mobile.android.fleet.feature.elmetra.databinding.TireSelectorContainerFragmentBinding
import io.moj.mobile.android.fleet.feature.elmetra.ui.history.CalraVioHistorySharedViewModel
import io.moj.mobile.android.fleet.feature.elmetra.ui.selector.tire.tire4.CalraVioTireSelector4Fragment
import io.moj.mobile.android.fleet.feature.elmetra.ui.selector.tire.tire6.CalraVioTireSelector6Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.outcome.Outcome

class TireSelectorContainerFragment : BaseFragment() {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Built lazily on first access, so it may read navArgs even though that property is declared
     * below it; it receives the tire count, fleet id and vehicle id in that order.
     */
    private val viewModel by viewModel<TireSelectorContainerViewModel> {
        parametersOf(
            navArgs.calraVioVehicle.tireCount,
            navArgs.calraVioVehicle.fleetId,
            navArgs.calraVioVehicle.vehicleId
        )
    }
    private val navArgs by navArgs<TireSelectorContainerFragmentArgs>()

    // Scoped to the current back stack entry so the history screen shares the same instance
    private val historyViewModel: CalraVioHistorySharedViewModel by viewModelInCurrentBackStackEntry<CalraVioHistorySharedViewModel> {
        parametersOf(
            navArgs.calraVioVehicle.fleetId,
            navArgs.calraVioVehicle.vehicleId
        )
    }
    /**
     * Assigned in onCreateView; reading it before that throws, so onViewCreated depends on that
     * call having run first.
     */
    private lateinit var binding: TireSelectorContainerFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = TireSelectorContainerFragmentBinding.inflate(inflater, container, false).apply {
            // Lets the layout's binding expressions observe LiveData only for as long as the view
            // lifecycle lasts.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@TireSelectorContainerFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vehicle = navArgs.calraVioVehicle
        binding.emptyText.text = vehicle.vehicleName
        binding.subtitleText.text = getString(R.string.fleet_fragment_vehicles_label)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // A null tire count is ignored, so whatever child fragment is already shown stays in
        // place.
        viewModel.tireCount.observe(viewLifecycleOwner) { selector ->
            if (selector != null) {
                val fragment = when (selector) {
                    TireCountState.Tire6 -> CalraVioTireSelector6Fragment.create(vehicle)
                    TireCountState.Tire4 -> CalraVioTireSelector4Fragment.create(vehicle)
                }
                // A new child is created on every emission, but it is only committed when its
                // class differs from the current child's. Repeated emissions of the same count,
                // such as the replay when the view is recreated, therefore keep the existing
                // selector and its state.
                if (childFragmentManager.findFragmentById(R.id.tire_selector_child_fragment)
                        ?.javaClass != fragment.javaClass
                ) {
                    childFragmentManager.commit {
                        replace(R.id.tire_selector_child_fragment, fragment)
                    }
                }
                // The footer label always follows the selector most recently emitted, even when
                // the child fragment was not replaced.
                binding.actionButton.setText(selector.footerText)
            }
        }
        // Collection runs only while the view is started and restarts on return, so the latest
        // title status is reapplied.
        historyViewModel.titleStatus.collectWhenStarted(viewLifecycleOwner.lifecycleScope) {
            // The button is shown only for NoScans. INVISIBLE rather than GONE keeps its layout
            // space, so the surrounding views do not shift.
            binding.actionButton.visibility =
                if (it != TireSelectorTitleStatus.NoScans) View.INVISIBLE else View.VISIBLE
            binding.titleText.setText(it.title)
        }
        // Only Error outcomes react here. A null message falls back to the error title string, and
        // the OK action adds no further behaviour.
        viewModel.status.observe(viewLifecycleOwner) { outcome ->
            if (outcome is Outcome.Error) {
                showAlertDialog(
                    cancelable = false,
                    title = getString(R.string.tire_scan_tire_selector_error_title),
                    message = outcome.message
                        ?: getString(R.string.tire_scan_tire_selector_error_title),
                    positiveText = getString(R.string.ok),
                    positiveAction = { _, _ -> },
                    onCancel = null,
                )
            }
        }
    }
}
