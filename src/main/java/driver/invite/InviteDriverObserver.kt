/*
 * Reacts to invite-driver LiveData changes on behalf of InviteDriverFragment. The kind value picks
 * one of three actions: show the success dialog, show a network error, or toggle the progress bar
 * and invite button.
 */
package driver.invite

import android.view.View
import androidx.lifecycle.Observer
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.showError
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.feature.shared.driver.invite.InviteDriverFragment
import io.moj.mobile.android.fleet.util.extensions.showSuccessDialog

/**
 * [kind] selects the handled event: 0 invite sent, 1 network error, otherwise loading state.
 */
class InviteDriverObserver(
    private val fragment: InviteDriverFragment,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // On success the listener receives true, and the view model's loadingMutable is reset
            // to false.
            0 -> {
                fragment.showSuccessDialog(
                    fragment.getString(R.string.invite_driver_success_message),
                    null
                )
                fragment.listener?.onInviteResult(true)
                fragment.viewModel.loadingMutable.value = false
            }

            1 -> {
                // The value must be a NetworkException; any other type throws ClassCastException.
                fragment.showError(value as NetworkException)
            }

            else -> {
                val loading = value as Boolean
                fragment.binding!!.progressBar.visibility =
                    if (loading) View.VISIBLE else View.GONE
                // The button is enabled only when not loading and the form is valid; a null value
                // already fails the Boolean cast above.
                fragment.binding!!.inviteButton.isEnabled = !loading && fragment.isFormValid()
            }
        }
    }
}
