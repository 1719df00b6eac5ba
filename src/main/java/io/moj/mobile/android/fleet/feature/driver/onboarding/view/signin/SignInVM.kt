/*
 * Runs a sign-in form that takes either a phone number or an email, plus a password. Two mediators
 * watch the input fields. One clears the shown error whenever an input or the mode changes. The
 * other recomputes whether sign-in is allowed from the inputs, the loading flag and the error
 * text. signIn builds credentials for the current mode and calls the auth interactor. It then
 * hands the result to the shared onboarding model, an inline error message or the error event
 * stream.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.view.signin

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import auth.AuthResult
import auth.Credentials
import coroutines.withContextSafe
import auth.AuthInteractor
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.analytics.data.event.Event
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.base.util.livedata.map
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.driver.onboarding.SignInSharedViewModel
import io.moj.mobile.android.fleet.feature.shared.auth.password.data.exception.CredentialsEmailInvalid
import io.moj.mobile.android.fleet.feature.shared.auth.password.data.exception.CredentialsPhoneNumberInvalid
import app.observe.SingleLiveEvent
import tracking.trackEvent
import coroutines.CoroutineContextProvider
import phone.PhoneNumberFormatter

class SignInVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    val signInSharedViewModel: SignInSharedViewModel,
    val authInteractor: AuthInteractor,
    val analytics: Analytic
) : BaseViewModel(coroutineContextProviderInterface) {

    val email = MutableLiveData<String>().apply { value = "" }
    val phoneNumber = MutableLiveData<String>().apply { value = "" }
    val password = MutableLiveData<String>().apply { value = "" }
    private val _currentMode = MutableLiveData(Mode.PHONE_NUMBER)
    val currentMode = _currentMode
    private val _loadingStatus = MutableLiveData<Boolean>().apply { value = false }
    val loadingStatus = _loadingStatus
    private val _errorEvents = SingleLiveEvent<Throwable>()
    val errorEvents = _errorEvents
    /**
     * An empty string means no error is shown, and enableSignIn allows sign-in only while this
     * stays empty.
     */
    private val _errorMessage = MediatorLiveData<String>().apply { value = "" }
    val errorMessage = _errorMessage
    val signInEnabled = MediatorLiveData<Boolean>()

    //UI fields
    val isPhoneNumberVisible = currentMode.map { it == Mode.PHONE_NUMBER }
    val isEmailVisible = currentMode.map { it == Mode.EMAIL }

    init {
        // Any change of the input resets the shown error
        val clearErrorMessage = Observer<Any?> { _errorMessage.value = "" }
        _errorMessage.addSource(email, clearErrorMessage)
        _errorMessage.addSource(phoneNumber, clearErrorMessage)
        _errorMessage.addSource(password, clearErrorMessage)
        _errorMessage.addSource(currentMode, clearErrorMessage)

        // Every source below funnels into the same recomputation, so the flag can never lag behind
        // any of the six inputs it depends on.
        val updateSignInEnabled = Observer<Any?> { signInEnabled.postValue(enableSignIn()) }
        signInEnabled.addSource(email, updateSignInEnabled)
        signInEnabled.addSource(phoneNumber, updateSignInEnabled)
        signInEnabled.addSource(password, updateSignInEnabled)
        signInEnabled.addSource(currentMode, updateSignInEnabled)
        signInEnabled.addSource(loadingStatus, updateSignInEnabled)
        // Because the error text is a source, a shown error keeps sign-in disabled until an edit
        // or mode switch clears it again.
        signInEnabled.addSource(errorMessage, updateSignInEnabled)
    }

    fun signIn() {
        launchCoroutine {
            // Setting loading first turns signInEnabled false, so the button cannot start a second
            // request while this one runs.
            _loadingStatus.value = true
            analytics.trackEvent(Event.SIGN_IN_TAPPED)
            val authCredentials = when (_currentMode.value) {
                Mode.EMAIL -> Credentials.LoginCredentials(
                    username = email.value ?: "",
                    password = password.value ?: ""
                )
                // Phone mode sends the formatted phone number as the username through
                // SignUpCredentials, while email mode sends the raw email through
                // LoginCredentials.
                Mode.PHONE_NUMBER -> Credentials.SignUpCredentials(
                    username = PhoneNumberFormatter.format(phoneNumber.value ?: ""),
                    password = password.value ?: ""
                )
                else -> throw IllegalStateException("Username for current mode isn`t defined")
            }

            val result = mainContext.withContextSafe { authInteractor.signIn(authCredentials) }
            // Invalid email or phone causes become inline text that also disables sign-in. Every
            // other error cause goes to errorEvents instead.
            when (result) {
                is AuthResult.AuthSuccess -> signInSharedViewModel.authSuccess()
                is AuthResult.AuthError -> when (result.cause) {
                    is CredentialsEmailInvalid -> _errorMessage.value = preferences.getString(R.string.login_error_invalid_email_message)
                    is CredentialsPhoneNumberInvalid -> _errorMessage.value = preferences.getString(R.string.login_error_invalid_phone_number_message)
                    else -> _errorEvents.postValue(result.cause)
                }
            }
            // Loading is cleared after both success and error. After an inline error the button
            // still stays off until the input changes.
            _loadingStatus.postValue(false)
        }
    }

    /** Toggles between phone number and email sign-in. */
    fun switchMode() {
        // A null mode is treated like phone mode, so it switches to EMAIL.
        _currentMode.value = if (_currentMode.value == Mode.EMAIL) Mode.PHONE_NUMBER else Mode.EMAIL
    }

    /** The phone field is a compound view outside the binding, so its edits clear the error here. */
    fun resetErrorForPhoneNumber() {
        _errorMessage.value = ""
    }

    /**
     * For example, in phone mode with phone "555", password "x", not loading and an empty error,
     * the result is true. If the password is empty, or the mode is null, the result is false.
     */
    private fun enableSignIn(): Boolean {
        val loginForCurrentMode = when (currentMode.value) {
            Mode.PHONE_NUMBER -> !phoneNumber.value.isNullOrEmpty()
            Mode.EMAIL -> !email.value.isNullOrEmpty()
            else -> false
        }
        return loginForCurrentMode && loadingStatus.value == false && errorMessage.value.isNullOrEmpty() && !password.value.isNullOrEmpty()
    }

    enum class Mode {
        EMAIL, PHONE_NUMBER
    }
}
