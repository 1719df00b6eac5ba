/*
 * Shows the vehicles a driver can pick during sign-up in a grid, and navigates to the vehicle
 * details screen for the picked one. Its view model is built with the bootstrap options from the
 * navigation arguments and publishes a loading flag and the vehicle list. The fragment observes
 * both to toggle the progress bar and to swap between the grid and an empty placeholder. The
 * toolbar and the placeholder's button share one click listener class, given different index
 * constants. The driver's name shown on the confirmation comes from the sign-up graph's shared
 * view model.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.view.assignVehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.decoration.GridSpacingItemDecoration
import ui.delegate.DelegateAdapter.Companion.setItems
import grid.SpanSizeConfig
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.sharedGraphViewModel
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.databinding.FragmentOnboardingAssignVehicleBinding
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signup.graph.SignUpGraphViewModel
import io.moj.mobile.android.fleet.feature.list.util.DefaultGridLayoutManager
import driver.onboarding.AssignVehicleToVehicleDetailsAction
import driver.onboarding.OnboardingAssignVehicleClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.selectvehicle.SelectVehicleVO
import app.selectvehicle.SelectableVehicle
import vehicle.list.VehicleItemDelegate
import vehicle.list.VehicleListAdapter
import io.moj.mobile.android.fleet.core.domain.ImageVO
import io.moj.mobile.android.fleet.feature.shared.driver.assign.ConfirmationVehicleVO

internal class OnboardingAssignVehicleFragment : BaseFragment(),
    VehicleItemDelegate.VehicleClickListener<SelectableVehicle> {

    private val navArgs by navArgs<OnboardingAssignVehicleFragmentArgs>()

    /**
     * Requested with the sign-up nav graph id rather than owned by this fragment. It supplies the
     * onboarding link data used for the driver's name.
     */
    internal val sharedViewModel by sharedGraphViewModel<SignUpGraphViewModel>(
        R.id.signUpNavGraph
    )

    /**
     * The lambda passes the navigation bootstrap options as the view model's parameter. It runs on
     * first access, when the arguments are available.
     */
    private val viewModel by viewModel<OnboardingAssignVehicleFragmentVM> {
        parametersOf(navArgs.bootstrapOptions)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the non-null assertions below hold only
     * between those calls.
     */
    private var binding: FragmentOnboardingAssignVehicleBinding? = null

    private lateinit var adapter: VehicleListAdapter<SelectableVehicle>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance, not once per view, so the same adapter is reattached
        // whenever the view is recreated. This fragment acts as its vehicle click listener.
        adapter = VehicleListAdapter(requireContext(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingAssignVehicleBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs after onCreateView, so binding is set. It wires the toolbar, grid and placeholder, then
     * starts observing the view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding!!) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setNavigationOnClickListener(OnboardingAssignVehicleClickListener(this@OnboardingAssignVehicleFragment, OnboardingAssignVehicleClickListener.DEFAULT_INDEX))

        // The two-line text item layout is listed as a full-span view type for the grid's span
        // lookup.
        val spanSizeConfig = SpanSizeConfig(adapter, fullSpanViewTypes = intArrayOf(
            R.layout.two_line_item_text_list_layout
        ))
        val layoutManager = DefaultGridLayoutManager(requireContext(), spanSizeLookup = spanSizeConfig)

        vehicleList.layoutManager = layoutManager

        // The spacing is the verticalSpacing dimension converted to pixels, and with includeEdge
        // it also applies along the outer edges.
        vehicleList.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount = 2,
                spacing = resources.getDimensionPixelSize(R.dimen.verticalSpacing),
                includeEdge = true
            )
        )

        vehicleList.adapter = adapter

        emptyPlaceholder.actionButton.setOnClickListener(OnboardingAssignVehicleClickListener(this@OnboardingAssignVehicleFragment, OnboardingAssignVehicleClickListener.SKIP_ASSIGNMENT_INDEX))

        // Observed with viewLifecycleOwner, so updates stop at onDestroyView before binding is
        // cleared, keeping the assertion here from meeting null.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding!!.progressBar.isVisible = isLoading
        }

        // An empty list hides the grid and shows the placeholder without touching the adapter, so
        // items from an earlier non-empty list stay in it while hidden.
        viewModel.vehicles.observe(viewLifecycleOwner) { vehicles ->
            when {
                vehicles.isEmpty() -> showEmptyState(true)

                else -> {
                    showEmptyState(false)
                    adapter.setItems(vehicles)
                }
            }
        }
    }

    /**
     * Grid and placeholder visibility are always opposite. Calling this requires a live view,
     * since binding is dereferenced.
     */
    fun showEmptyState(show: Boolean) {
        if (show) {
            binding!!.vehicleList.isVisible = false
            binding!!.emptyPlaceholder.root.isVisible = true
        } else {
            binding!!.vehicleList.isVisible = true
            binding!!.emptyPlaceholder.root.isVisible = false
        }
    }

    override fun onVehicleClicked(vehicle: SelectableVehicle) {
        // Assumes every item in the list is a SelectVehicleVO. Any other SelectableVehicle throws
        // ClassCastException here.
        val vehicleVO = vehicle as SelectVehicleVO

        val options = navArgs.bootstrapOptions
        // The driver name is the shared link data's first and last name joined by a space; for
        // example, "Ana" and "Lopez" give "Ana Lopez".
        val action =
            AssignVehicleToVehicleDetailsAction(
                options,
                vehicleVO.mapToConfirmationVehicleVO(
                    sharedViewModel.onboardingLinkData.run { "$firstName $lastName" }
                )
            )

        findNavController().navigate(action)
    }

    companion object {
        /**
         * This constant is separate from the listener's own DEFAULT_INDEX, which the toolbar uses.
         */
        internal const val DEFAULT_INDEX = 0
    }

}

/** The picked vehicle as the confirmation screen shows it, for the driver named [driverName]. */
internal fun SelectVehicleVO.mapToConfirmationVehicleVO(driverName: String?) = ConfirmationVehicleVO(
    driverName = driverName,
    vehicleName = vehicleDisplayName,
    vehicleId = fleetedVehicleId,
    vehicleImageURL = (vehicleImageUrl as? ImageVO.Url)?.url,
    vehicleLicensePlate = vehicleLicensePlate,
    driverDetailsBootstrapOptions = null
)
