/*
 * Drives a forgot-password screen where the user chooses phone number or email, types that
 * identifier and asks for a reset link. The input LiveData feed MediatorLiveData error fields,
 * which are revalidated whenever their input or the selected mode changes. The mode, both error
 * fields and the loading flag feed isSubmitEnabled through canSubmit. sendResetPasswordLink reads
 * the current mode and its value, calls the repository, then emits a success message to
 * resetLinkEvents or a cause to errorEvents.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.view.forgotPassword

import auth.Identifier
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.analytics.data.event.Event
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import app.observe.SingleLiveEvent
import app.state.ErrorResult
import app.sync.SyncRepository
import logging.AppLogger
import app.util3.simpleClassName
import tracking.trackEvent
import validators.EmailValidator
import validators.PhoneNumberValidator

class ForgotPasswordVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    initialPhoneNumber: String?,
    initialEmail: String?,
    private val passwordInteractor: SyncRepository,
    private val analytic: Analytic,
    private val emailValidator: EmailValidator,
    private val phoneNumberValidator: PhoneNumberValidator,
) : BaseViewModel(coroutineContextProviderInterface) {

    private val _selectedMode = MutableLiveData<Mode>().apply {
        value = when {
            !initialPhoneNumber.isNullOrBlank() -> Mode.PHONE_NUMBER
            !initialEmail.isNullOrBlank() -> Mode.EMAIL
            else -> Mode.PHONE_NUMBER
        }
    }
    val modeState: MutableLiveData<Mode> = _selectedMode

    /**
     * Starts as false, so the `!loadingState.value!!` checks in canSubmit never see null.
     */
    private val _isLoading = MutableLiveData<Boolean>().apply { value = false }
    val loadingState: MutableLiveData<Boolean> = _isLoading

    private val _errorEvent = SingleLiveEvent<Throwable>()
    val errorEvents: SingleLiveEvent<Throwable> = _errorEvent

    private val _phoneNumber = MutableLiveData<String>().apply { value = initialPhoneNumber ?: "" }
    val phoneNumber: MutableLiveData<String>
        get() = _phoneNumber

    private val _phoneNumberError = MediatorLiveData<String>()
    val phoneNumberErrors: MediatorLiveData<String> = _phoneNumberError

    private val _email = MutableLiveData<String>().apply { value = initialEmail ?: "" }
    val email: MutableLiveData<String>
        get() = _email

    private val _emailError = MediatorLiveData<String>()
    val emailErrors: MediatorLiveData<String> = _emailError

    /**
     * Recomputed when the mode, either error or the loading flag changes. Typing still updates it,
     * because each input change reassigns its error field, and setValue dispatches even when the
     * value is equal. postValue delivers the result asynchronously on the main thread.
     */
    val isSubmitEnabled = MediatorLiveData<Boolean>().apply {
        val enableSubmitUpdater = Observer<Any?> { postValue(canSubmit()) }
        addSource(_selectedMode, enableSubmitUpdater)
        addSource(_emailError, enableSubmitUpdater)
        addSource(_phoneNumberError, enableSubmitUpdater)
        addSource(_isLoading, enableSubmitUpdater)
    }

    /**
     * This has no replay, so a message emitted while nothing collects is not kept for later
     * collectors.
     */
    val resetLinkEvents = MutableSharedFlow<String>()

    init {
        // Each error is revalidated when its input or the selected mode changes.
        val phoneNumberObserver: (String) -> Unit = { value ->
            _phoneNumberError.value =
                if (value.isNotEmpty() && !phoneNumberValidator.isValid(value))
                    preferences.getString(R.string.reset_password_invalid_phone_number)
                else ""
        }
        // Relies on _phoneNumber never holding null, since its initial value is non-null. An empty
        // entry clears the error rather than flagging it, and canSubmit still rejects it as blank.
        _phoneNumberError.addSource(_phoneNumber) { phoneNumberObserver(it!!) }
        // Switching mode re-runs validation on the stored number, so an error cleared by setMode
        // is restored if the value is still invalid.
        _phoneNumberError.addSource(_selectedMode) { phoneNumberObserver(_phoneNumber.value ?: "") }

        val emailObserver: (String) -> Unit = { value ->
            _emailError.value =
                if (value.isNotEmpty() && !emailValidator.isValid(value))
                    preferences.getString(R.string.reset_password_invalid_email)
                else ""
        }
        _emailError.addSource(_email) { emailObserver(it!!) }
        _emailError.addSource(_selectedMode) { emailObserver(_email.value ?: "") }
    }

    /**
     * Only the two mode view ids are handled. Clicks on any other view are ignored.
     */
    fun onModeClick(view: View) {
        when {
            view.id == R.id.mode1 -> {
                setMode(Mode.PHONE_NUMBER)
            }

            view.id == R.id.mode2 -> {
                setMode(Mode.EMAIL)
            }
        }
    }

    fun sendResetPasswordLink() {
        launchCoroutine {
            _isLoading.value = true
            analytic.trackEvent(Event.FORGOT_PASSWORD_SEND_LINK)
            // The mode picks both the identifier type sent to the repository and the message shown
            // on success.
            val identifierAndMessage =
                when (_selectedMode.value!!) {
                    Mode.EMAIL ->
                        Pair(
                            Identifier.Email(_email.value!!),
                            preferences.getString(R.string.reset_password_link_have_been_sent)
                        )
                    Mode.PHONE_NUMBER ->
                        Pair(
                            Identifier.PhoneNumber(_phoneNumber.value!!),
                            preferences.getString(R.string.reset_password_link_have_been_sent_by_sms)
                        )
                }
            // The repository call runs on the provider's mainContext.
            val result =
                withContext(mainContext) {
                    passwordInteractor
                        .forgotPassword(identifierAndMessage.first)
                }
            // Only Dismissed is treated as success here. Results other than Dismissed or Error do
            // not change the loading flag or emit anything.
            when (result) {
                is ErrorResult.Dismissed -> {
                    _isLoading.value = false
                    resetLinkEvents.emit(identifierAndMessage.second)
                }
                is ErrorResult.Error -> {
                    _isLoading.value = false
                    _errorEvent.setValue(result.cause)
                }
                else -> {}
            }
        }
    }

    /** Submit needs a filled identifier of the current mode without an error, and no request running. */
    private fun canSubmit(): Boolean = when (modeState.value) {
        // For example, phone "5551234" with error "" and loading false gives true. A null error,
        // before any validation has run, fails the `== true` check.
        Mode.PHONE_NUMBER ->
            !phoneNumber.value.isNullOrBlank() && phoneNumberErrors.value?.isEmpty() == true && !loadingState.value!!
        Mode.EMAIL ->
            !email.value.isNullOrBlank() && emailErrors.value?.isEmpty() == true && !loadingState.value!!
        else -> {
            AppLogger.warn(simpleClassName(), "Unhandled mode caught", null)
            false
        }
    }

    /**
     * Before the switch, clears the error of the mode being left. The mode change then triggers
     * both observers, which revalidate their stored values. Choosing the mode that is already
     * selected does nothing.
     */
    private fun setMode(mode: Mode) {
        if (_selectedMode.value!! != mode) {
            when (_selectedMode.value!!) {
                Mode.PHONE_NUMBER -> _phoneNumberError.value = ""
                Mode.EMAIL -> _emailError.value = ""
            }
            _selectedMode.value = mode
        }
    }

    enum class Mode {
        EMAIL,
        PHONE_NUMBER
    }
}
