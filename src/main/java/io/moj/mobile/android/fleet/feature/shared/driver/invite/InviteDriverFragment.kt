/*
 * Shows a full-screen dialog form for inviting a driver, prefilled from an InviteDriverVO and
 * backed by a DriverInviteViewModel built from the same arguments. The view binding exists only
 * between onCreateView and onDestroyView, and the listeners and isFormValid dereference it with
 * !!, so they must run only while the view is alive. Edits to the email or phone field re-run
 * isFormValid, which redraws the error display and enables or disables the invite button.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.invite

import invite.InviteDriverListener
import androidx.core.os.bundleOf
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.view.fragment.dialog.base.BaseDialogFragment
import io.moj.mobile.android.fleet.databinding.FragmentInviteDriverInfoBinding
import io.moj.mobile.android.fleet.view.widget.countryCode.CountryCodeSelectedEditText

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import driver.invite.DriverInviteViewModel
import driver.invite.InviteDriverObserver

class InviteDriverFragment : BaseDialogFragment() {

    companion object {
        fun newInstance(
            inviteDriverVO: InviteDriverVO,
            bootstrapOptions: DriverDetailsBootstrapOptions.AdminBootstrapOptions,
            inviteDriverListener: InviteDriverListener?,
        ) = InviteDriverFragment().apply {
            // Both objects travel in the arguments under the keys that the view model factory and
            // onViewCreated read back. The listener is held only in the field.
            arguments = bundleOf("invite_info" to inviteDriverVO, "bootstrap_options" to bootstrapOptions)
            listener = inviteDriverListener
        }
    }

    /**
     * Koin receives the invite info first and then the bootstrap options. getParcelable yields
     * null for a missing key.
     */
    val viewModel: DriverInviteViewModel by viewModel {
        parametersOf(
            requireArguments().getParcelable<Parcelable>("invite_info"),
            requireArguments().getParcelable<Parcelable>("bootstrap_options")
        )
    }

    var listener: InviteDriverListener? = null
    var binding: FragmentInviteDriverInfoBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentInviteDriverInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner ties each observer to the view, so they stop once the
        // view is destroyed. Codes 2, 1 and 0 go to the loading, network error and invite-sent
        // data respectively.
        viewModel.loadingMutable.observe(
            viewLifecycleOwner,
            InviteDriverObserver(this, 2)
        )
        viewModel.networkErrorMutable.observe(
            viewLifecycleOwner,
            InviteDriverObserver(this, 1)
        )
        viewModel.inviteSent.observe(
            viewLifecycleOwner,
            InviteDriverObserver(this, 0)
        )
    }

    override fun getTheme(): Int {
        return R.style.OnBoardingMobileFullscreenDialogStyle
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        listener = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setNavigationOnClickListener(
            InviteDriverClickListener(this, 0)
        )
        val vo: InviteDriverVO? = requireArguments().getParcelable("invite_info")
        binding!!.apply {
            val firstNameEt = firstNameEditText; val lastNameEt = lastNameEditText; val inviteBtn = inviteButton
            val phoneNumberInput = phoneEditText; val emailEt = emailEditText
            // Prefill runs before the text listeners are attached, so it triggers no validation.
            // The explicit isFormValid call at the end sets the button's starting state instead.
            if (vo != null) {
                firstNameEt.setText(vo.firstName)
                lastNameEt.setText(vo.lastName)
                phoneNumberInput.setFragmentManager(childFragmentManager)
                phoneNumberInput.setPhoneString(vo.phoneRaw)
                emailEt.setText(vo.email)
            }
            phoneNumberInput.setOnTextChangedListener(countryCodeListener)
            phoneNumberInput.setErrorAlignment(Gravity.CENTER)
            phoneNumberInput.setErrorTextSize(14f)
            emailEt.addTextChangedListener(textWatcher)
            inviteBtn.setOnClickListener(InviteDriverClickListener(this@InviteDriverFragment, 1))
            inviteBtn.setEnabled(isFormValid())
        }
    }

    /**
     * This and the text watcher are property initializers, so they exist from construction, before
     * onViewCreated attaches them.
     */
    private val countryCodeListener: CountryCodeSelectedEditText.OnTextChangedListener =
        object : CountryCodeSelectedEditText.OnTextChangedListener {
            override fun onTextChanged() {
                binding!!.inviteButton.setEnabled(isFormValid())
            }
        }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // ignore
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // ignore
        }

        override fun afterTextChanged(s: Editable) {
            binding!!.inviteButton.setEnabled(isFormValid())
        }
    }

    /**
     * Besides returning the result, each call redraws the error state. One text view, text_view in
     * the root, carries both messages, and the phone message is written after the email one, so it
     * wins. For example, an email of abc with a blank phone ends with the mobile-number
     * placeholder message showing, the email text red, and a false result.
     */
    fun isFormValid(): Boolean {
        binding!!.apply {
            val emailEt = emailEditText; val phoneNumberInput = phoneEditText
            val emailErrorTv = root.findViewById<android.widget.TextView>(R.id.text_view)!!
            val email = emailEt.getText().toString()
            // when email tv is blank validation passes
            var isValidEmail: Boolean = email.isBlank()
            if (!isValidEmail) {
                isValidEmail = viewModel.vehicleValidator.isEmailValid(email)
            }
            // The phone is checked on every call, using the formatted number from the country-code
            // input.
            val phone: String = phoneNumberInput.getFormattedPhoneNumber()
            val isValidPhoneNumber: Boolean = viewModel.vehicleValidator.isPhoneValid(phone)
            // The shared text view stays visible on every call and is only emptied, not hidden,
            // when both fields pass.
            emailErrorTv.setVisibility(View.VISIBLE)
            if (!isValidEmail) {
                emailErrorTv.setText(requireContext().getString(R.string.please_enter_a_valid_email))
                emailEt.setTextColor(requireContext().getColor(R.color.alert_error_main))
            } else {
                emailErrorTv.setText("")
                emailEt.setTextColor(requireContext().getColor(R.color.colorGray85))
            }
            if (!isValidPhoneNumber) {
                // An invalid phone with nothing entered besides the code gets the example
                // placeholder and a prompt. One with digits is coloured red and gets the
                // invalid-number message.
                val mobile: String? = phoneNumberInput.getPhoneWithoutCode()
                if (mobile == null || mobile.isBlank()) {
                    val placeholderStr: String =
                        this@InviteDriverFragment.requireContext().getString(R.string.example)
                    phoneNumberInput.setPlaceHolder(placeholderStr)
                    emailErrorTv.setText(requireContext().getString(R.string.main_user_mobile_number_placeholder))
                } else {
                    phoneNumberInput.setPhoneTextColor(R.color.alert_error_main)
                    emailErrorTv.setText(requireContext().getString(R.string.please_enter_a_valid_mobile_number))
                }
            } else {
                // A valid phone resets its colour and clears the input's own error and success
                // text. The shared text view keeps whatever the email branch wrote.
                phoneNumberInput.getPhoneEditText().setTextColor(
                    phoneNumberInput.context.getColor(R.color.colorGray85)
                )
                phoneNumberInput.errorText.setVisibility(View.GONE)
                phoneNumberInput.setSuccessText("")
            }
            return isValidPhoneNumber && isValidEmail
        }
    }
}
