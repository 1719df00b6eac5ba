package profile

import io.moj.mobile.android.fleet.databinding.FragmentProfileEditBinding
import io.moj.mobile.android.fleet.view.widget.countryCode.CountryCodeSelectedEditText

/**
 * Forwards the focus state of the country code field to its title layout.
 */
internal class CountryCodeListener(private val binding: FragmentProfileEditBinding) : CountryCodeSelectedEditText.OnFocusChangedListener {
    override fun onFocusChanged(hasFocus: Boolean) {
        binding.countryCodeTitleLayout.isSelected = hasFocus
    }
}
