/*
 * Dismisses the given dialog first, then runs the onDone callback.
 */
package io.moj.mobile.android.fleet.library.appReview.ui

import android.app.Dialog

internal class DismissAction(
    private val dialog: Dialog,
    private val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        onDone()
    }
}
