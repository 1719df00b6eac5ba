/*
 * Shows an editable profile form seeded from the navigation arguments. It checks each field
 * against that seeded copy and the view model's validator, and enables Save only when something
 * changed and every changed field passes. The three text fields share one TextWatcher and the
 * phone field has its own listener; both re-run validateInputs and then isUnchanged after every
 * edit. binding and cachedProfileInfo are the shared state: binding lives from onCreateView to
 * onDestroyView, and cachedProfileInfo is set in onViewCreated before any listener is attached.
 * Saving goes through the shared view model, whose validation errors and loading updates feed
 * ProfileEditObserver instances.
 */
package io.moj.mobile.android.fleet.feature.shared.profile.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.showConfirmDialog
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.databinding.FragmentProfileEditBinding
import io.moj.mobile.android.fleet.util.extensions.hideKeyboardInFragment
import io.moj.mobile.android.fleet.util.extensions.requireParentFragmentLazy
import io.moj.mobile.android.fleet.util.extensions.sharedInFragmentViewModel
import io.moj.mobile.android.fleet.view.widget.countryCode.CountryCodeSelectedEditText
import org.koin.core.parameter.parametersOf
import phone.PhoneNumberFormatter
import profile.CountryCodeListener
import profile.ProfileEditObserver
import profile.ProfileFocusListener
import profile.ProfileViewModel

class ProfileEditFragment : BaseFragment() {

    /**
     * The view model is scoped to the parent fragment through sharedInFragmentViewModel, so other
     * fragments under that parent get the same instance; its creation parameters come from
     * navArgs.bootstrapOptions.
     */
    internal val viewModel: ProfileViewModel by sharedInFragmentViewModel(requireParentFragmentLazy()) {
        parametersOf(navArgs.bootstrapOptions)
    }

    private val navArgs: ProfileEditFragmentArgs by navArgs()

    /**
     * Snapshot of the profile as it was on entry; every "unchanged" check compares against it. It
     * is only assigned in onViewCreated, which is why isValid tests isInitialized before touching
     * it.
     */
    private lateinit var cachedProfileInfo: ProfileVO

    /**
     * Upper bound in characters for both name fields; a 51-character name is rejected even if the
     * validator accepts it.
     */
    private val maxLength = 50

    /**
     * Non-null only between onCreateView and onDestroyView; the `!!` uses throughout assume they
     * run inside that window.
     */
    internal var binding: FragmentProfileEditBinding? = null

    /**
     * Fires on edits to the phone field, which textWatcher does not cover, and repeats the same
     * validate-then-compare step.
     */
    private val countryCodeListener = object : CountryCodeSelectedEditText.OnTextChangedListener {
        override fun onTextChanged() {
            // Validation runs first so the field states are refreshed even when nothing changed
            val valid = validateInputs()
            setSaveButtonEnabled(!isUnchanged() && valid)
        }
    }

    /**
     * Attached to the first-name, last-name and email fields; the work happens in afterTextChanged
     * so validation reads the final text.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun afterTextChanged(s: Editable) {
            val valid = validateInputs()
            // Example: typing a name back to its original value makes isUnchanged true, so Save
            // turns off even though validation passes.
            setSaveButtonEnabled(!isUnchanged() && valid)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Each field gets a tri-state result: null when the text equals the snapshot and is not
     * validated, otherwise true or false from the validator. The method returns true only if no
     * field is false, so an untouched form counts as valid; isUnchanged separately keeps Save off
     * in that case. It also refreshes each field's message and selected state.
     */
    @Suppress("CyclomaticComplexMethod")
    internal fun validateInputs(): Boolean = with(binding!!) {
        val firstInput = secondEditText.text.toString()
        val firstValid = when (firstInput) {
            // Matching the snapshot exactly yields null, so a stored name that the validator would
            // now reject shows no error until it is edited.
            cachedProfileInfo.firstName -> null
            else ->
                viewModel.profileValidator.isNameValid(firstInput) && firstInput.length <= maxLength
        }

        val secondInput = thirdEditText.text.toString()
        val secondValid = when (secondInput) {
            cachedProfileInfo.lastName -> null
            else ->
                viewModel.profileValidator.isNameValid(secondInput) && secondInput.length <= maxLength
        }

        val emailInput = firstEditText.text.toString()
        val emailValid = when (emailInput) {
            cachedProfileInfo.email -> null
            else -> viewModel.profileValidator.isEmailValid(emailInput)
        }

        // Phone uses isPhoneUnchanged rather than a string match, so a profile with no phone and
        // an empty field also counts as unchanged; a changed number is validated in its formatted
        // form.
        val phoneValid = when {
            isPhoneUnchanged() -> null
            else ->
                viewModel.profileValidator.isPhoneValid(countryCodeEditText.getFormattedPhoneNumber())
        }


        if (firstValid == null) {
            secondTitleLayout.additionalInfoMessage = ""
            secondTitleLayout.isSelected = secondEditText.hasFocus()
        } else {
            // Length is tested before validity, so a 60-character name shows the length message,
            // not the invalid-name one, whatever isNameValid returns.
            when {
                secondEditText.text.length > maxLength -> {
                    secondTitleLayout.additionalInfoMessage =
                        requireContext().getString(R.string.profile_details_first_name_length_error)
                }
                !firstValid -> {
                    secondTitleLayout.additionalInfoMessage =
                        requireContext().getString(R.string.profile_details_first_name_invalid)
                }
                else -> {
                    secondTitleLayout.additionalInfoMessage = ""
                    secondTitleLayout.isSelected = secondTitleLayout.hasFocus()
                }
            }
        }

        if (secondValid == null) {
            thirdTitleLayout.additionalInfoMessage = ""
            thirdTitleLayout.isSelected = thirdEditText.hasFocus()
        } else {
            when {
                thirdEditText.text.length > maxLength -> {
                    thirdTitleLayout.additionalInfoMessage =
                        getString(R.string.profile_details_last_name_length_error)
                }
                !secondValid -> {
                    thirdTitleLayout.additionalInfoMessage =
                        getString(R.string.profile_details_last_name_invalid)
                }
                else -> {
                    thirdTitleLayout.additionalInfoMessage = ""
                    thirdTitleLayout.isSelected = thirdEditText.hasFocus()
                }
            }
        }

        // For email and phone only the visibility of the extra info is toggled here; no message
        // text is set, unlike the name fields.
        if (emailValid != null && !emailValid) {
            firstTitleLayout.setAdditionalInfoVisible(true)
        } else {
            firstTitleLayout.isSelected = firstEditText.hasFocus()
            firstTitleLayout.setAdditionalInfoVisible(false)
        }

        if (phoneValid != null && !phoneValid) {
            countryCodeTitleLayout.setAdditionalInfoVisible(true)
        } else {
            countryCodeTitleLayout.isSelected = countryCodeEditText.hasFocus()
            countryCodeTitleLayout.setAdditionalInfoVisible(false)
        }

        (firstValid == null || firstValid) && (secondValid == null || secondValid) &&
            (emailValid == null || emailValid) && (phoneValid == null || phoneValid)
    }

    /**
     * True only when all four fields match the snapshot; used to keep Save off for a form with no
     * edits.
     */
    private fun isUnchanged(): Boolean = with(binding!!) {
        secondEditText.text.toString() == cachedProfileInfo.firstName &&
            thirdEditText.text.toString() == cachedProfileInfo.lastName &&
            firstEditText.text.toString() == cachedProfileInfo.email &&
            isPhoneUnchanged()
    }

    /** A profile without a phone stays unchanged while the phone field holds no digits. */
    private fun isPhoneUnchanged(): Boolean = with(binding!!) {
        // Example: the snapshot's phoneRaw is null and the field holds only a country code;
        // getPhoneWithoutCode has no digits, so the phone counts as unchanged.
        countryCodeEditText.getPhoneNumber() == cachedProfileInfo.phoneRaw ||
            (cachedProfileInfo.phoneRaw == null &&
                PhoneNumberFormatter.digitsOnly(countryCodeEditText.getPhoneWithoutCode()).isEmpty())
    }

    private fun setSaveButtonEnabled(enabled: Boolean) = with(binding!!) {
        saveButton.isEnabled = enabled
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentProfileEditBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the view tree be collected while the fragment instance lives
        // on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            toolbar.setNavigationOnClickListener {
                hideKeyboardInFragment()
                findNavController().navigateUp()
            }
            // Arguments go in the order first name, last name, email, phone; the phone is sent in
            // the same getPhoneNumber form that isPhoneUnchanged compares with phoneRaw.
            saveButton.setOnClickListener {
                viewModel.updateUserProfile(
                    secondEditText.text.toString(),
                    thirdEditText.text.toString(),
                    firstEditText.text.toString(),
                    countryCodeEditText.getPhoneNumber()
                )
            }

            // The snapshot must be set before prefilling and before the listeners are attached,
            // since every listener reads it.
            cachedProfileInfo = navArgs.profileVO

            secondEditText.setText(cachedProfileInfo.firstName)
            thirdEditText.setText(cachedProfileInfo.lastName)
            firstEditText.setText(cachedProfileInfo.email)
            countryCodeEditText.setPhoneString(cachedProfileInfo.phoneRaw.orEmpty())

            // Watchers are added after setText, so prefilling the fields triggers no validation;
            // the explicit setSaveButtonEnabled call below sets the starting button state instead.
            secondEditText.addTextChangedListener(textWatcher)
            thirdEditText.addTextChangedListener(textWatcher)
            firstEditText.addTextChangedListener(textWatcher)

            secondEditText.onFocusChangeListener = ProfileFocusListener(binding!!, 0)
            thirdEditText.onFocusChangeListener = ProfileFocusListener(binding!!, 1)
            countryCodeEditText.setOnFocusChangedListener(
                CountryCodeListener(
                    binding!!
                )
            )

            // Right after prefilling every field matches the snapshot, so Save starts disabled.
            setSaveButtonEnabled(!isUnchanged())

            countryCodeEditText.setFragmentManager(childFragmentManager)
            // Like the text watchers, this is registered after setPhoneString so the prefill runs
            // no validation.
            countryCodeEditText.setOnTextChangedListener(countryCodeListener)

            // One ProfileEditObserver class serves all three streams, told apart by the index
            // passed along with the fragment.
            viewModel.validationErrors.observe(
                viewLifecycleOwner,
                ProfileEditObserver(this@ProfileEditFragment, 0)
            )

            viewModel.loadingEvents.observe(
                viewLifecycleOwner,
                ProfileEditObserver(this@ProfileEditFragment, 1)
            )

            viewModel.loadingState.observe(
                viewLifecycleOwner,
                ProfileEditObserver(this@ProfileEditFragment, 2)
            )
        }
    }

    /**
     * Returns true on every path. It leaves the screen directly when no snapshot exists or no
     * field differs from it; otherwise it asks for confirmation and leaves only if the user picks
     * the negative button.
     */
    override fun isValid(): Boolean {
        // The snapshot is missing if this runs before onViewCreated, so the comparison below could
        // not run.
        if (!this::cachedProfileInfo.isInitialized) {
            hideKeyboardInFragment()
            findNavController().navigateUp()
            return true
        }
        return with(binding!!) {
            if (secondEditText.text.toString() == cachedProfileInfo.firstName &&
                thirdEditText.text.toString() == cachedProfileInfo.lastName &&
                firstEditText.text.toString() == cachedProfileInfo.email &&
                isPhoneUnchanged()
            ) {
                hideKeyboardInFragment()
                findNavController().navigateUp()
                return true
            }
            // The positive action only dismisses the dialog and keeps the edits on screen; the
            // negative action dismisses, hides the keyboard and navigates up.
            showConfirmDialog(
                false,
                title = getString(R.string.profile_details_cancel_dialog_title),
                message = getString(R.string.profile_details_cancel_dialog_message),
                positiveText = getString(R.string.profile_details_cancel_dialog_yes),
                positiveAction = { dialog, _ ->
                    dialog.cancel()
                },
                negativeText = getString(R.string.profile_details_cancel_dialog_no),
                negativeAction = { dialog, _ ->
                    dialog.cancel()
                    hideKeyboardInFragment()
                    findNavController().navigateUp()
                },
                null
            )
            true
        }
    }
}
