/*
 * A clickable text span that, when tapped, dismisses the filter fragment and then sends a
 * navigation command through the fragment's garsaRoVM to the alert preferences destination.
 */
package app.alerts.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.navigation.NavAction
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.feature.admin.alerts.view.preferences.AlertsFilterPreferencesFragment

class FilterLinkSpan(
    private val fragment: AlertsFilterPreferencesFragment
) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.apply {
            garsaRoVM.apply {
                dismiss()
                sendCommand(
                    NavAction.To(
                        ActionOnlyNavDirections(
                            R.id.action_alertsFilterPreferencesFragment_to_alertPreferencesFragment
                        )
                    )
                )
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // This keeps the default link styling set by super, then drops its underline.
        ds.isUnderlineText = false
    }
}
