/*
 * Shows a driver's overview screen and keeps it in step with a view model that subclasses supply,
 * along with the NavController. onCreateView inflates the binding; onViewCreated then wires the
 * click handlers, picks the address label from the bootstrap options and collects containerState,
 * where Success fills every view through display and Error swaps in the error layout. Profile and
 * vehicle images load through Picasso into two targets that are cancelled before each new display
 * and when the view is destroyed. The loading bar appears before any action that waits for an
 * answer, and it is hidden by setContentVisible or by the resultEvent and errorEvent observers.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.details.view.details

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.squareup.picasso.Picasso
import driverdetails.ui.DriverDetailsOverviewVM
import driverdetails.ui.DriverOverviewClickListener
import driverdetails.ui.DriverPhotoTarget
import driverdetails.ui.DriverThumbnailTarget
import image.transform.CircleTransformation
import mapper.AlertDetailsArgsMapper
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.analytics.data.event.IUserRoleEventFactory.UserRoleEvent
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.util.extension.resolveThemeColor
import io.moj.mobile.android.fleet.base.util.extension.showNetworkError
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.data.entitiy.driver.InvitationStatus
import io.moj.mobile.android.fleet.databinding.FragmentDriverDetailsOverviewBinding
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import io.moj.mobile.android.fleet.library.appApi.analytics.UserRoleEventHelper
import invite.InviteDriverListener
import overview.DriverOverviewVO
import org.koin.android.ext.android.inject
import app.outcome.Outcome
import transformation.BorderTransformation

/**
 * Also acts as the InviteDriverListener, so invite outcomes come back through onInviteResult.
 */
abstract class DriverDetailsOverviewFragment(
) : BaseFragment(), InviteDriverListener {

    /** Access to the NavController. */
    abstract val navController: NavController

    /** Access to the VM that provides the contents. */
    abstract val viewModel: DriverDetailsOverviewVM

    /**
     * Koin injects this lazily on first access, and only the three log functions at the bottom use
     * it.
     */
    private val userRoleEventHelper by inject<UserRoleEventHelper>()

    /**
     * Built from the binding in onViewCreated and kept as a field, so display and onDestroyView
     * can cancel its Picasso request by identity.
     */
    private lateinit var driverImageViewTarget: DriverPhotoTarget
    private lateinit var vehicleImageViewTarget: DriverThumbnailTarget
    /**
     * Internal so handleDialogClick in the companion can show the loading bar; it is reassigned on
     * every onCreateView.
     */
    internal lateinit var binding: FragmentDriverDetailsOverviewBinding
    private val picasso by inject<Picasso>()
    /**
     * Holds the name from the last Success passed to display; it stays empty until then.
     */
    internal var driverName = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentDriverDetailsOverviewBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Cancelling stops Picasso from delivering a late image into targets that hold the binding
        // of a destroyed view.
        picasso.cancelRequest(driverImageViewTarget)
        picasso.cancelRequest(vehicleImageViewTarget)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bar stays up through Idle and Loading until a Success or Error reaches
        // setContentVisible.
        binding.loadingBar.visibility = View.VISIBLE

        binding.iconView.setOnClickListener {
            // The suspend log call goes to launchScoped as a block, and the edit action follows in
            // the same click handler.
            viewModel.launchScoped {
                logProfilePhotoUpdateTapped()
            }
            onEditProfile()
        }
        binding.secondaryButton.setOnClickListener {
            viewModel.launchScoped {
                logEditLicenseTapped()
            }
            onEditDriver()
        }
        // Only one of actionButton and secondaryButton is visible at a time, depending on the
        // license check in display. Both open the driver editor, but each logs its own event.
        binding.actionButton.setOnClickListener {
            viewModel.launchScoped {
                logAddLicenseTapped()
            }
            onEditDriver()
        }

        // The when is exhaustive over the two bootstrap option types: driver viewers get the
        // service address label and admins get the plain address label.
        when (viewModel.bootstrapOptions) {
            is DriverDetailsBootstrapOptions.DriverBootstrapOptions -> {
                binding.addressView.text = requireContext().getString(R.string.service_address)
            }

            is DriverDetailsBootstrapOptions.AdminBootstrapOptions -> {
                binding.addressView.text = requireContext().getString(R.string.address)
            }
        }

        // The targets are created before containerState is collected, because display cancels and
        // loads into them.
        driverImageViewTarget = DriverPhotoTarget(binding)
        vehicleImageViewTarget = DriverThumbnailTarget(binding)

        // Collection is scoped to the view's lifecycle, so it ends with the view.
        viewModel.containerState.collectWhenStarted(viewLifecycleOwner.lifecycleScope) { outcome ->
            when (outcome) {
                Outcome.Idle -> {
                    /* no-op */
                }

                Outcome.Loading -> {
                    /* no-op */
                }

                is Outcome.Error -> displayError()

                is Outcome.Success -> display(outcome.result)
            }
        }

        // An unassign result hides the bar and shows a dialog whose details come from the message
        // status mapped from that result.
        viewModel.resultEvent.observe(viewLifecycleOwner) { result ->
            binding.loadingBar.visibility = View.GONE
            SingleActionDialog.Builder(requireContext()).apply {
                UnassignResultHelper.setDialogDetailsForStatus(UnassignResultHelper.mapUnassignResultToMessageStatus(result), this, requireContext())
            }.build().show()
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) { error ->
            binding.loadingBar.visibility = View.GONE
            showNetworkError(error)
        }
    }

    /**
     * Shared by the profile icon, the editable email and the invite info icon; each of them
     * reports iconView as the clicked view.
     */
    private fun onEditProfile() {
        binding.loadingBar.visibility = View.VISIBLE
        DriverDetailsOverviewClickListener(this, DriverDetailsOverviewClickListener.CLICK_DRIVER_PROFILE).onClick(binding.iconView)
    }

    private fun onEditDriver() {
        binding.loadingBar.visibility = View.VISIBLE
        DriverDetailsOverviewClickListener(this, DriverDetailsOverviewClickListener.CLICK_EDIT_LICENSE).onClick(binding.secondaryButton)
    }

    /**
     * Only the footer in the no-vehicle state is wired to this.
     */
    private fun onAddDriver() {
        binding.loadingBar.visibility = View.VISIBLE
        DriverDetailsOverviewClickListener(this, DriverDetailsOverviewClickListener.CLICK_ASSIGN_VEHICLE).onClick(binding.footerView)
    }

    /**
     * Code 2 asks for unassignment, while the invite button passes 1.
     */
    private fun onUnassignDriver(contents: DriverOverviewVO) {
        // The confirmation dialog is built from the current bootstrap options. The loading bar
        // appears only once the user confirms (handleDialogClick).
        DriverOverviewClickListener(this, contents, 2).onClick(binding.addressView)
    }

    private fun display(contents: DriverOverviewVO) {
        with(binding) {
            // false shows the scroll view and hides the error layout and loading bar; the argument
            // is true only on the error path.
            setContentVisible(false)
            // Cancelling earlier loads first keeps a slow request from a previous Success from
            // overwriting this one's images.
            picasso.cancelRequest(statusIcon)
            picasso.cancelRequest(driverImageViewTarget)
            picasso.cancelRequest(vehicleImageViewTarget)

            // A null or blank URL gives a static grey icon. Otherwise the photo is loaded
            // circle-cropped, and the same grey icon is used if the load fails.
            if (contents.profileImageUrl.isNullOrBlank()) {
                statusIcon.setBackgroundResource(R.drawable.circle_gray_background)
                statusIcon.setImageDrawable(
                    requireContext().getDrawable(
                        R.drawable.ic_grey_driver_profile
                    )
                )
            } else {
                picasso.load(contents.profileImageUrl).transform(CircleTransformation())
                    .placeholder(R.drawable.circle_background_placeholder)
                    .error(R.drawable.ic_grey_driver_profile)
                    .into(driverImageViewTarget)
            }

            // The vehicle image appears only when vehicles are assigned. With a URL, the circle
            // crop is applied before the border. Without one, a static vehicle icon is shown on
            // dark grey.
            if (contents.hasAssignedVehicles) {
                chevronView.visibility = View.VISIBLE
                contents.vehicleImageUrl?.let { imageUrl ->
                    AlertDetailsArgsMapper.load(picasso, imageUrl, false).transform(
                        CircleTransformation()
                    ).let { request ->
                        val borderColor = R.drawable.vehicle_image_border
                        // getDimensionPixelSize rounds the dimension to whole pixels, which the
                        // border width needs.
                        val borderWidth =
                            requireContext().resources.getDimensionPixelSize(R.dimen.stroke_huge)
                        request.transform(BorderTransformation(requireContext(), borderColor, borderWidth))
                    }
                        .placeholder(R.drawable.circle_background_placeholder)
                        .error(R.drawable.ic_vehicle_supply).into(vehicleImageViewTarget)
                } ?: run {
                    chevronView.setBackgroundResource(R.drawable.circle_dark_gray_background)
                    chevronView.setImageResource(R.drawable.ic_vehicle_supply)
                }
            } else {
                chevronView.visibility = View.GONE
            }

            val driverProfileSubtitle = contents.driversName
            subtitleView.text = driverProfileSubtitle
            // Sets the fragment's driverName property; the local of the same name further down
            // does not touch it.
            driverName = driverProfileSubtitle

            // With a vehicle, the footer shows its title and is not tappable, and the address view
            // becomes the unassign entry point. Without one, the footer text depends on the
            // viewer's role, tapping it starts assignment, the address view is hidden and the
            // chevron image is cleared.
            if (contents.hasAssignedVehicles) {
                footerView.text = contents.vehicleTitle
                footerView.setTextColor(requireContext().getColor(R.color.blue500))
                footerView.setOnClickListener(null)
                binding.addressView.visibility = View.VISIBLE
                binding.addressView.setOnClickListener { onUnassignDriver(contents) }
            } else {
                val bootstrapOptions = viewModel.bootstrapOptions
                val footerTextValue =
                    if (bootstrapOptions is DriverDetailsBootstrapOptions.DriverBootstrapOptions) {
                        requireContext().getString(
                            R.string.driver_details_overview_vehicle_service_empty_contents
                        )
                    } else {
                        requireContext().getString(R.string.add_your_service_vehicle)
                    }
                footerView.text = footerTextValue
                footerView.setTextColor(requireContext().getColor(R.color.black))
                footerView.setOnClickListener { onAddDriver() }
                binding.addressView.visibility = View.GONE
                binding.chevronView.setImageDrawable(null)
            }

            // This local shadows the driverName property and holds the license text that is shown
            // in nameView.
            val driverName = contents.drivingLicense
            nameView.text = driverName

            // A missing license shows the add button and hides the license text. Otherwise the
            // license and the edit button are shown.
            if (contents.drivingLicenseNotAvailable) {
                nameView.visibility = View.GONE
                actionButton.visibility = View.VISIBLE
                secondaryButton.visibility = View.GONE
            } else {
                nameView.visibility = View.VISIBLE
                actionButton.visibility = View.GONE
                secondaryButton.visibility = View.VISIBLE
            }

            val bootstrapOptions = viewModel.bootstrapOptions
            val isDriverViewer: Boolean =
                bootstrapOptions is DriverDetailsBootstrapOptions.DriverBootstrapOptions

            // Driver viewers always get non-tappable secondary-colored text, and the default
            // message replaces only a null email, so "" shows as empty. For admins, a null or
            // blank email shows the default and is not tappable; any other email is black and
            // opens the profile editor.
            val driverProfileEmail = contents.email
            with(emailView) {
                if (isDriverViewer) {
                    this.text = driverProfileEmail ?: context.getString(
                        R.string.driver_details_overview_message_email_default
                    )
                    setOnClickListener(null)
                    setTextColor(
                        resolveThemeColor(
                            R.attr.colorTextSecondary, requireContext()
                        )
                    )
                } else if (driverProfileEmail.isNullOrBlank()) {
                    this.text = context.getString(
                        R.string.driver_details_overview_message_email_default
                    )
                    setOnClickListener(null)
                    setTextColor(
                        resolveThemeColor(
                            R.attr.colorTextSecondary, requireContext()
                        )
                    )
                } else {
                    text = driverProfileEmail
                    setOnClickListener { onEditProfile() }
                    setTextColor(requireContext().getColor(R.color.black))
                }
            }

            progressView.setProgress(contents.averageScore)

            titleView.text = contents.averageSpeed
            phoneView.text = contents.phone
            // NONE shows the invite label and INVITED or REJECTED shows the resend label. Any
            // other status hides both the button and its info icon.
            when (contents.invitationStatus) {
                InvitationStatus.NONE -> {
                    setInviteButton(getString(R.string.info_invite_panel_label), true)
                }

                InvitationStatus.INVITED, InvitationStatus.REJECTED -> {
                    setInviteButton(getString(R.string.resend_invitation_button_label), true)
                }

                else -> { // ACCEPTED or no status
                    setInviteButton("", false)
                }
            }
            // The listener is attached even while the button is hidden, and it captures the
            // contents of this Success.
            inviteBtn.setOnClickListener {
                DriverOverviewClickListener(this@DriverDetailsOverviewFragment, contents, 1).onClick(it)
            }

            inviteInfoIv.setOnClickListener { onEditProfile() }
        }
    }

    /**
     * Shows the error layout and hides the scroll view and the loading bar.
     */
    private fun displayError() {
        with(binding) {
            setContentVisible(true)
        }
    }

    /**
     * The info icon always follows the invite button's visibility.
     */
    private fun setInviteButton(message: String, visibility: Boolean) {
        binding.inviteBtn.apply {
            this.visibility = if (visibility) View.VISIBLE else View.GONE
            this.text = message
        }
        binding.inviteInfoIv.apply {
            this.visibility = if (visibility) View.VISIBLE else View.GONE
        }
    }

    /**
     * The loading bar is hidden in both states. The scroll view and the error layout are set to
     * opposite visibilities.
     */
    private fun setContentVisible(visible: Boolean) {
        binding.loadingBar.visibility = View.GONE
        binding.scrollView.visibility = if (visible) View.GONE else View.VISIBLE
        binding.errorLayout.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Does nothing when no invite was sent. Otherwise it unbinds a bound connection and clears the
     * flag, so the check that follows always passes and the service is bound afresh with
     * BIND_AUTO_CREATE.
     */
    override fun onInviteResult(
        inviteSent: Boolean
    ) {
        if (inviteSent) {
            // Rebind the container's service, unbinding first when already bound
            val containerVM = viewModel.containerVM
            val serviceConnection = containerVM.adminUpdateServiceConnection
            val context = containerVM.context
            if (containerVM.isServiceBound) {
                context.unbindService(serviceConnection)
                containerVM.isServiceBound = false
            }
            if (!containerVM.isServiceBound) {
                context.bindService(
                    Intent(context, containerVM.driverDetailsUpdateServiceClass),
                    serviceConnection,
                    Context.BIND_AUTO_CREATE
                )
            }
        }
    }

    /**
     * Suspends, so it is called only from inside the launchScoped blocks above; it returns
     * whatever getUserEvent returns.
     */
    suspend fun logProfilePhotoUpdateTapped() =
        userRoleEventHelper.getUserEvent(UserRoleEvent.DRIVER_PROFILE_PHOTO_UPDATE_TAPPED)

    suspend fun logEditLicenseTapped() =
        userRoleEventHelper.getUserEvent(UserRoleEvent.DRIVER_LICENSE_EDIT_LICENSE_TAPPED)

    suspend fun logAddLicenseTapped() =
        userRoleEventHelper.getUserEvent(UserRoleEvent.DRIVER_LICENSE_ADD_LICENSE_TAPPED)

    companion object {

        /** The unassign confirmation's positive button: shows the loading bar and unassigns. */
        @JvmStatic
        fun handleDialogClick(fragment: DriverDetailsOverviewFragment, dialog: DialogInterface) {
            // The dialog is dismissed before the bar appears. The unassign outcome then arrives
            // through resultEvent or errorEvent, and both of them hide the bar again.
            dialog.dismiss()
            fragment.binding.loadingBar.visibility = View.VISIBLE
            fragment.viewModel.unassignVehicle()
        }

        public const val NO_REQUEST_CODE: Int = 0
    }
}
