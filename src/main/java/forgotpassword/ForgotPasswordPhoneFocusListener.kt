/*
 * When the fragment's phone field gains focus, passes its inner phone edit text to the view
 * model's onModeClick; losing focus does nothing.
 */
package forgotpassword

import io.moj.mobile.android.fleet.feature.driver.onboarding.view.forgotPassword.ForgotPasswordFragment
import io.moj.mobile.android.fleet.view.widget.countryCode.CountryCodeSelectedEditText

class ForgotPasswordPhoneFocusListener(
	private val fragment: ForgotPasswordFragment,
) : CountryCodeSelectedEditText.OnFocusChangedListener {

	override fun onFocusChanged(hasFocus: Boolean) {
		if (hasFocus) {
			fragment.viewModel.onModeClick(fragment.binding.countryCodeEditText.getPhoneEditText())
		}
	}

}
