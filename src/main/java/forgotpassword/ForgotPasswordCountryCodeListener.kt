/*
 * Each time the text of the fragment's country-code field changes, copies that field's full phone
 * number into the view model's phoneNumber value.
 */
package forgotpassword

import io.moj.mobile.android.fleet.feature.driver.onboarding.view.forgotPassword.ForgotPasswordFragment
import io.moj.mobile.android.fleet.view.widget.countryCode.CountryCodeSelectedEditText

class ForgotPasswordCountryCodeListener(
	private val fragment: ForgotPasswordFragment,
) : CountryCodeSelectedEditText.OnTextChangedListener {

	override fun onTextChanged() {
		fragment.viewModel.phoneNumber.value = fragment.binding.countryCodeEditText.getPhoneNumber()
	}

}
