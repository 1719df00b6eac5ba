/*
 * Drives a reset-password screen. Two editable password fields feed per-field error text and a
 * submit-enabled flag. resetPasswordAndLogin validates the input, resets the password with the
 * link's token, may sign in with the link's id, and then either signals completion or exposes the
 * failure. The loading flag is set before any check and cleared on every exit path, which keeps
 * canSubmit false while a request is running. performTransition afterwards either completes
 * sign-in or navigates away, depending on session state.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.view.resetPassword

import app.navigation.NavAction
import app.navigation2.GlobalNavDirections
import app.state.ErrorResult
import app.sync.SyncRepository
import app.util3.simpleClassName
import app.validation.Validator
import app.session2.SessionRepository
import auth.AuthResult
import auth.Credentials
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.emitUnit
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.domain.ResetPasswordLinkData
import io.moj.mobile.android.fleet.feature.driver.onboarding.SignInSharedViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import logging.AppLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import coroutines.CoroutineContextProvider
import app.observe.SingleLiveEvent
import auth.AuthInteractor

/**
 * resetPasswordLinkData supplies the token sent with the reset and the optional id used for the
 * follow-up sign-in.
 */
class ResetPasswordVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    val resetPasswordLinkData: ResetPasswordLinkData,
    val signInSharedViewModel: SignInSharedViewModel,
    val authInteractor: AuthInteractor,
    val passwordInteractor: SyncRepository,
    val onboardingValidator: Validator,
    val sessionRepository: SessionRepository
) : BaseViewModel(coroutineContextProviderInterface) {

    val password: MutableLiveData<String> = MutableLiveData("")
    /**
     * An empty string means no error, and canSubmit requires that.
     */
    private val passwordError = MediatorLiveData<String>()
    val passwordErrors: LiveData<String> = passwordError

    val confirmPassword: MutableLiveData<String> = MutableLiveData("")
    private val confirmPasswordError = MediatorLiveData<String>()
    val confirmPasswordErrors: LiveData<String> = confirmPasswordError

    private val loadingState = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = loadingState
    private val errorEvent = SingleLiveEvent<Throwable>()
    val errors: LiveData<Throwable> = errorEvent
    /**
     * Emits once after a reset that reaches the Dismissed branch, whether or not the follow-up
     * sign-in succeeded.
     */
    val signals = MutableSharedFlow<Unit>()
    val canSubmit = MediatorLiveData<Boolean>()

    init {
        // Any edit to a field wipes that field's earlier message, so an error never outlives the
        // input that caused it.
        passwordError.addSource(password) {
            passwordError.value = ""
        }
        confirmPasswordError.addSource(confirmPassword) {
            confirmPasswordError.value = ""
        }
        // One observer re-evaluates the submit state for every input and the loading state
        val submitEnabledUpdater = Observer<Any?> {
            // Example: password "secret1", confirmation "", both errors "" and loading false gives
            // false, because the confirmation is blank. Typing a confirmation then gives true.
            canSubmit.postValue(
                password.value!!.isNotBlank() && passwordErrors.value!!.isBlank() &&
                    confirmPassword.value!!.isNotBlank() && confirmPasswordErrors.value!!.isBlank() &&
                    !isLoading.value!!
            )
        }
        // The error texts are not sources here, but they change only on field edits or inside
        // resetPasswordAndLogin, and the latter always changes loading too.
        canSubmit.addSource(password, submitEnabledUpdater)
        canSubmit.addSource(confirmPassword, submitEnabledUpdater)
        canSubmit.addSource(isLoading, submitEnabledUpdater)
    }

    fun performTransition() = launchCoroutine {
        // The session check runs on the IO context, and its result picks between finishing sign-in
        // and a global navigation action.
        when (withContext(ioContext) { sessionRepository.isAuthenticated() }) {
            true -> signInSharedViewModel.authSuccess()
            else -> navigationEvents.setValue(
                NavAction.To(GlobalNavDirections.toNavAction()))
        }
    }

    fun resetPasswordAndLogin() {
        launchCoroutine {
            val pass = password.value!!
            val confirmPass = confirmPassword.value!!

            // Loading is raised before validation, so the submit flag turns false at once and
            // stays false until one of the exits below clears it.
            loadingState.value = true

            // Length is checked before equality, so at most one message appears per attempt. Each
            // failed check clears loading and returns without any network call.
            if (onboardingValidator.isPasswordLengthValid(pass).not()) {
                passwordError.value = preferences.getString(R.string.password_validation_is_too_weak)
                loadingState.value = false
                return@launchCoroutine
            }

            if (onboardingValidator.areEqual(pass, confirmPass).not()) {
                confirmPasswordError.value = preferences.getString(R.string.password_validation_equality_failed)
                loadingState.value = false
                return@launchCoroutine
            }

            val resetPasswordResult = withContext(ioContext) {
                passwordInteractor.resetPassword(
                    pass,
                    confirmPass,
                    resetPasswordLinkData.resetToken
                )
            }

            when (resetPasswordResult) {
                is ErrorResult.Dismissed -> {
                    val id = resetPasswordLinkData.id
                    // Sign-in is attempted only when the link carries a non-blank id. Its outcome
                    // is only logged, and the flow continues the same way either way.
                    if (!id.isNullOrBlank()) {
                        val authResult = withContext(ioContext) {
                            authInteractor.signIn(Credentials.ResetCredentials(id, pass))
                        }
                        if (authResult is AuthResult.AuthSuccess) {
                            AppLogger.logInfo(simpleClassName(), "Success auth after password change")
                        } else {
                            AppLogger.logInfo(simpleClassName(), "Auth failed after password change")
                        }
                    }

                    // Loading is cleared before the completion signal is emitted.
                    loadingState.value = false
                    signals.emitUnit()
                }
                is ErrorResult.Error -> {
                    // Clearing loading re-enables submit, so the user can retry after the failure
                    // cause is published on errors.
                    loadingState.value = false
                    errorEvent.setValue(resetPasswordResult.cause)
                }
            }
        }
    }
}
