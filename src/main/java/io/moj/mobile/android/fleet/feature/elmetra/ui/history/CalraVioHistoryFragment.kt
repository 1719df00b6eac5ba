/*
 * Shows the tire-wear history for one tire location of the vehicle given in the navigation
 * arguments. It connects a list adapter, clicks, navigation commands and referral events to a
 * screen view model. That view model is built with a shared view model taken from the previous
 * back-stack entry and keyed by fleet and vehicle ids, so the earlier screen and this one see the
 * same history state. Results sent back from a scan screen or a delete screen reload the current
 * tire's data. The binding and adapter are created in onCreateView and must exist before
 * onViewCreated wires them up.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.util.extension.openUrl
import io.moj.mobile.android.fleet.base.util.extension.viewModelInPreviousBackStackEntry
import io.moj.mobile.android.fleet.base.view.compose.composeDialog
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.feature.elmetra.R
import io.moj.mobile.android.fleet.feature.elmetra.databinding.FragmentElmeTraHistoryBinding
import io.moj.mobile.android.fleet.feature.elmetra.ui.history.CalraVioHistoryViewModel.ReferralEvent
import io.moj.mobile.android.fleet.feature.elmetra.ui.history.referral.GoodyearReferralDialog
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation
import app.navigation.NavAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.elmetra.ui.SpacingItemDecoration
import app.elmetra.ui.TireWearAdapter
import app.navigation.results.observeResult

class CalraVioHistoryFragment : BaseFragment() {

    internal val args by navArgs<CalraVioHistoryFragmentArgs>()

    /**
     * Resolved lazily from the previous back-stack entry's scope rather than this fragment's, and
     * parameterised by fleet and vehicle id from the arguments.
     */
    private val historySharedViewModel by viewModelInPreviousBackStackEntry<CalraVioHistorySharedViewModel> {
        parametersOf(
            args.calraVioVehicle.fleetId,
            args.calraVioVehicle.vehicleId
        )
    }
    /**
     * Reading this delegate first resolves historySharedViewModel, so both depend on args being
     * available; the shared instance is handed in as the first parameter.
     */
    internal val viewModel by viewModel<CalraVioHistoryViewModel> {
        parametersOf(
            historySharedViewModel,
            args.tireLocation,
            args.calraVioVehicle
        )
    }

    private lateinit var adapter: TireWearAdapter
    private lateinit var binding: FragmentElmeTraHistoryBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentElmeTraHistoryBinding.inflate(inflater, container, false).apply {
            title = args.calraVioVehicle.vehicleName
            tireLocation = args.tireLocation
            viewModel = this@CalraVioHistoryFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        // Tapping a history item passes the fleet, vehicle, tapped item and tire location to the
        // view model; the actual navigation then arrives through navigationEvents.
        adapter = TireWearAdapter(requireContext()) { calraVio ->
            viewModel.navigateToDetails(
                args.calraVioVehicle.fleetId,
                args.calraVioVehicle.vehicleId,
                calraVio,
                args.tireLocation,
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any command other than To or Back throws, crashing the screen instead of being ignored.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { command ->
            when (command) {
                is NavAction.To -> findNavController().navigate(command.direction)

                is NavAction.Back -> requireActivity().onBackPressed()

                else -> throw IllegalStateException("Unknown command")
            }
        }
        viewModel.eventFlow.collectWhenStarted(viewLifecycleOwner.lifecycleScope) { event ->
            when (event) {
                is ReferralEvent.GoodyearWebsite -> openUrl(
                    activity = requireActivity(),
                    url = event.link
                )

                // The dialog's positive button asks the view model to navigate to Goodyear, while
                // the dismiss callback supplied by composeDialog is passed straight through.
                ReferralEvent.Dismissed ->
                    composeDialog {
                        GoodyearReferralDialog(
                            onPositiveClick = {
                                viewModel.navigateToGoodyear()
                            },
                            onDismissClick = it,
                        )
                    }
            }
        }

        with(binding) {
            // The this@ qualifier is required because inside with(binding) a bare viewModel would
            // resolve to the binding's own variable set in onCreateView.
            toolbar.setNavigationOnClickListener { this@CalraVioHistoryFragment.viewModel.back() }
            emptyText.setOnClickListener { this@CalraVioHistoryFragment.viewModel.onAddCalraVioClicked() }
            historyList.adapter = adapter
            historyList.layoutManager = LinearLayoutManager(requireContext())
            historyList.addItemDecoration(
                SpacingItemDecoration(
                    verticalSpacing = historyList.resources.getDimension(R.dimen.padding_large).toInt(),
                    horizontalSpacing = historyList.resources.getDimension(R.dimen.margin_medium).toInt()
                )
            )
        }

        // A null position means nothing was scanned, so only a non-null result reloads the data.
        observeResult<TireLocation?>("SCANNED_TIRE_POSITION") { position ->
            if (position != null) {
                viewModel.refreshCurrentTireData()
            }
        }
        observeResult<Boolean?>("ITEM_DELETED_RESULT") { isItemDeleted ->
            if (true == isItemDeleted) {
                viewModel.refreshCurrentTireData()
            }
        }

        binding.retryButton.setOnClickListener { viewModel.retry() }
    }
}
