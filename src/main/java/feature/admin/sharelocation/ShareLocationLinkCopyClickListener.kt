/*
 * One listener class serves several buttons of the copy-link screen and picks its behaviour from
 * the action code given at construction. Code 0 goes back, and code 1 logs an analytics event,
 * copies the input field's text to the clipboard and shows a success dialog. Any other code pops
 * the navigation back stack twice.
 */
package feature.admin.sharelocation

import android.view.View

import androidx.navigation.fragment.findNavController

import app.helpers.ContextUtils

import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.analytics.data.event.Event
import io.moj.mobile.android.fleet.feature.admin.shareLink.ShareLocationLinkCopyLinkFragment
import io.moj.mobile.android.fleet.util.extensions.showSuccessDialog

import tracking.trackEvent

class ShareLocationLinkCopyClickListener(val fragment: ShareLocationLinkCopyLinkFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Back
            0 -> fragment.requireActivity().onBackPressed()

            // Copy the link and confirm
            1 -> {
                trackEvent(fragment.analyticsTracker, Event.SHARE_LOCATION_COPY_LINK_TAPPED)
                // binding is asserted non-null, so this branch expects the fragment's view to
                // exist when the click arrives.
                ContextUtils.copyToClipboard(fragment.requireContext(), fragment.binding!!.inputField.text.toString())
                fragment.showSuccessDialog(fragment.getString(R.string.share_location_link_copied_success_message), null)
            }

            // Leave the share flow, two screens back
            else -> {
                fragment.findNavController().popBackStack()
                fragment.findNavController().popBackStack()
            }
        }
    }
}
