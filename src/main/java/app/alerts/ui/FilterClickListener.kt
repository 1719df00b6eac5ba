/*
 * Handles clicks on the filter sheet's buttons. The action code fixed at construction picks the
 * branch, with every code other than 0 and 1 falling through to apply-and-close, so one class
 * serves several buttons of the same AlertsFilterPreferencesFragment.
 */
package app.alerts.ui

import android.view.View
import io.moj.mobile.android.fleet.feature.admin.alerts.view.preferences.AlertsFilterPreferencesFragment

class FilterClickListener(private val fragment: AlertsFilterPreferencesFragment, private val action: Int) : View.OnClickListener {


    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Unchecks every filter checkbox
                fragment.binding!!.apply {
                    thirdCheckbox.isChecked = false
                    seventhCheckbox.isChecked = false
                    eighthCheckbox.isChecked = false
                    fourthCheckbox.isChecked = false
                    sixthCheckbox.isChecked = false
                    secondCheckbox.isChecked = false
                    firstCheckbox.isChecked = false
                    fifthCheckbox.isChecked = false
                    twelfthCheckbox.isChecked = false
                    eleventhCheckbox.isChecked = false
                    tenthCheckbox.isChecked = false
                    ninthCheckbox.isChecked = false
                }
            }

            1 -> {
                // Closes without applying
                fragment.dismiss()
            }

            else -> {
                // Applies the current filter, then closes
                fragment.apply {
                    // This runs before dismiss, so the view model receives currentFilter exactly
                    // as it stands at the moment of the click.
                    adminAlertsViewModel.updateFilter(currentFilter)
                    dismiss()
                }
            }
        }
    }
}
