/*
 * Hosts the driver home screen inside the activity-scoped HomeVM flow. When the view model
 * publishes the current fleet and driver ids, it adds one DriverHomeContainerFragment to the home
 * container. onStart asks the view model each time to try a notification permission prompt, and
 * the request itself runs whenever permissionRequestFlow emits, with the result only logged.
 * Restored state can trigger a success dialog for a saved license or profile photo.
 */
package io.moj.mobile.android.fleet.feature.driver.home

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.callbacks.StateRestorer
import app.util3.simpleClassName
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.view.fragment.BaseHostFragment
import io.moj.mobile.android.fleet.feature.permission.PermissionManager
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import io.moj.mobile.android.fleet.feature.shared.driver.details.view.container.DriverHomeContainerFragment
import io.moj.mobile.android.fleet.util.extensions.showSuccessDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.AppLogger
import org.koin.androidx.viewmodel.ext.android.viewModel

class DriverHomeFragment : BaseHostFragment(), StateRestorer {

    /**
     * Owned by the activity, so this HomeVM outlives recreation of this fragment and is shared
     * with any fragment that requests it with the activity as owner.
     */
    private val viewModel by viewModel<HomeVM>(ownerProducer = { requireActivity() })

    override fun getHostedFragment(): Fragment {
        // Throws NullPointerException if called before the observer in onViewCreated has added the
        // container fragment.
        return childFragmentManager.findFragmentById(R.id.home_container)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_driver_home, container, false)
    }

    override fun onStart() {
        super.onStart()
        viewModel.tryAskNotificationPermissions()
    }

    /**
     * POST_NOTIFICATIONS is an Android 13 (API 33) constant, and the lint check for newer APIs is
     * suppressed for this method.
     */
    @SuppressLint("NewApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.currentFleetIdToDriverIdLive.observe(viewLifecycleOwner) {
            val (fleetId, driverId) = it
            // The null check stops a second container from being added when the live data emits
            // again or when the child fragment manager has restored one, so later id changes are
            // ignored here.
            if (childFragmentManager.findFragmentById(R.id.home_container) == null) {
                childFragmentManager.beginTransaction().apply {
                    add(
                        R.id.home_container,
                        DriverHomeContainerFragment.newInstance(
                            bootstrapOptions = DriverDetailsBootstrapOptions.DriverBootstrapOptions(
                                fleetId = fleetId.orEmpty(),
                                fleetedDriverId = driverId.orEmpty(),
                            )
                        ),
                        null
                    )
                    // Commits even after state has been saved, in which case the transaction can
                    // be lost if the activity is later restored.
                    commitAllowingStateLoss()
                }
            }
        }

        // Collection is tied to the view lifecycle scope and is cancelled when the view is
        // destroyed.
        viewModel.permissionRequestFlow.onEach {
            val result = PermissionManager.requestPermissions(
                childFragmentManager,
                immediate = false,
                Manifest.permission.POST_NOTIFICATIONS,
            )

            AppLogger.log(
                tag = simpleClassName(this),
                message = "Result of asking notification permission: $result",
                throwable = null
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        // A null bundle shows nothing.
        val bundle = savedInstanceState ?: return
        // The license flag is checked first, so when both flags are true only
        // license_successfully_updated is shown, and when neither is set no dialog appears.
        val messageRes = when {
            bundle.getBoolean("result_license_saved", false) -> R.string.license_successfully_updated
            bundle.getBoolean("result_profile_photo_saved", false) -> R.string.profile_photo_updated
            else -> null
        }

        messageRes?.let { showSuccessDialog(getString(it), null) }
    }
}
