/*
 * Shows the vehicle picked during onboarding, taking its image, name and plate from the navigation
 * argument confirmationVO, and offers a next button. Pressing next exits at once when the vehicle
 * is already assigned; otherwise it asks DriverDetailsViewModel to assign it. That view model's
 * completed, isLoading and networkError LiveData then drive the exit, the progress bar and error
 * display. The binding exists only between onCreateView and onDestroyView.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.view.assignVehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.squareup.picasso.Picasso
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.showError
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.databinding.FragmentOnboardingVehicleDetailsBinding
import io.moj.mobile.android.fleet.feature.shared.driver.assign.ConfirmationVehicleVO
import driver.onboarding.DriverDetailsViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class OnboardingVehicleDetailsFragment : BaseFragment() {

    /**
     * Instance members
     */

    private val args: OnboardingVehicleDetailsFragmentArgs by navArgs()
    private val picasso: Picasso by inject()
    /**
     * The view model is created lazily with args.bootstrapOptions as its Koin parameter, so the
     * fragment's navigation arguments must be present when it is first touched.
     */
    private val viewModel: DriverDetailsViewModel by
        viewModel { parametersOf(args.bootstrapOptions) }
    /**
     * Nulled in onDestroyView, so each binding!! below relies on running while the view exists;
     * the observers are tied to viewLifecycleOwner for the same span.
     */
    private var binding: FragmentOnboardingVehicleDetailsBinding? = null

    companion object {
        /**
         * Kept in the companion yet handed the fragment, so it can reach the private args and
         * viewModel.
         */
        internal fun handleConfirmation(
            fragment: OnboardingVehicleDetailsFragment,
            confirmationVO: ConfirmationVehicleVO
        ) {
            // The else branch covers false: the view model assigns the vehicle, and the exit
            // happens later through the completed observer.
            when (fragment.args.isVehicleAssigned) {
                true -> fragment.findNavController().navigate(OnboardingVehicleDetailsFragmentDirections.actionExit())
                else -> fragment.viewModel.handleAssignResult(confirmationVO.vehicleId)
            }
        }
    }

    /**
     * Navigates up as a side effect and reports true in every case.
     */
    override fun isValid(): Boolean {
        findNavController().navigateUp()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingVehicleDetailsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbar.setNavigationOnClickListener { findNavController().navigate(OnboardingVehicleDetailsFragmentDirections.actionBack()) }

        val confirmationVO = args.confirmationVO

        binding!!.vehicleImageView.let { imageView ->
            picasso.cancelRequest(imageView)
            confirmationVO.vehicleImageURL
                ?.let { url ->
                    val builder = picasso.load(url)
                    builder.fit()
                    builder.centerCrop()
                    builder.placeholder(R.drawable.vehicle_image)
                    builder.error(R.drawable.vehicle_no_image_prev)
                    builder.into(imageView)
                    // The lambda returns Unit, which is non-null, so the run branch only runs when
                    // vehicleImageURL is null.
                    return@let
                }
                ?: run {
                    imageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.vehicle_no_image_prev
                        )
                    )
                }
        }

        // Vehicle name
        binding!!.subtitleText.text =
            confirmationVO.vehicleName ?: getString(R.string.vehicle_name_placeholder)
        // Vehicle license plate
        binding!!.titleText.text =
            confirmationVO.vehicleLicensePlate ?: getString(R.string.licence_plate_placeholder)

        binding!!.nextButton.setOnClickListener {
            handleConfirmation(
                this,
                confirmationVO
            )
        }

        // A false result leaves the screen as it is; only true exits.
        viewModel.completed.observe(viewLifecycleOwner) { isSuccessful ->
            if (isSuccessful) {
                findNavController().navigate(OnboardingVehicleDetailsFragmentDirections.actionExit())
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding!!.progressBar.isVisible = isLoading
        }

        viewModel.networkError.observe(viewLifecycleOwner) { showError(it) }
    }
}
