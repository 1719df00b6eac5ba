/*
 * Requests runtime permissions from a suspend function by pairing a retained headless fragment
 * with a CompletableDeferred. requestPermissions finds or adds the fragment under its class-name
 * tag and gives it a fresh deferred. Once the fragment is started, it checks which permissions are
 * missing and either reports a result directly or starts the system request. The result comes back
 * through onPermissionResult, which completes the deferred that the caller awaits.
 */
package io.moj.mobile.android.fleet.feature.permission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.util3.simpleClassName
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PermissionManager : BasePermissionManager() {

    /**
     * Replaced on each requestPermissions call; only the latest one is completed or cancelled.
     */
    lateinit var completableDeferred: CompletableDeferred<PermissionResult>

    override fun onPermissionResult(
        permissionResult: PermissionResult
    ) {
        // Results that arrive before any request has set the deferred are dropped.
        if (::completableDeferred.isInitialized) {
            completableDeferred.complete(permissionResult)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling a pending deferred makes the caller's await throw CancellationException
        // instead of waiting forever.
        if (::completableDeferred.isInitialized && completableDeferred.isActive) {
            completableDeferred.cancel(null)
        }
    }

    companion object {
        suspend fun requestPermissions(
            fManager: FragmentManager,
            immediate: Boolean,
            vararg permissions: String
        ): PermissionResult = withContext(Dispatchers.Main) {
            val manager = if (fManager.findFragmentByTag(this@Companion.simpleClassName) != null) {
                (fManager.findFragmentByTag(this@Companion.simpleClassName) as PermissionManager).apply {
                    completableDeferred = CompletableDeferred()
                }
            } else {
                // With immediate true, commitNow attaches the fragment before this call continues;
                // otherwise the commit is only scheduled.
                PermissionManager().apply {
                    completableDeferred = CompletableDeferred()
                    fManager.beginTransaction()
                        .add(this, this@Companion.simpleClassName)
                        .apply { if (immediate) commitNow() else commit() }
                }
            }
            val requestedPermissions = permissions.clone()
            // Waiting for STARTED ensures requireActivity and launching the request happen while
            // the fragment is attached.
            manager.lifecycleScope.launchWhenStarted {
                val deniedPermissions = requestedPermissions.mapNotNull { permission ->
                    permission.takeIf {
                        ContextCompat.checkSelfPermission(
                            manager.requireActivity(),
                            permission
                        ) != PackageManager.PERMISSION_GRANTED
                    }
                }.toTypedArray()

                when {
                    // If any missing permission calls for a rationale, ShowRationale is returned
                    // without launching the request. Otherwise only the missing ones are
                    // requested, and the launcher callback reports the result.
                    deniedPermissions.isNotEmpty() -> when {
                        deniedPermissions.any { manager.shouldShowRequestPermissionRationale(it) } -> {
                            manager.onPermissionResult(PermissionResult.ShowRationale)
                        }

                        else -> manager.permissionLauncher.launch(deniedPermissions)
                    }

                    else -> manager.onPermissionResult(PermissionResult.AllGranted)
                }
            }
            // Suspends until the fragment completes the deferred or is destroyed.
            manager.completableDeferred.await()
        }
    }
}
