/*
 * Registers a multi-permission request launcher in a retained fragment and sorts the system's
 * answer into a PermissionResult for subclasses.
 */
package io.moj.mobile.android.fleet.feature.permission

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

abstract class BasePermissionManager : Fragment() {

    /**
     * Registering in a field initializer runs before the fragment is created, which the Activity
     * Result API requires.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            val deniedPermissions = results.filterValues { granted -> !granted }.keys.toList()
            when {
                deniedPermissions.isEmpty() -> onPermissionResult(PermissionResult.AllGranted)
                // If any denied permission still allows a rationale, the result is Denied; if none
                // does, it is PermanentlyDenied.
                deniedPermissions.any { shouldShowRequestPermissionRationale(it) } ->
                    onPermissionResult(PermissionResult.Denied(deniedPermissions))
                else -> onPermissionResult(PermissionResult.PermanentlyDenied(deniedPermissions))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the same instance across configuration changes, so a pending request keeps its
        // state.
        retainInstance = true
    }

    abstract fun onPermissionResult(permissionResult: PermissionResult)
}
