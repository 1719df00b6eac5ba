package io.moj.mobile.android.fleet.feature.driver.onboarding.view.signin

import android.content.DialogInterface

/**
 * No-op confirm action, so the dialog just closes on the positive button.
 */
internal object UnknownUserRoleDialogAction : Function2<DialogInterface, Int, Unit> {
    override fun invoke(
        dialog: DialogInterface,
        which: Int,
    ) {
        // Nothing to do when the dialog is confirmed
    }
}
