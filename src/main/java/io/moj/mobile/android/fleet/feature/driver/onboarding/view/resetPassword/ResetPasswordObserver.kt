package io.moj.mobile.android.fleet.feature.driver.onboarding.view.resetPassword

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.showConfirmDialog
import io.moj.mobile.android.fleet.base.util.extension.showNetworkErrorDialog
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.feature.shared.auth.password.data.exception.ResetTokenNotValid
import app.navigation.NavAction

/**
 * Contains all the observers registered for the [ResetPasswordFragment]
 *
 * A [type] of 0 handles errors, any other value handles navigation commands.
 */
class ResetPasswordObserver(
    private val fragment: ResetPasswordFragment,
    private val type: Int,
) : Observer<Any> {
    /**
     * The type flag decides how the value is cast, so registering this with the wrong stream fails
     * with a ClassCastException on the first emission.
     */
    override fun onChanged(value: Any) {
        // Errors reported by the view model
        if (type == 0) {
            // Unchecked cast: only LiveData emitting Throwable may be observed with type 0.
            val error = value as Throwable
            // catch all networks exceptions and create a generic exception dialog for them
            when (error) {
                is NetworkException -> fragment.showNetworkErrorDialog(error)

                is ResetTokenNotValid -> { // catch ResetTokenNotValid exception exceptions here
                    // Not cancelable, so the user must press the button and run
                    // ResetTokenDialogAction to leave this state.
                    fragment.showConfirmDialog(
                        cancelable = false,
                        title = fragment.getString(R.string.dialog_title_error_default),
                        message = fragment.getString(R.string.dialog_message_error_reset_token),
                        positiveText = fragment.getString(R.string.button_action_cancel),
                        positiveAction = ResetTokenDialogAction(fragment),
                        negativeAction = null,
                    )
                }
                // catch the rest of the exceptions here
                else -> {
                    Snackbar
                        .make(
                            fragment.requireView(),
                            error.localizedMessage ?: fragment.getString(R.string.general_error_title),
                            Snackbar.LENGTH_LONG,
                        ).also { sb -> sb.view.setBackgroundResource(R.color.snackbar_error_background) }
                        .show()
                }
            }
        } else {
            // Only NavigateTo and Back are handled; any other NavAction crashes by design.
            when (val command = value as NavAction) { // navigate to other fragments
                is NavAction.To -> {
                    // Navigating with a direction not valid from the current destination throws
                    // from the navigation library.
                    fragment.findNavController().navigate(command.direction)
                }

                is NavAction.Back -> {
                    // Back is delegated to the fragment, so it follows the same path as the system
                    // back button.
                    fragment.isValid()
                }

                else -> {
                    throw IllegalArgumentException("Unknown command")
                }
            }
        }
    }
}
