/*
 * Restyles the sort radio buttons whenever the checked one changes and refreshes whether
 * firstButton is enabled.
 */
package app.alerts.ui

import android.graphics.Typeface
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import io.moj.mobile.android.fleet.databinding.FragmentAlertFilterBinding
import io.moj.mobile.android.fleet.feature.admin.alerts.view.preferences.AlertsFilterPreferencesFragment

class SortChangeListener(
    private val binding: FragmentAlertFilterBinding,
    private val fragment: AlertsFilterPreferencesFragment
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Only RadioButton children are styled: the one whose id matches checkedId gets the
        // selected typeface in bold, and every other one gets the unselected typeface at normal
        // weight.
        binding.filterRadioGroup.children
            .filterIsInstance<RadioButton>()
            .forEach {
                if (it.id == checkedId) {
                    it.setTypeface(fragment.selectedSortingTypeFace.value, Typeface.BOLD)
                } else {
                    it.setTypeface(fragment.notSelectedSortingTypeFace.value, Typeface.NORMAL)
                }
            }

        // The button is enabled only when currentFilter differs from the stored alert settings by
        // equals.
        binding.firstButton.isEnabled =
            fragment.adminAlertsViewModel.getAlertSettings() != fragment.currentFilter
    }
}
