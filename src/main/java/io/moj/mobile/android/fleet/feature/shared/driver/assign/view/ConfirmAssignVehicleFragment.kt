/*
 * A dialog that asks the user to confirm assigning a vehicle. It reads a ConfirmationVehicleVO and
 * DriverDetailsBootstrapOptions from the arguments that newInstance stores. It chooses its titles
 * by whether the sender is an admin or a driver, loads the vehicle image with Picasso, and shows
 * the vehicle's name and plate. The confirm button calls assignVehicle, which runs the repository
 * call in the view model's scope and writes assignResult or networkError. onActivityCreated
 * observes both to stop the spinner and show a success dialog or the error.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.assign.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.squareup.picasso.Picasso
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.showNetworkError
import io.moj.mobile.android.fleet.base.view.fragment.dialog.base.BaseDialogFragment
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.databinding.FragmentConfirmAssignVehicleBinding
import io.moj.mobile.android.fleet.feature.shared.driver.assign.ConfirmationVehicleVO
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import io.moj.mobile.android.fleet.util.extensions.showSuccessDialog
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.state.ErrorResult
import androidx.core.os.bundleOf
import invite.InviteDriverListener

class ConfirmAssignVehicleFragment : BaseDialogFragment() {
    /**
     * Receives true after a successful assignment and false in onDestroy, so one listener can get
     * both calls in turn.
     */
    var resultCallback: InviteDriverListener? = null

    /**
     * The view model's parameter comes from the lazy confirmationVehicleVO, so creating the view
     * model also reads the arguments.
     */
    private val viewModel: ConfirmAssignVehicleVM by viewModel {
        parametersOf(confirmationVehicleVO.driverDetailsBootstrapOptions)
    }

    private var binding: FragmentConfirmAssignVehicleBinding? = null
    /**
     * Needs a "confirmation_info" parcelable, as newInstance stores; the !! throws if the fragment
     * was built without it.
     */
    private val confirmationVehicleVO by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        requireArguments().getParcelable<ConfirmationVehicleVO>(
            "confirmation_info"
        )!!
    }
    private val picasso: Picasso by inject()

    override fun getTheme() = R.style.Theme_AppTheme_FragmentAssignVehicle
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each result ends the loading state. The success dialog and callback fire only when
        // result is true and the arguments still hold confirmation_info. A false result shows
        // nothing here, because error display goes through networkError.
        viewModel.assignResult.observe(viewLifecycleOwner) { result ->
            binding!!.confirmButton.setLoading(false)
            requireArguments().getParcelable<ConfirmationVehicleVO>("confirmation_info")
                ?.let {
                    if (result) {
                        showSuccessDialog(
                            getString(R.string.successfully_assigned_a_vehicle),
                            null
                        )
                        resultCallback?.onChildDismissed(true)
                    }
                } ?: return@observe
        }

        // Only NetworkException causes reach this LiveData, as assignVehicle filters them.
        viewModel.networkError.observe(
            viewLifecycleOwner,
            { exception ->
                binding!!.confirmButton.setLoading(false)
                showNetworkError(exception)
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConfirmAssignVehicleBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Reports false on every destruction, including after a success has already reported true,
     * then drops the reference.
     */
    override fun onDestroy() {
        resultCallback?.onChildDismissed(false)
        resultCallback = null
        super.onDestroy()
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop receiving updates once the view is
     * destroyed and do not reach the nulled binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vehicleData = confirmationVehicleVO
        val localBinding = binding!!
        // bootstrap_options must be present. The admin and driver subtypes each set their own
        // title and header, and any other subtype keeps the layout's texts.
        val bootstrapOptions =
            requireArguments().getParcelable<DriverDetailsBootstrapOptions>("bootstrap_options")!!
        val isSenderAdmin =
            bootstrapOptions is DriverDetailsBootstrapOptions.AdminBootstrapOptions
        if (isSenderAdmin) {
            localBinding.let {
                it.titleText.text = getString(R.string.you_must_assign_vehicle_to_driver)
                it.headerText.text =
                    getString(R.string.are_you_sure_you_want_to_assign_this_vehicle_to_driver_1, vehicleData.driverName)
            }
        } else if (bootstrapOptions is DriverDetailsBootstrapOptions.DriverBootstrapOptions) {
            localBinding.let {
                it.titleText.text = getString(R.string.you_must_assign_vehicle_to_yourself)
                it.headerText.text = getString(R.string.are_you_sure_you_want_to_assign_this_vehicle)
            }
        }

        localBinding.toolbar.setNavigationOnClickListener {
            dismiss()
        }
        // cancelRequest first stops any earlier load into this ImageView. With a URL, Picasso
        // shows a placeholder while loading and the select-vehicle icon on error; with a null URL
        // that icon is set directly.
        with(localBinding.vehicleImage) {
            picasso.cancelRequest(this)
            vehicleData.vehicleImageURL?.let {
                picasso.load(it).noFade().fit()
                    .placeholder(R.drawable.ic_car_place_holder)
                    .error(R.drawable.ic_select_vehicle)
                    .into(this)
            } ?: run {
                setImageDrawable(requireContext().getDrawable(R.drawable.ic_select_vehicle))
            }
        }

        // A null vehicle name falls back to the generic vehicle string, and in the next block a
        // null plate falls back to the double-dash placeholder.
        java.lang.StringBuilder().apply {
            append(vehicleData.vehicleName ?: getString(R.string.vehicle))
        }.toString()
            .run {
                localBinding.bodyText.text = this
            }

        java.lang.StringBuilder().apply {
            append(vehicleData.vehicleLicensePlate ?: getString(R.string.placeholder_double_dash_text))
        }.toString()
            .run {
                localBinding.footerText.text = this
            }

        // Passes this fragment so the companion function can reach its view model.
        localBinding.confirmButton.setOnClickListener {
            assignVehicle(localBinding, this, vehicleData)
        }
    }

    companion object {
        fun newInstance(
            info: ConfirmationVehicleVO,
            bootstrapOptions: DriverDetailsBootstrapOptions,
        ) = ConfirmAssignVehicleFragment().apply {
            arguments = bundleOf("confirmation_info" to info, "bootstrap_options" to bootstrapOptions)
        }

        /**
         * This function lives in the companion, so it reaches the view model's launchScoped,
         * calraVioRepository and LiveData through the passed fragment. It sets the button to
         * loading, runs the assignment on mainContext, and maps ErrorResult.Dismissed to true and
         * ErrorResult.Error to false.
         */
        private fun assignVehicle(
            binding: FragmentConfirmAssignVehicleBinding,
            fragmentDialog: ConfirmAssignVehicleFragment,
            confirmationInfoVO: ConfirmationVehicleVO
        ) {
            binding.confirmButton.setLoading(true)
            fragmentDialog.viewModel.run {
                launchScoped {
                    when (val result = withContext(mainContext) {
                        calraVioRepository.assignVehicle(confirmationInfoVO.vehicleId)
                    }) {
                        is ErrorResult.Dismissed -> assignResult.value = true
                        is ErrorResult.Error -> {
                            // false is always posted; networkError is also set only when the cause
                            // is a NetworkException, so other failures just end the spinner.
                            assignResult.value = false
                            (result.cause as? NetworkException)?.let {
                                networkError.value = it
                            }
                        }
                    }
                }
            }
        }
    }
}
