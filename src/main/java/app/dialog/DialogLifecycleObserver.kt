package app.dialog

import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Ties [dialog] to a lifecycle so it is dismissed with it instead of outliving it.
 */
class DialogLifecycleObserver(private val dialog: Dialog, private val fragment: Fragment):
    DefaultLifecycleObserver {
    /**
     * Dismisses the [dialog] when [owner] is destroyed and stops observing
     * the [fragment]'s view lifecycle.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Dismissing before removal keeps the dialog closed even if removal has no effect.
        dialog.dismiss()
        // unregister from the fragment's view lifecycle
        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
    }
}
