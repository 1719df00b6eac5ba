/*
 * Shows Compose content in a plain Dialog tied to a CalraVioHistoryFragment. The fragment becomes
 * the lifecycle, ViewModel-store and saved-state owner of the dialog's decor view where none is
 * already present, which ComposeView needs in order to compose. The content receives a callback
 * that dismisses the dialog.
 */
package io.moj.mobile.android.fleet.base.view.compose

import android.app.Dialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.dialog.DialogLifecycleObserver
import io.moj.mobile.android.fleet.base.theme.ForceAppTheme
import io.moj.mobile.android.fleet.feature.elmetra.ui.history.CalraVioHistoryFragment

fun CalraVioHistoryFragment.composeDialog(content: @Composable (onDismiss: () -> Unit) -> Unit) {
    // Returns without showing anything when the fragment has no context or the dialog has no
    // window.
    val context = context ?: return

    val dialog = Dialog(context)

    val window = dialog.window ?: return

    // Attached to the view lifecycle, not to the fragment's own lifecycle.
    viewLifecycleOwner.lifecycle.addObserver(DialogLifecycleObserver(dialog, this))

    val decorView = window.decorView

    if (decorView.findViewTreeLifecycleOwner() == null) {
        decorView.setViewTreeLifecycleOwner(this)
    }
    if (decorView.findViewTreeViewModelStoreOwner() == null) {
        decorView.setViewTreeViewModelStoreOwner(this)
    }
    if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
        decorView.setViewTreeSavedStateRegistryOwner(this)
    }

    val composeView = ComposeView(context)

    composeView.setContent {
        ForceAppTheme {
            // Binds the onDismiss parameter to dialog.dismiss, so the content can close its own
            // dialog.
            content { dialog.dismiss() }
        }
    }

    dialog.apply {
        setContentView(composeView)
        setCancelable(true)
        setOnDismissListener { dialog.dismiss() }
        show()
    }
}
