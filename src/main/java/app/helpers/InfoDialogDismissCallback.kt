/*
 * Runs the optional action once, when an InfoDialogFragment is destroyed in the watched manager.
 * It then unregisters itself, so later dialogs do not fire it again.
 */
package app.helpers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.moj.mobile.android.fleet.base.view.fragment.dialog.InfoDialogFragment

internal class InfoDialogDismissCallback(
    private val onInfoDismissed: (() -> Unit)?,
    private val fragmentManager: FragmentManager,
) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        if (f is InfoDialogFragment) {
            onInfoDismissed?.invoke()
            fragmentManager.unregisterFragmentLifecycleCallbacks(this)
        }
    }
}
