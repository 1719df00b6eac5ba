/*
 * Shows an onboarding screen that either confirms the driver's current vehicle or offers a dialog
 * for going on without one. The view model's driverProfile LiveData drives the screen. Each
 * emission recomputes hasVehicle, builds confirmationVehicle when a vehicle is present, swaps the
 * title and description text, and rebuilds bootstrapOptions. The continue button and subtitle text
 * read these fields when clicked, so they act on the last profile that arrived.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.view.assignVehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.moj.mobile.android.fleet.NavigationActivityDirections
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.base.util.extension.sharedGraphViewModel
import io.moj.mobile.android.fleet.databinding.FragmentOnboardingStartSelectVehicleBinding
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signup.graph.SignUpGraphViewModel
import io.moj.mobile.android.fleet.feature.shared.driver.assign.ConfirmationVehicleVO
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingStartSelectVehicleFragment : BaseFragment() {

    private val graphViewModel: SignUpGraphViewModel by sharedGraphViewModel(R.id.signUpNavGraph)
    private val viewModel: OnboardingStartSelectVehicleFragmentVM by viewModel()
    private var binding: FragmentOnboardingStartSelectVehicleBinding? = null
    private var hasVehicle = false
    /**
     * This is set only on profile emissions where hasVehicle is true. The continue button shows
     * the skip dialog while it is null.
     */
    private var confirmationVehicle: ConfirmationVehicleVO? = null
    /**
     * This stays null until the first profile emission, and the subtitle click does nothing while
     * it is null.
     */
    private var bootstrapOptions: DriverDetailsBootstrapOptions.DriverBootstrapOptions? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingStartSelectVehicleBinding.inflate(inflater, container, false)
        // It is non-null because it was assigned on the line above, and onViewCreated and the
        // observers rely on it until onDestroyView.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers are tied to viewLifecycleOwner, so they stop with the view lifecycle and never
        // see this null binding.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            continueButton.setOnClickListener {
                // With a vehicle, this navigates to the global confirmation destination carrying
                // it. Otherwise both dialog buttons have null listeners, so either one only
                // dismisses the dialog.
                confirmationVehicle?.also { vehicle ->
                    findNavController().navigate(
                        NavigationActivityDirections.actionGlobalNavAssignVehicleConfirmation(vehicle),
                    )
                } ?: run {
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle(getString(R.string.driver_onboarding_start_skip_vehicle_dialog_confirm_title))
                        .setMessage(getString(R.string.driver_onboarding_start_skip_vehicle_dialog_confirm_description))
                        .setPositiveButton(getString(R.string.driver_onboarding_start_skip_vehicle_dialog_confirm_positive_button), null)
                        .setNegativeButton(getString(R.string.driver_onboarding_start_skip_vehicle_dialog_confirm_negative_button), null)
                        .show()
                }
            }
            subtitleText.setOnClickListener {
                // return@setOnClickListener leaves the listener without navigating when
                // bootstrapOptions is still null. swopAssign is always false from this screen.
                findNavController().navigate(NavigationActivityDirections.actionGlobalNavScan(swopAssign = false, bootstrapOptions ?: return@setOnClickListener))
            }

            viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
                binding!!.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
            viewModel.driverProfile.observe(viewLifecycleOwner) { profile ->
                hasVehicle = profile.currentFleetVehicle?.let {
                    // A null or empty id gives false, and only a non-empty id that differs from
                    // the compared constant gives true.
                    it.isNotEmpty() && it != "00000000-0000-0000-0000-000000000000"
                } ?: false
                if (hasVehicle) {
                    with(profile) {
                        // currentFleetVehicle!! holds because hasVehicle is true only when that id
                        // is non-null. fleetId and id fall back to empty strings in the bootstrap
                        // options, while fleetId itself is passed unchanged.
                        confirmationVehicle = ConfirmationVehicleVO(
                            driverName = getNameOrHash(),
                            vehicleName = currentlyAssignedFleetVehicle?.vehicle?.name,
                            vehicleId = currentFleetVehicle!!,
                            vehicleImageURL = null,
                            vehicleLicensePlate = currentlyAssignedFleetVehicle?.vehicle?.licensePlate,
                            driverDetailsBootstrapOptions = DriverDetailsBootstrapOptions.DriverBootstrapOptions(fleetId.orEmpty(), id.orEmpty()),
                            fleetId = fleetId
                        )
                    }
                }
                binding!!.apply {
                    if (hasVehicle) {
                        descriptionText.text =
                            getString(R.string.driver_onboarding_start_vehicle_description)
                        titleText.text = getString(R.string.driver_onboarding_start_vehicle_title)
                    } else {
                        descriptionText.text =
                            getString(R.string.driver_onboarding_start_no_vehicle_description)
                        titleText.text =
                            getString(R.string.driver_onboarding_start_no_vehicle_title)
                    }
                }
                // This is rebuilt on every emission, with or without a vehicle, from the same
                // fleetId and id used by the confirmation's options.
                bootstrapOptions = DriverDetailsBootstrapOptions.DriverBootstrapOptions(
                    fleetId = profile.fleetId.orEmpty(),
                    fleetedDriverId = profile.id.orEmpty(),
                )
            }
        }
    }
}
