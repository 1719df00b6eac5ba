/*
 * Builds an alert dialog from a title and a message, whose only button dismisses it.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.details.view.details

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.moj.mobile.android.fleet.R

/** A message dialog with one button that only closes it. */
object SingleActionDialog {

    class Builder(private val context: Context) {
        var title: String? = null
        var message: String? = null

        /**
         * Reads title and message when called, so set both first; each call creates a new dialog.
         */
        fun build(): AlertDialog = MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.single_action_ok) { dialog, _ -> dialog.dismiss() }
            .create()
    }
}
