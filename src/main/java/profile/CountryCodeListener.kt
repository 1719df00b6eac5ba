package profile

import io.moj.mobile.android.fleet.databinding.FragmentProfileEditBinding
import io.moj.mobile.android.fleet.view.widget.countryCode.CountryCodeSelectedEditText

/**
 * Forwards the enabled state of the country code field to its title layout.
 */
private class CountryCodeListener(private val binding: FragmentProfileEditBinding) : CountryCodeSelectedEditText.OnFocusChangedListener {
    override fun onEnabledChanged(isEnabled: Boolean) {
        binding.countryCodeTitleLayout.e(isEnabled)
    }
}
