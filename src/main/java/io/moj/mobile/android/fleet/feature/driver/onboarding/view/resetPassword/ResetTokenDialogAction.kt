package io.moj.mobile.android.fleet.feature.driver.onboarding.view.resetPassword

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController
import app.navigation2.GlobalNavDirections

/**
 * Confirm action of the invalid-reset-token dialog: the link cannot be used, so the user is sent
 * back to sign-in.
 */
internal class ResetTokenDialogAction(
    private val fragment: ResetPasswordFragment,
) : Function2<DialogInterface, Int, Unit> {
    override fun invoke(
        dialog: DialogInterface,
        which: Int,
    ) {
        fragment.findNavController().navigate(GlobalNavDirections.toNavAction())
    }
}
