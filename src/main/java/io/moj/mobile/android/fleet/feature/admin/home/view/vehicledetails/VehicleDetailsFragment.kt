/*
 * Shows one vehicle's details panel inside an admin home screen and turns user taps into
 * navigation commands. A VehicleDetailsVM built from the parent fragment's AdminHomeViewModel
 * exposes flows for the vehicle, status badge, status with address, driver, image, loading state
 * and one-off events. Each flow is collected on the view lifecycle scope and written into the
 * nullable binding. Back and navigation requests go out through the activity-shared
 * ClipNavigationViewModel, not directly through a NavController. The binding exists only between
 * onCreateView and onDestroyView, so every collector depends on that window.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.vehicledetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.garsaro.ClipNavigationViewModel
import com.squareup.picasso.Picasso
import app.navigation.directions.AdminHomeToShareLocationDateAction
import app.navigation.directions.ActionAdminHomeVehicleDetailsToVehicleDetails
import mapper.AlertDetailsArgsMapper
import kotlinx.coroutines.launch
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.util.view.throttleClick
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.databinding.FragmentVehicleDetailsBinding
import io.moj.mobile.android.fleet.feature.admin.home.view.AdminHomeViewModel
import io.moj.mobile.android.fleet.feature.admin.home.view.vehicledetails.VehicleDetailsVM.VehicleDetailsEvent
import io.moj.mobile.android.fleet.util.extensions.requireParentFragmentLazy
import io.moj.mobile.android.fleet.util.extensions.sharedInFragmentViewModel
import app.navigation.NavAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import popup.OverflowClickListener
import imagetransform.TransformationAdapter
import io.moj.mobile.android.fleet.feature.image.util.picasso.circleTransformation

class VehicleDetailsFragment : BaseFragment(), View.OnClickListener {

    /**
     * Non-null only while the view exists; the many binding!! calls below rely on collectors
     * running inside that window.
     */
    private var binding: FragmentVehicleDetailsBinding? = null

    /**
     * Resolved from the parent fragment, so this panel and the admin home screen see the same
     * AdminHomeViewModel instance.
     */
    private val adminHomeViewModel: AdminHomeViewModel by sharedInFragmentViewModel(requireParentFragmentLazy())

    /**
     * Koin's sharedViewModel scopes this to the activity, which lets a command sent here be
     * handled outside this fragment.
     */
    private val eventViewModel: ClipNavigationViewModel by sharedViewModel()

    /**
     * The lazy delegate first reads adminHomeViewModel when the VM is created, so the parent
     * fragment must already exist by then.
     */
    private val vehicleDetailsVM: VehicleDetailsVM by viewModel { parametersOf(adminHomeViewModel) }

    private val picasso: Picasso by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting a click listener makes the root clickable, so taps on its empty areas are
        // consumed by this panel.
        val view = inflater.inflate(R.layout.fragment_vehicle_details, container, false)
            .also { it.setOnClickListener(this) }
        binding = FragmentVehicleDetailsBinding.bind(view).also {
            it.viewModel = vehicleDetailsVM
            // Needed so data-binding expressions that read vehicleDetailsVM stay in step with the
            // view's lifecycle.
            it.lifecycleOwner = viewLifecycleOwner
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Placeholder title until vehicleDetails emits a vehicle name.
        binding!!.summaryText.text = context?.getString(R.string.vehicle_details)

        with(binding!!) {
            // Also a placeholder; the driverInfo collector replaces it with the driver's name.
            headerTitle.text = context?.getString(R.string.vehicle_details)

            alertIcon.setOnClickListener {
                eventViewModel.sendCommand(NavAction.Back())
            }

            footerText.setOnClickListener {
                eventViewModel.sendCommand(NavAction.Back())
            }

            // Clicks are throttled on the fragment's lifecycleScope, and the handler starts its
            // own coroutine in the same scope.
            primaryButton.throttleClick(this@VehicleDetailsFragment.lifecycleScope) {
                lifecycleScope.launch { vehicleDetailsDetailsClick(vehicleDetailsVM) }
            }

            // A null emission is skipped, so the previous name and footer visibility stay on
            // screen.
            vehicleDetailsVM.vehicleDetails.collectWhenStarted(viewLifecycleOwner.lifecycleScope) { data ->
                data ?: return@collectWhenStarted

                with(binding!!) {
                    summaryText.text = data.vehicleName
                    summaryText.setOnClickListener(OverflowClickListener(
                        offset = requireContext().resources
                            .getDimensionPixelSize(R.dimen.overflow_dropdown_area_max_width)
                    ))

                    // The share-location footer is shown only for vehicles whose data allows
                    // sharing.
                    footerLayout.isVisible = data.canShareLocation
                }
            }

            vehicleDetailsVM.vehicleStatusInfo.collectWhenStarted(viewLifecycleOwner.lifecycleScope) { status ->
                badgeText.isVisible = status != null
                badgeText.text = when (status) {
                    is Label.EmptyLabel -> {
                        getString(status.resourceId)
                    }
                    is Label.IconLabel -> {
                        // An absent icon, or one that resolves to null, yields an empty string, so
                        // the format argument is never null.
                        val detailsText = status.icon?.resolve(requireContext()).orEmpty()
                        getString(status.resourceId, detailsText)
                    }
                    is Label.TextLabel -> {
                        // For example, a TextLabel holding "12" is placed into its resource's
                        // format string through the single argument.
                        getString(status.resourceId, status.value)
                    }
                    null -> {
                        ""
                    }
                }
            }

            // Null hides the details block; otherwise it is shown and filled with the status label
            // and address from the destructured pair.
            vehicleDetailsVM.statusWithAddress.collectWhenStarted(viewLifecycleOwner.lifecycleScope) { data ->
                data?.let {
                    binding!!.detailsInfo.isVisible = true
                    val (vehicleStatus, address) = data
                    binding!!.detailsInfo.titleText = vehicleStatus.getLabel(requireContext())
                    binding!!.detailsText.text = address
                    binding!!.detailsText.setOnClickListener(
                        OverflowClickListener(
                            offset = requireContext().resources
                                .getDimensionPixelSize(R.dimen.overflow_dropdown_area_max_width)
                        )
                    )
                } ?: run {
                    binding!!.detailsInfo.isVisible = false
                }
            }

            vehicleDetailsVM.driverInfo.collectWhenStarted(viewLifecycleOwner.lifecycleScope) { data ->
                if (data == null) {
                    // Without a driver, both the header and the avatar are hidden. The headerTitle
                    // text is left as it was.
                    headerInfo.isVisible = false
                    binding!!.profileItem.profileImage.isVisible = false
                } else {
                    headerInfo.isVisible = true
                    binding!!.headerTitle.text = data.name
                    binding!!.headerTitle.setOnClickListener(
                        OverflowClickListener(
                            offset = requireContext().resources
                                .getDimensionPixelSize(R.dimen.overflow_dropdown_area_max_width)
                        )
                    )
                    binding!!.profileItem.profileImage.isVisible = true

                    // A blank string counts the same as a null URL and falls through to the
                    // placeholder branch.
                    data.imageUrl?.takeIf {
                        !it.isBlank()
                    }?.let { imgUrl ->
                        picasso.load(imgUrl)
                            .transform(TransformationAdapter(circleTransformation))
                            .fit()
                            .centerCrop()
                            .placeholder(R.drawable.ic_stub_user_initials_resize)
                            .into(binding!!.profileItem.profileImage)
                    } ?: run {
                        // Cancelling first stops an earlier Picasso load for this ImageView from
                        // finishing later and replacing the placeholder.
                        picasso.cancelRequest(binding!!.profileItem.profileImage)
                        binding!!.profileItem.profileImage.setImageResource(R.drawable.ic_stub_user_initials_resize)
                    }
                }
            }

            // Null image URLs are ignored, so the last loaded image or placeholder stays visible.
            vehicleDetailsVM.imageUrl.collectWhenStarted(viewLifecycleOwner.lifecycleScope) { imageUrl ->
                imageUrl ?: return@collectWhenStarted

                // The mapper returns a request builder, which receives the map placeholder and is
                // loaded into vehicleIcon.
                AlertDetailsArgsMapper.load(picasso, imageUrl, false)
                    .placeholder(R.drawable.ic_stub_map_image_resize)
                    .into(binding!!.vehicleIcon)
            }

            // The footer's enabled state is set directly from the emitted isLoading value.
            vehicleDetailsVM.isLoading.collectWhenStarted(viewLifecycleOwner.lifecycleScope) { event ->
                footerText.isEnabled = event
            }

            vehicleDetailsVM.events.collectWhenStarted(viewLifecycleOwner.lifecycleScope) { event ->
                when (event) {
                    // Empty stands for "no pending event" and causes no navigation.
                    VehicleDetailsEvent.Empty -> {
                        // Do nothing.
                    }
                    is VehicleDetailsEvent.NavigateToTheVehicleDetails -> {
                        // The event's fields are passed in order into the generated navigation
                        // action, and a literal 0 fills the last argument.
                        eventViewModel.sendCommand(
                            NavAction.To(
                                ActionAdminHomeVehicleDetailsToVehicleDetails(
                                    event.title,
                                    event.subtitle,
                                    event.currentFleetId,
                                    event.fleetedVehicleId,
                                    event.currentVehicleId,
                                    0
                                )
                            )
                        )
                    }
                    is VehicleDetailsEvent.ShareLocation -> {
                        // The share-location action receives the fleet and fleeted vehicle ids
                        // plus a literal 0.
                        eventViewModel.sendCommand(
                            NavAction.To(
                                AdminHomeToShareLocationDateAction(
                                    event.fleetId,
                                    event.fleetedVehicleId,
                                    0
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The binding is cleared before super so the fragment does not keep the destroyed view
        // hierarchy. Collectors on the view lifecycle scope have stopped by this point.
        binding = null
        super.onDestroyView()
    }

    /**
     * Left empty on purpose: the root view is registered as this listener only to make it
     * clickable.
     */
    override fun onClick(view: View) {
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
