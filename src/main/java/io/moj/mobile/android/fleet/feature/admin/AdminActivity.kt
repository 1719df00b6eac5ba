/*
 * Hosts the admin area of the fleet app: a navigation drawer over a navigation host, plus app-wide
 * reactions to session, badge, dialog and deep-link events. onCreate loads the admin modules, sets
 * the layout, creates notification channels and then subscribes to view-model flows that drive
 * drawer badges, fleet-selector sheets, navigation commands and logout. Drawer taps go through
 * handleDrawerItemSelected, which picks a destination and pops the back stack to home. Lifecycle
 * callbacks re-check the session on start and drop any shown fleet selector on pause, so a sheet
 * is only ever tracked while the activity is in front.
 */
package io.moj.mobile.android.fleet.feature.admin

import app.navigation3.AdminDrawerListener
import app.navigation3.AdminNavigationListener
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.garsaro.ClipNavigationViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.color.MaterialColors
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.analytics.data.event.Event
import io.moj.mobile.android.fleet.base.util.extension.collectIn
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.util.extension.showAlertDialog
import io.moj.mobile.android.fleet.base.util.extension.showConfirmDialog
import io.moj.mobile.android.fleet.base.view.activity.BaseActivity
import io.moj.mobile.android.fleet.databinding.ActivityAdminBinding
import io.moj.mobile.android.fleet.feature.admin.home.view.base.AdminFleetedHomeViewModel
import io.moj.mobile.android.fleet.feature.admin.profile.view.fleetselector.FleetSelectorBottomSheetDialogFragment
import io.moj.mobile.android.fleet.feature.admin.profile.view.fleetselector.OnboardingFleetSelectorBottomSheetDialogFragment
import io.moj.mobile.android.fleet.feature.admin.service.AdminFleetStateService
import io.moj.mobile.android.fleet.library.appApi.badges.BadgesVM
import io.moj.mobile.android.fleet.library.appApi.badges.domain.BadgeEntity
import io.moj.mobile.android.fleet.view.SignInActivity
import logging.AppLogger
import app.modules.ModuleLoader
import navigation.NavigationCommandHandler
import notifications.NotificationHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import platform.compat.PlatformChannelFactory
import tracking.trackEvent
import app.util3.simpleClassName

class AdminActivity : BaseActivity() {
    //------------------------------------------- ViewModel ---------------------------------------------//
    private val fleetStateService: AdminFleetStateService by inject()

    private val fleetedHomeViewModel by viewModel<AdminFleetedHomeViewModel>()

    private val sessionViewModel by viewModel<AdminSessionViewModel>()

    private val dialogViewModel by viewModel<ClipNavigationViewModel>()

    private val badgesViewModel by viewModel<BadgesVM>()

    private val notificationHelper: NotificationHelper by inject()

    //------------------------------------------- ViewBinding -------------------------------------------//
    private var fleetSelectorDialog: BottomSheetDialogFragment? = null

    /**
     * Assigned in onCreate by setContentView; reading it before that throws.
     */
    lateinit var binding: ActivityAdminBinding

    /**
     * Built lazily and given a lambda rather than a controller, so each command looks up the
     * current NavController when it runs.
     */
    private val navigationCommandHandler: NavigationCommandHandler by lazy {
        NavigationCommandHandler(
            navControllerProvider = { getNavController() },
            fragmentManager = supportFragmentManager,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before any injected or view-model delegate is first read,
        // because those Koin delegates resolve on first access.
        ModuleLoader.loadAdminModules()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_admin)
        lifecycle.addObserver(fleetStateService)

        // Create the NotificationChannels, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel groups and channels only exist from API 26, which the surrounding check
            // guarantees.
            val notificationManager = getSystemService(NotificationManager::class.java)!!
            PlatformChannelFactory.noOp()

            // The user-visible name of the group.
            val group = PlatformChannelFactory.createAdminNotificationGroup(
                resources.getString(R.string.notification_group_manager),
            )
            notificationManager.createNotificationChannelGroup(group)

            // Alert channel
            PlatformChannelFactory.doNothing()

            // The channel is configured (lights, vibration, group) before it is registered,
            // because settings changed after registration are not applied by the system.
            PlatformChannelFactory.createFleetsNotificationChannel(
                resources.getString(R.string.notification_channel_description_alerts),
            ).also {
                PlatformChannelFactory.enableChannelLights(it)
                PlatformChannelFactory.enableChannelVibration(it)
                // Links the channel to the group created above, so it appears under that group in
                // system settings.
                it.group = group.id
            }.also {
                notificationManager.createNotificationChannel(it)
            }
        }

        binding.drawerLayout
            .run {
                // On a fresh start the drawer is closed, so it is locked closed and cannot be
                // swiped open; the home button still opens it through openDrawer. If it is already
                // open, it stays unlocked so it can be closed.
                setDrawerLockMode(
                    if (isDrawerOpen(GravityCompat.START)) {
                        DrawerLayout.LOCK_MODE_UNLOCKED
                    } else {
                        DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                    },
                )
                addDrawerListener(
                    AdminDrawerListener(this@AdminActivity),
                )
            }

        binding.navigationView.setNavigationItemSelectedListener { menuItem ->
            handleDrawerItemSelected(menuItem)
        }

        // getNavController needs the nav host from the layout set above, so this must come after
        // setContentView.
        getNavController()
            .addOnDestinationChangedListener(
                AdminNavigationListener(this, 0),
            )

        binding.navigationView
            .menu
            .findItem(R.id.nmd_activation_place)
            ?.let {
                // Colors the whole title: the span runs from 0 to the text length and is inclusive
                // at the end. A null title is left as it is.
                it.title = it.title?.let { title ->
                    SpannableString.valueOf(title)
                        .apply {
                            setSpan(
                                ForegroundColorSpan(
                                    MaterialColors.getColor(
                                        this@AdminActivity,
                                        R.attr.colorOnboardingTextHighlight,
                                        "AdminActivity",
                                    ),
                                ),
                                0,
                                length,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
                            )
                        }
                }
            }

        // Collected only while started. A badge type missing from the list counts as 0.
        badgesViewModel
            .badges
            .collectWhenStarted(this) { badges ->
                val alertsNotifications = badges.firstOrNull { badgeEntity ->
                    badgeEntity.type == BadgeEntity.Type.ALERTS
                }?.count ?: 0
                val deviceOnboardings = badges.firstOrNull { badgeEntity ->
                    badgeEntity.type == BadgeEntity.Type.DEVICE_ONBOARDING
                }?.count ?: 0

                // The alerts item shows its top label only when the alert count is above 0; no
                // number is written.
                binding.navigationView
                    .menu
                    .findItem(R.id.nmd_alerts)
                    .actionView
                    ?.findViewById<View>(R.id.tv_title_top)
                    ?.visibility = if (alertsNotifications > 0) View.VISIBLE else View.GONE

                binding.navigationView
                    .menu
                    .findItem(R.id.nmd_activation_place)
                    .actionView
                    ?.findViewById<TextView>(R.id.tv_title_top)
                    ?.run {
                        visibility = if (deviceOnboardings > 0) View.VISIBLE else View.GONE
                        // Caps the shown count: 7 shows "7", 99 shows "99", and 100 or more shows
                        // "99+".
                        text = if (deviceOnboardings < 100) "$deviceOnboardings" else "99+"
                    }
            }

        binding.actionButton.setOnClickListener {
            showConfirmLogoutDialog()
        }

        // The extra is removed after use, so a later read of the same intent does not cancel
        // notifications again.
        if (intent.getBooleanExtra("extra_clear_notifications", false)) {
            notificationHelper.cancelStaleNotifications(this)
            intent.removeExtra("extra_clear_notifications")
        }

        // Each logout event replaces this screen with sign-in and an empty bundle, then finishes
        // this activity so back does not return to the admin area.
        sessionViewModel
            .logoutEventsFlow
            .collectIn(lifecycleScope) {
                startActivity(SignInActivity.createIntent(this@AdminActivity, Bundle()))
                finish()
            }

        // Tied to this activity's lifecycle; every navigation event goes to the handler, which
        // resolves the controller at that moment.
        dialogViewModel.navigationEvents.observe(
            this,
            Observer {
                navigationCommandHandler.handle(
                    activity = this,
                    navAction = it,
                )
            },
        )

        // Any session result other than true triggers logout.
        sessionViewModel
            .sessionState
            .collectIn(lifecycleScope) { result ->
                when (result) {
                    true -> {}
                    else -> sessionViewModel.logout()
                }
            }

        // The previous sheet is dismissed first, so two selectors never stack.
        // OnboardingFleetSelector picks the onboarding variant and any other event picks the
        // standard one.
        fleetedHomeViewModel
            .dialogEventFlow
            .collectWhenStarted(this) { dialogEvent ->
                fleetSelectorDialog?.dismiss()
                fleetSelectorDialog = null
                showFleetSelectorDialog(
                    dialogEvent == AdminFleetedHomeViewModel.DialogEvent.OnboardingFleetSelector,
                )
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addObserver call in onCreate.
        lifecycle.removeObserver(fleetStateService)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AppLogger.d(simpleClassName, "New intent, data: ${intent.data}", null)
        // Clears only the NEW_TASK bit. With that flag set and no CLEAR_TASK flag,
        // NavController.handleDeepLink restarts the task instead of navigating inside the current
        // graph.
        intent.flags = intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK.inv()
        // With no primary navigation fragment, the deep link is skipped.
        getCurrentFragment()?.run {
            findNavController().handleDeepLink(intent)
        }
        // Unlike onCreate, this does not remove the extra from the new intent.
        if (intent.getBooleanExtra("extra_clear_notifications", false)) {
            notificationHelper.cancelStaleNotifications(this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar home button is handled, and it opens the drawer; other items return
        // false.
        when (item.itemId) {
            android.R.id.home -> {
                binding.drawerLayout.openDrawer(GravityCompat.START)
                return true
            }
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        // Any tracked sheet is dropped on pause; a later dialog event shows a new one once the
        // activity is started again.
        fleetSelectorDialog?.dismiss()
        fleetSelectorDialog = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from the background re-checks the session and
        // refreshes the alerts push observer.
        sessionViewModel.checkActiveSession()
        sessionViewModel.updateAlertsPushObserver()
    }

    override fun getCurrentFragment(): Fragment? {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_container) as? NavHostFragment
        // Uses a safe cast, so a missing or different fragment returns null instead of throwing.
        return navHostFragment?.childFragmentManager?.primaryNavigationFragment
    }

    override fun getNavController(): NavController {
        // Uses a hard cast, which throws if the container does not hold a NavHostFragment.
        return (
            supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
            ).navController
    }

    override fun onBackPressed() {
        // While the drawer is open, back closes it; only a closed drawer lets back reach the
        // default handling.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Returns whether the tap was handled. That result decides whether the drawer closes here and
     * is passed back to the drawer's item listener.
     */
    private fun handleDrawerItemSelected(menuItem: MenuItem): Boolean {
        val handled =
            if (getNavController().currentDestination?.id != menuItem.itemId) {
                when (menuItem.itemId) {
                    R.id.home -> {
                        // Pops back to home and keeps home itself, which removes every destination
                        // above it.
                        getNavController().popBackStack(R.id.home, false)
                        true
                    }
                    R.id.nmd_activation_place -> {
                        // The tap is tracked before the branch, so it is recorded whether or not
                        // navigation happens.
                        trackEvent(analyticsTracker, Event.INSTALL_DEVICE_INITIATED)
                        // Navigation happens only when hasAlertsBadge is true; otherwise a
                        // single-button info dialog is shown and the tap still counts as handled.
                        if (badgesViewModel.hasAlertsBadge.value) {
                            getNavController()
                                .navigate(
                                    menuItem.itemId,
                                    null,
                                    NavOptions.Builder()
                                        .setPopUpTo(
                                            R.id.home,
                                            // Keep home itself on the back stack
                                            false,
                                        )
                                        .build(),
                                )
                        } else {
                            trackEvent(analyticsTracker, Event.NO_DEVICES_AVAILABLE_MODAL)

                            showAlertDialog(
                                this@AdminActivity,
                                true,
                                getString(R.string.ActivateDevice_NotOnboarded_Title),
                                StringBuilder(getString(R.string.ActivateDevice_NotOnboarded_Message)),
                                getString(R.string.ActivateDevice_NotOnboarded_Button),
                                { _, _ -> },
                                null,
                            )
                        }
                        true
                    }
                    // Unhandled, so the drawer stays open for this item.
                    R.id.nmd_fleet_settings -> false
                    else -> {
                        // popUpTo home, kept on the stack, limits the back stack to home plus the
                        // chosen screen. For example, with home → A on the stack, choosing B
                        // leaves home → B.
                        getNavController()
                            .navigate(
                                menuItem.itemId,
                                null,
                                NavOptions.Builder()
                                    .setPopUpTo(/* destinationId = */ R.id.home, /* inclusive = */ false)
                                    .build(),
                            )
                        true
                    }
                }
            } else {
                true
            }

        if (handled) {
            // Closes with animation, and only for handled taps.
            binding.drawerLayout.closeDrawer(binding.navigationView, true)
        }
        return handled
    }

    private fun showConfirmLogoutDialog() {
        val title = getString(R.string.Session_End_SignOut_DialogTitle)
        val description = getString(R.string.Session_End_SignOut_DialogDescription)
        val positiveBtnText = getString(R.string.Session_End_SignOut_DialogYesOption)
        val negativeBtnText = getString(R.string.button_cancel)
        // Only the positive button logs out; cancel and dismissal do nothing.
        showConfirmDialog(
            context = this@AdminActivity,
            cancelable = true,
            title = title,
            message = description,
            positiveText = positiveBtnText,
            positiveAction = { _, _ ->
                sessionViewModel.logout()
            },
            negativeText = negativeBtnText,
            negativeAction = { _, _ -> },
        )
    }

    /**
     * Each variant is shown under its own tag, and the new sheet is stored so onPause or the next
     * dialog event can dismiss it.
     */
    private fun showFleetSelectorDialog(isOnboarding: Boolean) {
        if (isOnboarding) {
            fleetSelectorDialog =
                OnboardingFleetSelectorBottomSheetDialogFragment()
                    .also {
                        it.show(
                            supportFragmentManager,
                            "ONBOARDING_FLEET_SELECTOR_BOTTOM_SHEET_DIALOG_FRAGMENT_TAG",
                        )
                    }
        } else {
            fleetSelectorDialog =
                FleetSelectorBottomSheetDialogFragment()
                    .also {
                        it.show(
                            supportFragmentManager,
                            "FLEET_SELECTOR_BOTTOM_SHEET_DIALOG_FRAGMENT_TAG",
                        )
                    }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
