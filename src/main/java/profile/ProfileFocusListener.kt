package profile

import android.view.View
import io.moj.mobile.android.fleet.databinding.FragmentProfileEditBinding

/**
 * Marks the title layout of the focused name field as selected: 0 is the first-name field, any
 * other value the last-name field.
 */
internal class ProfileFocusListener(
    private val binding: FragmentProfileEditBinding,
    private val field: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (field) {
            0 -> binding.secondTitleLayout.isSelected = hasFocus
            else -> binding.thirdTitleLayout.isSelected = hasFocus
        }
    }
}
