/*
 * Handles clicks on the edit vehicle screen. The fragment creates one instance per control and
 * tells them apart by an integer action code. Code 0 is the save tap: it tracks the event and
 * then, through the fragment's viewModel, either shows a discard confirmation or returns the built
 * entity as a fragment result. Every other code is treated as going back.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.edit

import android.view.View
import androidx.core.os.bundleOf
import io.moj.mobile.android.fleet.analytics.data.event.Event
import io.moj.mobile.android.fleet.base.util.extension.showConfirmationDialog
import io.moj.mobile.android.fleet.base.util.extension.showDialog
import io.moj.mobile.android.fleet.feature.onboardingDevice.R
import tracking.TrackingListener

class EditVehicleClickListener(
    private val fragment: EditVehicleFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(fragment) {
            when (action) {

                0 -> {
                    TrackingListener.track(screenName, Event.ONBOARDING_EDIT_SAVE_TAP)

                    val params = viewModel.params
                    // Changes count only when the entered distance is non-null and non-zero and
                    // differs from the odometer of the freshly built entity. For example, a
                    // distance of 1200 against an odometer of 1000 gives true, while a null or 0
                    // distance gives false whatever the odometer is.
                    val hasChanges = params.distance?.value.let { it != null && it != 0f } &&
                        viewModel.buildEntity().odometer?.value != params.distance?.value

                    if (hasChanges) {
                        showConfirmationDialog(
                            true,
                            getString(R.string.onboarding_discard_changes_title),
                            getString(R.string.onboarding_discard_changes_description),
                            getString(R.string.onboarding_discard_changes_button),
                            DiscardConfirmationListener,
                            null
                        )
                    } else {
                        viewModel.apply {
                            val key = params.key
                            // The result is sent under params.key and the bundle entry uses that
                            // same key, so the receiver reads the entity back with it.
                            sendFragmentResult(key, bundleOf(key to buildEntity()))
                        }
                        showDialog(getString(R.string.common_changes_saved), null)
                    }
                }

                else -> {
                    // The fragment's own back handling runs first, and navigateBack is called only
                    // when onBackPressed reports that it did not consume the press.
                    if (!onBackPressed()) {
                        viewModel.navigateBack()
                    }
                }
            }
        }
    }
}
