/*
 * Mirrors a tri-state select-all checkbox onto filter checkboxes in the binding: true checks them,
 * false unchecks them, and null, the indeterminate state, leaves them as they are.
 */
package app.alerts.ui

import io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox
import io.moj.mobile.android.fleet.databinding.FragmentAlertFilterBinding

class SelectAllCheckListener(
    private val binding: FragmentAlertFilterBinding,
) : IndeterminateCheckbox.OnStateChangedListener {
    override fun onStateChanged(checkBox: IndeterminateCheckbox, state: Boolean?) {
        // Only the first, second, fifth, sixth and tenth checkboxes are driven, and the other
        // seven keep their state.
        when (state) {
            true -> {
                binding.sixthCheckbox.isChecked = true
                binding.secondCheckbox.isChecked = true
                binding.firstCheckbox.isChecked = true
                binding.fifthCheckbox.isChecked = true
                binding.tenthCheckbox.isChecked = true
            }

            false -> {
                binding.sixthCheckbox.isChecked = false
                binding.secondCheckbox.isChecked = false
                binding.firstCheckbox.isChecked = false
                binding.fifthCheckbox.isChecked = false
                binding.tenthCheckbox.isChecked = false
            }

            else -> {}
        }
    }
}
