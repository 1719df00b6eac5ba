/*
 * Routes a click on an alert preferences view to the fragment's view model, so the fragment and
 * its view model must exist when the click arrives. For the crash detection switch, turning the
 * alert on happens at once, while turning it off waits for a confirmation dialog and is only
 * committed from its positive action.
 */
package io.moj.mobile.android.fleet.feature.admin.alerts.view.preferences

import android.view.View
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.showConfirmationDialog

// Ordinal 0 reloads the preferences, any other ordinal handles the crash detection toggle.
class AlertPreferencesClickListener(
    private val fragment: AlertPreferencesFragment,
    private val mOrdinal: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mOrdinal) {

            0 -> {
                fragment.viewModel.run {
                    loadPreferences()
                }
            }

            else -> {

                // Only a value of exactly true takes this path; false and null both fall through
                // to the toggle in the else branch.
                if (fragment.viewModel.twelfthAlertEnabled.value == true) {

                    // LiveData dispatches a set value even when it is unchanged, so observers
                    // receive true again before the dialog decides anything.
                    fragment.viewModel.twelfthAlertEnabled.value = true

                    fragment.run {

                        // Agreeing is the only way crash detection becomes false here; the cancel
                        // action is empty, so cancelling leaves the value at true.
                        showConfirmationDialog(

                            cancelable = true,

                            title = getString(R.string.alerts_preferences_crash_detection_confirm_title),

                            message = getString(R.string.alerts_preferences_crash_detection_confirm_message),

                            positiveText = getString(R.string.common_message_confirmation_agree),

                            positiveAction = { _, _ -> viewModel.twelfthAlertEnabled.value = false },

                            negativeText = getString(R.string.string_common_button_cancel_short),

                            negativeAction = { _, _ -> },

                            null
                        )

                    }

                } else {
                    // Here the value is false or null: false flips to true, while null becomes
                    // false rather than true.
                    fragment.viewModel.twelfthAlertEnabled.value =
                        fragment.viewModel.twelfthAlertEnabled.value?.not() ?: false
                }
            }
        }
    }
}
