/*
 * Holds the onboarding sign-up form: its fields are prefilled from OnboardingLinkData, and each
 * has an error LiveData that clears whenever the field changes. A loading flag and a save-enabled
 * flag are derived from all of them. save validates the input, then resets the password with the
 * link's reset token, signs in and submits the profile, running each call on ioContext. It stops
 * at the first failure and reports it through errorEvent. passwordResetSent keeps its value across
 * save calls, and completion is signalled on signUpCompletedEvents.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.view.signup

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import auth.AuthInteractor
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.base.util.extension.emitUnit
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.domain.OnboardingLinkData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.observe.SingleLiveEvent
import auth.AuthResult
import auth.Credentials
import app.state.ErrorResult
import app.sync.SyncRepository
import app.validation.ProfileSubmitter
import app.validation.Validator

internal class SignUpVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val onboardingValidator: Validator,
    private val authenticationInteractor: AuthInteractor,
    private val passwordInteractor: SyncRepository,
    private val onboardingInteractor: ProfileSubmitter,
    private val onboardingLinkData: OnboardingLinkData,
) : BaseViewModel(
    coroutineContextProviderInterface,
) {
    /** Emits once sign-up has completed */
    val signUpCompletedEvents = MutableSharedFlow<Unit>()

    /** Full name field property */
    val fullName = MutableLiveData<String>().apply {
        // Joins the first and last name with a space when the first name is not blank, and
        // otherwise uses the last name alone; e.g. "Ann" and "Lee" give "Ann Lee", while "  " and
        // "Lee" give "Lee".
        value = onboardingLinkData.firstName.takeIf { it.isNotBlank() }
            ?.let { "$it ${onboardingLinkData.lastName}" }
            ?: onboardingLinkData.lastName
    }
    /**
     * Any change to fullName sets the error to an empty string, which SaveEnabledMediator reads as
     * no error; only save sets a message here.
     */
    private val _fullNameError = MediatorLiveData<String>().apply {
        addSource(fullName) { value = "" }
    }
    val fullNameErrorOut = _fullNameError

    /** Phone number field property */
    val phoneNumber = MutableLiveData<String>().apply {
        value = onboardingLinkData.phoneNumber
    }
    private val _phoneNumberError = MediatorLiveData<String>().apply {
        addSource(phoneNumber) { value = "" }
    }
    val phoneNumberErrorOut = _phoneNumberError

    /** Email field property */
    val email = MutableLiveData<String>().apply {
        value = onboardingLinkData.email
    }
    private val _emailError = MediatorLiveData<String>().apply {
        addSource(email) { value = "" }
    }
    val emailErrorOut = _emailError

    /** Password field property */
    val password = MutableLiveData<String>()
    /**
     * Password and its confirmation have no initial value, so saveEnabled stays false until the
     * user enters both.
     */
    private val _passwordError = MediatorLiveData<String>().apply {
        addSource(password) { value = "" }
    }
    val passwordErrorOut = _passwordError

    /** Confirm password field property */
    val passwordConfirm = MutableLiveData<String>()
    private val _passwordConfirmError = MediatorLiveData<String>().apply {
        addSource(passwordConfirm) { value = "" }
    }
    val passwordConfirmErrorOut = _passwordConfirmError

    /**
     * Starts false; save sets it true while it runs and back to false on each exit it handles, and
     * SaveEnabledMediator reads it to disable saving during a run.
     */
    private val isLoading = MutableLiveData<Boolean>().apply { value = false }
    val isLoadingOut = isLoading

    /**
     * Carries the cause from a failed reset, sign-in or profile submission to the UI.
     */
    private val errorEvent = SingleLiveEvent<Throwable>()
    val errorEventOut: SingleLiveEvent<Throwable> = errorEvent

    /** Save enabled */
    val saveEnabled = SaveEnabledMediator(this).apply {
        // Every field and every error share one observer, so a change to any of them recomputes
        // the flag; isLoadingOut below calls the same method through a lambda.
        addSource(fullName, sourceObserver)
        addSource(fullNameErrorOut, sourceObserver)
        addSource(phoneNumber, sourceObserver)
        addSource(phoneNumberErrorOut, sourceObserver)
        addSource(email, sourceObserver)
        addSource(emailErrorOut, sourceObserver)
        addSource(password, sourceObserver)
        addSource(passwordErrorOut, sourceObserver)
        addSource(passwordConfirm, sourceObserver)
        addSource(passwordConfirmErrorOut, sourceObserver)
        addSource(isLoadingOut) { updateSaveEnabled() }
    }

    /** Whether the password has already been reset */
    private val passwordResetSent = MutableLiveData<Boolean>().apply { value = false }
    val passwordResetSentOut = passwordResetSent

    /**
     * Invoked by the UI to validate the user's input, reset the password, sign in the user and submit the profile.
     *
     * @param phoneNumber the user's phone number
     */
    fun save(phoneNumber: String) {
        viewModelScope.launch {
            val customerPhoneNumber = onboardingLinkData.phoneNumber
            // The !! reads throw if a field was never set; saveEnabled only turns true once all of
            // these are non-blank.
            val fullName = this@SignUpVM.fullName.value!!
            val email = this@SignUpVM.email.value!!
            val password = this@SignUpVM.password.value!!
            val passwordConfirm = this@SignUpVM.passwordConfirm.value!!

            isLoading.value = true

            // All checks run before any return, so every invalid field shows its error at once
            // rather than just the first.
            var hasErrors = false
            if (!onboardingValidator.isFullNameValid(fullName)) {
                _fullNameError.value = preferences.getString(2132018616)
                hasErrors = true
            }
            if (!onboardingValidator.isEmailValid(email)) {
                _emailError.value = preferences.getString(2132017242)
                hasErrors = true
            }
            if (!onboardingValidator.isPhoneValid(phoneNumber)) {
                _phoneNumberError.value = preferences.getString(2132017243)
                hasErrors = true
            }
            if (!onboardingValidator.isPasswordLengthValid(password)) {
                _passwordError.value = preferences.getString(2132018618)
                hasErrors = true
            } else if (!onboardingValidator.areEqual(password, passwordConfirm)) {
                _passwordConfirmError.value = preferences.getString(2132018619)
                hasErrors = true
            }

            if (hasErrors) {
                isLoading.value = false
                return@launch
            }

            // The flag is set only after a non-error reset result and nothing here clears it, so
            // if sign-in or profile submission fails, the next save goes straight to sign-in.
            if (!passwordResetSent.value!!) {
                // Reset the password unless this was already done
                when (
                    val result = withContext(ioContext) {
                        passwordInteractor.resetPassword(password, passwordConfirm, onboardingLinkData.resetToken)
                    }
                ) {
                    is ErrorResult.Error -> {
                        isLoading.value = false
                        errorEvent.setValue(result.cause)
                        return@launch
                    }

                    else -> {
                        passwordResetSent.value = true
                    }
                }
            }

            // Sign in with the phone number from the link if there is one, otherwise with its email
            val credentials = if (customerPhoneNumber.isBlank()) {
                Credentials.LoginCredentials(onboardingLinkData.email, password)
            } else {
                // A link that carries a phone number signs in with that number, not with the
                // phoneNumber argument the user typed.
                Credentials.SignUpCredentials(customerPhoneNumber, password)
            }
            // Any result other than AuthError goes on to profile submission.
            when (val result = withContext(ioContext) { authenticationInteractor.signIn(credentials) }) {
                is AuthResult.AuthError -> {
                    isLoading.value = false
                    isLoading.value = false
                    errorEvent.setValue(result.cause)
                    return@launch
                }

                else -> Unit
            }

            when (val result = withContext(ioContext) {
                // The profile uses the phoneNumber argument, not the phoneNumber LiveData or the
                // link's number.
                onboardingInteractor.submitProfile(fullName, phoneNumber, email)
            }) {
                is ErrorResult.Error -> {
                    isLoading.value = false
                    errorEvent.setValue(result.cause)
                }

                is ErrorResult.Dismissed -> {
                    isLoading.value = false
                    signUpCompletedEvents.emitUnit()
                }

                else -> Unit
            }
        }
    }

    /** A [MediatorLiveData] used to determine whether the save button should be enabled */
    class SaveEnabledMediator(
        private val viewModel: SignUpVM,
    ) : MediatorLiveData<Boolean>() {
        /**
         * Typed as Observer<Any?> so one instance can be registered on both String and Boolean
         * sources.
         */
        val sourceObserver = Observer<Any?> { updateSaveEnabled() }

        /**
         * True only when not loading, all five fields are non-blank and every error is null or
         * blank; e.g. a typed password "abc" with its confirmation unset gives false, and after a
         * failed validation the flag stays false until the user edits the field in error, which
         * clears its message.
         */
        fun updateSaveEnabled() {
            value = viewModel.isLoadingOut.value != true &&
                !viewModel.fullName.value.isNullOrBlank() &&
                !viewModel.phoneNumber.value.isNullOrBlank() &&
                !viewModel.email.value.isNullOrBlank() &&
                !viewModel.password.value.isNullOrBlank() &&
                !viewModel.passwordConfirm.value.isNullOrBlank() &&
                viewModel.fullNameErrorOut.value.isNullOrBlank() &&
                viewModel.phoneNumberErrorOut.value.isNullOrBlank() &&
                viewModel.emailErrorOut.value.isNullOrBlank() &&
                viewModel.passwordErrorOut.value.isNullOrBlank() &&
                viewModel.passwordConfirmErrorOut.value.isNullOrBlank()
        }
    }
}
