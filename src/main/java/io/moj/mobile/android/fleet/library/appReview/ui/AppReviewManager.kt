package io.moj.mobile.android.fleet.library.appReview.ui

import android.app.Dialog
import android.content.Context
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import io.moj.mobile.android.fleet.feature.admin.home.view.dashboard.AdminDashboardFragment

fun AdminDashboardFragment.displayAppReviewPrompt(
    onCancelClickedCB: () -> Unit,
    onFeedbackClickedCB: () -> Unit,
    onNeverClickedCB: () -> Unit
) {
    // A fragment not attached to a context shows no dialog and calls none of the callbacks.
    val context = this.context ?: return
    val dialog = Dialog(context)
    // If the dialog has no window the owners cannot be set, so nothing is shown.
    val window = dialog.window ?: return

    // The ComposeView shown in the dialog needs Lifecycle, ViewModelStore and SavedStateRegistry
    // owners on the dialog's decor view, so the fragment is set as all three.
    window.decorView.setViewTreeLifecycleOwner(this)
    window.decorView.setViewTreeViewModelStoreOwner(this)
    window.decorView.setViewTreeSavedStateRegistryOwner(this)

    // Each button runs its callback first and then dismisses the dialog, which does not fire the
    // cancel listener.
    val alertDialogView = alertDialogView(
        context,
        onCanceled = {
            onCancelClickedCB.invoke()
            dialog.dismiss()
        },
        onFeedbackClicked = {
            onFeedbackClickedCB.invoke()
            dialog.dismiss()
        },
        onNeverClicked = {
            onNeverClickedCB.invoke()
            dialog.dismiss()
        }
    )

    dialog.setContentView(alertDialogView)
    // Lets back and outside touches close the dialog; those paths reach only the cancel listener.
    dialog.setCancelable(true)
    // Runs only after back or outside-touch cancelling, not after a button click, so each button
    // calls only its own callback.
    dialog.setOnCancelListener {
        onNeverClickedCB.invoke()
    }

    dialog.show()
}

private fun alertDialogView(
    context: Context,
    onCanceled: () -> Unit,
    onFeedbackClicked: () -> Unit,
    onNeverClicked: () -> Unit
): ComposeView = ComposeView(context).apply {

    setContent {
        AppReviewDialog(
            onFirstClick = onCanceled,
            onSecondClick = onFeedbackClicked,
            onThirdClick = onNeverClicked
        )
    }
}
