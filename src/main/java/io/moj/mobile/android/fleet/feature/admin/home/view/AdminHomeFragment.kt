/*
 * Hosts the admin home screen: a bottom navigation bar bound to an inner nav host, and a bottom
 * sheet that holds the vehicle details fragment. onViewCreated connects the view model's flows and
 * live data to the UI: menu selection, menu item updates, navigation commands, sheet expansion
 * driven by the selected vehicle ids, and notification permission requests. Listeners registered
 * there are removed in onDestroyView, and binding and bottomSheetBehavior are non-null only
 * between those two calls. A permission request that arrives after state is saved is recorded in a
 * flag, kept in the saved bundle and replayed in onStart. restoreState shows a success dialog for
 * results saved by other screens.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.navigation.directions.BottomSheetLayoutListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationBarView
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.analytics.data.event.IUserRoleEventFactory.UserRoleEvent
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.base.util.extension.collectInLifecycle
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.view.fragment.BaseHostFragment
import io.moj.mobile.android.fleet.databinding.FragmentAdminHomeBinding
import io.moj.mobile.android.fleet.feature.admin.home.view.vehicledetails.VehicleDetailsFragment
import io.moj.mobile.android.fleet.feature.permission.PermissionManager
import io.moj.mobile.android.fleet.library.appApi.analytics.UserRoleEventHelper
import io.moj.mobile.android.fleet.util.extensions.showSuccessDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.outcome.Outcome
import navigation.NavigationCommandHandler
import navigationmenu.updateMenuItems
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.callbacks.StateRestorer
import app.fragment.sheet.SheetStateCallback

class AdminHomeFragment :
    BaseHostFragment(),
    StateRestorer {

    private val viewModel: AdminHomeViewModel by viewModel(ownerProducer = { this })

    private val userRoleEventHelper: UserRoleEventHelper by inject()

    /**
     * Built from the overlay view in onViewCreated and cleared in onDestroyView, so code outside
     * that span must handle null.
     */
    internal var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Last value received from selectedVehicleIds; each new value is compared with it to decide
     * how the sheet moves.
     */
    private var currentSheetTag: String? = null

    /**
     * Assigned in onViewCreated and read in onDestroyView, so it is valid only once a view has
     * been created.
     */
    internal lateinit var bottomSheetView: View

    /**
     * Lazy, so findNavController and parentFragmentManager are resolved only when the first
     * navigation command arrives.
     */
    private val navigationCommandHandler by lazy {
        NavigationCommandHandler(
            { findNavController() },
            parentFragmentManager,
            null,
        )
    }

    /**
     * The same instance is added in onViewCreated and removed in onDestroyView, so the removal
     * matches the registration.
     */
    private val globalLayoutListener = BottomSheetLayoutListener(this)

    /**
     * Returns the inner nav host's primary navigation fragment, which is the destination currently
     * shown. It is null when this fragment is not added or the host is not a NavHostFragment.
     */
    private val hideKeyboard: Fragment?
        get() = if (isAdded) {
            (childFragmentManager.findFragmentById(R.id.host) as? NavHostFragment)
                ?.childFragmentManager
                ?.primaryNavigationFragment
        } else {
            null
        }

    /**
     * The fragment shown by the inner nav host, else the nav host itself.
     */
    override fun getHostedFragment(): Fragment =
        hideKeyboard ?: requireNotNull(childFragmentManager.findFragmentById(R.id.host))

    // Whether the notification permission request was deferred because the fragment state was already saved
    private var pendingNotificationPermissionRequest = false

    /**
     * The host fragment lives in the inflated layout, so the first access must come after
     * onCreateView; that first access is in onViewCreated.
     */
    private val navController by lazy {
        val navHost = childFragmentManager.findFragmentById(R.id.host) as NavHostFragment
        navHost.navController
    }

    /**
     * Non-null only from onCreateView to onDestroyView; every binding!! below relies on that.
     */
    private var binding: FragmentAdminHomeBinding? = null

    /**
     * Kept as a field so onDestroyView can remove the same listener instance.
     */
    private val servicesDestinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        if (destination.id == R.id.navigation_services) {
            trackAnalytic()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a saved bundle the flag starts as false; after recreation it carries a deferred
        // request forward.
        pendingNotificationPermissionRequest = savedInstanceState?.getBoolean(
            STATE_NOTIFICATION_PERMISSION,
            false,
        ) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentAdminHomeBinding.inflate(inflater, container, false)
        .also { binding = it }
        .root

    /**
     * The listeners are removed before super.onDestroyView while the views still exist, and
     * binding is cleared last.
     */
    override fun onDestroyView() {
        bottomSheetBehavior = null
        bottomSheetView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        navController.removeOnDestinationChangedListener(servicesDestinationListener)
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(
            STATE_NOTIFICATION_PERMISSION,
            pendingNotificationPermissionRequest,
        )
    }

    override fun onStart() {
        super.onStart()
        // Both view model calls run on every start, not only the first one.
        viewModel.restartCalverelDownloads(requireActivity())
        viewModel.updateAvailableDevicesCount()
        // Resume a notification permission request that was deferred while the state was saved
        if (pendingNotificationPermissionRequest) {
            // The flag is cleared before asking, so a later onStart does not ask a second time.
            pendingNotificationPermissionRequest = false
            viewModel.tryAskNotificationPermissions()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.bottomSheetView = view.findViewById<View>(R.id.bottom_sheet_fragment_container)!!
        this.bottomSheetBehavior = BottomSheetBehavior.from<View>(binding!!.overlay)
        bottomSheetBehavior?.let {
            val peekHeight = resources.getDimensionPixelSize(
                R.dimen.admin_home_vehicle_details_bottom_sheet_peek_height,
            )
            // The peek height dimension is handed to SheetStateCallback together with this
            // fragment.
            val bottomSheetCallback = SheetStateCallback(this, peekHeight)
            // Replaces any previously registered callbacks
            it.setBottomSheetCallback(bottomSheetCallback)
        }

        val bottomNavigationView: NavigationBarView = view.findViewById<NavigationBarView>(R.id.bottom_navigation)!!
        bottomNavigationView.setupWithNavController(navController)
        // Track analytics whenever the services destination is shown
        navController.addOnDestinationChangedListener(servicesDestinationListener)

        bottomSheetView
            .viewTreeObserver
            .addOnGlobalLayoutListener(globalLayoutListener)

        // Setting selectedItemId on a bar wired by setupWithNavController also navigates to that
        // item's destination.
        viewModel.menuNavigationEvents.collectWhenStarted(viewLifecycleOwner.lifecycleScope) { destination ->
            binding!!.bottomNavigationView.selectedItemId = destination
        }

        viewModel.navigationEvents.observe(viewLifecycleOwner, Observer {
            navigationCommandHandler.handle(requireActivity(), it!!)
        })

        // Only Success changes the menu. Loading, Error and Idle leave it as it is. The parent
        // graph id of the current destination is passed to updateMenuItems.
        viewModel.menuState.collectInLifecycle(viewLifecycleOwner) {
            when (it) {
                Outcome.Loading, is Outcome.Error -> Unit
                is Outcome.Success -> {
                    val currentGraphId = navController.currentBackStackEntry?.destination?.parent?.id
                    val menu = binding!!.bottomNavigationView.menu
                    updateMenuItems(menu, it.result, currentGraphId)
                }
                Outcome.Idle -> Unit
            }
        }

        // Collected with the view's scope, so it is restarted with each view creation.
        viewModel.menuActions.collectWhenStarted(viewLifecycleOwner.lifecycleScope) {
            when (it) {
                AdminHomeViewModel.ViewState.Idle -> Unit
                else -> Unit
            }
        }

        // Cases: null collapses the sheet and keeps it collapsed. A changed tag, for example "A"
        // then "B", collapses it and then expands it after the delay, because currentSheetTag is
        // non-null there. The same non-null tag again re-expands the sheet only if it is currently
        // collapsed.
        viewModel.selectedVehicleIds.collectWhenStarted(viewLifecycleOwner.lifecycleScope) { newSheetTag ->
            val oldSheetTag = currentSheetTag
            currentSheetTag = newSheetTag
            if (newSheetTag == null) {
                collapseBottomSheetDelayed(false)
            } else if (oldSheetTag != newSheetTag) {
                collapseBottomSheetDelayed(currentSheetTag != null)
            } else if (oldSheetTag != null) {
                bottomSheetBehavior
                    ?.takeIf { it.state == BottomSheetBehavior.STATE_COLLAPSED }
                    ?.run { collapseBottomSheetDelayed(true) }
            }
        }

        // Permission requests go through childFragmentManager only while state is not saved.
        // Otherwise the flag defers the request to onStart, and notificationPermissionRequested is
        // reset to false.
        viewModel.notificationPermissionRequests
            .onEach {
                if (!isStateSaved) {
                    PermissionManager.requestPermissions(
                        childFragmentManager,
                        false,
                        *arrayOf("android.permission.POST_NOTIFICATIONS"),
                    )
                } else {
                    pendingNotificationPermissionRequest = true
                    viewModel.notificationPermissionRequested = false
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Handles the activity's deep link through the shown destination's nav controller, then
        // clears the intent data so a later restore does not handle it again.
        if (requireActivity().intent?.data != null) {
            hideKeyboard?.findNavController()?.handleDeepLink(requireActivity().intent)
            requireActivity().intent?.setData(null)
        }
        // The fragment is added only when no fragment with its tag exists, so a restored fragment
        // is not duplicated.
        if (childFragmentManager.fragments.none { it.tag == VEHICLE_DETAILS_BOTTOM_SHEET_DIALOG_FRAGMENT_TAG }) {
            childFragmentManager.beginTransaction().apply {
                replace(
                    R.id.bottom_sheet_fragment_container,
                    VehicleDetailsFragment(),
                    VEHICLE_DETAILS_BOTTOM_SHEET_DIALOG_FRAGMENT_TAG,
                )
            }.commit()
        }
    }

    /**
     * The license key is checked first, so if both results are true only the license message
     * appears. A null bundle or neither key shows no dialog.
     */
    override fun restoreState(savedResultState: Bundle?) {
        when {
            savedResultState?.getBoolean("result_license_saved", false) == true -> {
                R.string.shared_license_info_saved
            }

            savedResultState?.getBoolean("result_profile_photo_saved", false) == true -> {
                R.string.admin_account_picture_profile_saved
            }

            else -> {
                null
            }
        }
            ?.let {
                showSuccessDialog(
                    message = getString(it),
                    onShown = null,
                )
            }
    }

    /**
     * The sheet is collapsed at once, then after shared_duration_medium milliseconds it is set to
     * expanded or collapsed. The behavior is captured locally, so the posted action uses the
     * instance from the time of the call.
     */
    private fun collapseBottomSheetDelayed(expanded: Boolean) {
        val behavior = bottomSheetBehavior
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        val delay = resources.getInteger(R.integer.shared_duration_medium).toLong()
        binding!!.overlay.postDelayed({
            behavior?.state = if (expanded) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
        }, delay)
    }

    private fun trackAnalytic() {
        // The tracking call is given the view model's scope rather than the view's scope.
        analyticsTracker.trackIO(viewModel.viewModelScope) {
            userRoleEventHelper.getUserEvent(UserRoleEvent.SERVICES_TAPPED)
        }
    }

    companion object {
        private const val VEHICLE_DETAILS_BOTTOM_SHEET_DIALOG_FRAGMENT_TAG = "VEHICLE_DETAILS_BOTTOM_SHEET_DIALOG_FRAGMENT_TAG"
        /**
         * Bundle key written in onSaveInstanceState and read in onCreate for the deferred
         * permission flag.
         */
        private const val STATE_NOTIFICATION_PERMISSION = "state_saved_while_asking_notification_permission"
    }
}
