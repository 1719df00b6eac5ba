/*
 * Shows a camera permission screen for one tire and moves on to the tire scanner once the camera
 * permission is granted. The binding's click listener starts the regular flow. That flow asks for
 * the permission and answers any refusal by opening the app's settings page through
 * settingsLauncher. Coming back from settings asks again with only a grant handler. Both paths go
 * through requestCameraPermission, which turns the PermissionManager result into a callback. Both
 * end in navigateToCapture, which passes this screen's navigation arguments on.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.camera.permission

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.feature.permission.PermissionManager
import io.moj.mobile.android.fleet.feature.permission.PermissionResult
import io.moj.mobile.android.fleet.feature.elmetra.databinding.FragmentCameraPermissionRequesterBinding
import navigation.elmetra.ToTireScannerArgs

class CameraPermissionRequesterFragment : BaseFragment() {

    private val argsLazy by navArgs<CameraPermissionRequesterFragmentArgs>()
    /**
     * Public getter over the lazy navArgs delegate, so the arguments are read from the fragment on
     * first use rather than at construction.
     */
    val args get() = argsLazy

    // Re-checks the camera permission when coming back from the app settings screen
    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        requestCameraPermissionAfterSettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentCameraPermissionRequesterBinding.inflate(inflater, container, false)
            .apply {
                title = args.title
                subtitle = args.tireLocation
                // State 0 makes the listener run the regular permission flow when the bound view
                // is clicked.
                clickListener = PermissionClickListener(this@CameraPermissionRequesterFragment, 0)
                // Any state other than 0, here 1, makes the toolbar's navigation icon behave as a
                // back press.
                toolbar.setNavigationOnClickListener(PermissionClickListener(this@CameraPermissionRequesterFragment, 1))
            }.root
    }

    private fun navigateToCapture() {
        // Forwards the tire location, title, fleet id and vehicle id unchanged to the scanner
        // destination; the last argument is always passed as 0.
        findNavController().navigate(
            ToTireScannerArgs(
                args.tireLocation,
                args.title,
                args.fleetId,
                args.vehicleId,
                0
            )
        )
    }

    private fun requestCameraPermission(
        onGranted: () -> Unit,
        onPermanentlyDenied: () -> Unit = {},
        onDenied: () -> Unit = {},
    ) {
        // launchWhenCreated suspends the block while the lifecycle is below CREATED, so the
        // request only runs once the fragment can host children in childFragmentManager.
        lifecycleScope.launchWhenCreated {
            // ShowRationale and Denied share the onDenied branch, so a rationale is never shown
            // here; only AllGranted reaches onGranted.
            when (PermissionManager.requestPermissions(
                fManager = childFragmentManager,
                immediate = true,
                Manifest.permission.CAMERA
            )) {
                is PermissionResult.ShowRationale,
                is PermissionResult.Denied -> onDenied()
                is PermissionResult.PermanentlyDenied -> onPermanentlyDenied()
                is PermissionResult.AllGranted -> onGranted()
            }
        }
    }

    /**
     * After settings, either denial hits the empty defaults, so the screen stays put; the regular
     * flow would reopen settings on a permanent denial at once, so the user could never get back.
     */
    private fun requestCameraPermissionAfterSettings() {
        requestCameraPermission(
            onGranted = {
                navigateToCapture()
            }
        )
    }

    internal fun requestPermissionRegularFlow() {
        // Denied, rationale or permanently denied opens the app details settings screen, the only
        // place left to grant a permission the system no longer asks for.
        val openSettings = {
            settingsLauncher.launch(
                Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    addCategory(Intent.CATEGORY_DEFAULT)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The package URI carries this app's own package name, so the settings page
                    // opened is this app's details page.
                    data = Uri.parse("package:" + requireContext().packageName)
                    addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                }
            )
        }
        // A grant goes straight to capture, while both kinds of refusal run the same openSettings
        // action.
        requestCameraPermission(
            onGranted = {
                navigateToCapture()
            },
            onPermanentlyDenied = openSettings,
            onDenied = openSettings
        )
    }
}
