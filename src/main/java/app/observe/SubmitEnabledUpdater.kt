/*
 * Recomputes submit-enabled flags and handles save errors for several screens through one Observer
 * class, so each registration needs only a type code and two objects. onChanged passes the emitted
 * value to a private dispatcher that switches on type. Each branch casts target and source to the
 * classes it expects, so a wrong pair fails with a cast exception at the first change. Branches 1
 * to 4 and the else branch write a Boolean into a MutableLiveData, branch 0 gates a
 * SingleLiveEvent value, and branches 5 and 6 treat the emitted value as a Throwable.
 */
package app.observe

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import io.moj.mobile.android.fleet.base.util.extension.showNetworkError
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.edit.VehicleDetailsEditVM
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.forgotPassword.ForgotPasswordVM
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.resetPassword.ResetPasswordVM
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signin.SignInVM
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signup.SignUpFragment
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signup.SignUpVM
import io.moj.mobile.android.fleet.feature.maintenance.ui.receiptPhoto.ReceiptCropPhotoFragment
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.BaseLicenseFragmentVM
import app.util3.simpleClassName
import logging.AppLogger

/**
 * Observer shared by several unrelated callbacks; [type] selects the callback,
 * [target] and [source] hold the values it works on.
 */
class SubmitEnabledUpdater(

    val type : Int,

    val target : Any,

    val source : Any

) : Observer<Any?> {

    /**
     * Branches 1 to 4 and the else branch ignore the emitted value and re-read every input
     * themselves, so a change in any observed LiveData triggers a full recompute.
     */
    override fun onChanged(t : Any?) =
        onChanged(
            t,
            type
        )

    private fun onChanged(
        t : Any?,
        type : Int
    ) {
        // Any type outside 0 to 6 falls to the else branch, so an unknown code is handled as the
        // license form.
        when (type) {
             0    -> {
                val source : SingleLiveEvent<Any> = this.target as SingleLiveEvent<Any>
                // This is the same check-and-clear as SingleLiveEvent.observe: the listener runs
                // only if setValue was called since the last delivery, so a second change with no
                // new setValue does nothing.
                if (source.pending.compareAndSet(true, false)) {
                    val listener =
                        this.source as Observer<Any?>
                    listener.onChanged(t)
                }
            }
             // Here source is the view model and target is the flag; the !! reads throw if any of
             // these LiveData has no value yet.
             1    -> with(source as VehicleDetailsEditVM) {
             val source : MutableLiveData<Boolean> = this@SubmitEnabledUpdater.target as MutableLiveData<Boolean>
                source.value =
                    !isSavingState.value!! && hasChanges() &&
                    visibleVinError.value!!.isEmpty() && vinError.value!!.isEmpty() &&
                    plateNumberError.value!!.isEmpty() &&
                    vehicleNameError.value!!.isEmpty()
            }
             // Roles are swapped here: target is the view model and source is the flag. postValue
             // queues the update for the main thread, so the flag does not change before this call
             // returns.
             2    -> with(target as ForgotPasswordVM) {
             val source : MutableLiveData<Boolean> = this@SubmitEnabledUpdater.source as MutableLiveData<Boolean>
                // A null or unhandled mode disables submit instead of leaving the previous flag in
                // place.
                when (modeState.value) {
                    ForgotPasswordVM.Mode.PHONE_NUMBER -> {
                        source.postValue(
                            !phoneNumber.value.isNullOrBlank() &&
                            phoneNumberErrors.value?.isEmpty() == true &&
                            !loadingState.value!!
                        )
                    }
                    ForgotPasswordVM.Mode.EMAIL -> {
                        source.postValue(
                            !email.value.isNullOrBlank() &&
                            emailErrors.value?.isEmpty() == true &&
                            !loadingState.value!!
                        )
                    }
                    else  -> {
                        AppLogger.warn(
                            simpleClassName(source),
                            "Unhandled mode caught",
                            null
                        )
                        source.postValue(false)
                    }
                }
            }
             // Source is the view model and target is the flag, as in branch 1; blank error
             // strings mean the fields are valid.
             3    -> with(source as ResetPasswordVM) {
             val source : MutableLiveData<Boolean> = this@SubmitEnabledUpdater.target as MutableLiveData<Boolean>
                source.postValue(
                    password.value!!.isNotBlank() && passwordErrors.value!!.isBlank() &&
                    confirmPassword.value!!.isNotBlank() &&
                    confirmPasswordErrors.value!!.isBlank() &&
                    !isLoading.value!!
                )
            }
             4    -> {

                (target as SignInVM).apply {
                    // Submit is enabled only when the identifier field for the current mode and
                    // the password are non-blank, nothing is loading and no error message is set;
                    // a null mode gives false.
                    val activeValue = currentMode.value
                    val source : MutableLiveData<Boolean> = this@SubmitEnabledUpdater.source as MutableLiveData<Boolean>
                    val isIdentifierFilled =
                        when (activeValue) {
                            SignInVM.Mode.EMAIL -> email.value!!.isNotBlank()

                            SignInVM.Mode.PHONE -> phoneNumber.value!!.isNotBlank()
                            else  -> false
                        }
                    val isPasswordFilled = password.value!!.isNotBlank()
                    source.postValue(
                        isIdentifierFilled && isPasswordFilled &&
                        !loadingStatus.value!! &&
                        errorMessageSource.value.isNullOrBlank()
                    )
                }
            }
             // The emitted value must be a Throwable here; null or any other value makes the cast
             // throw before the handler runs.
             5    -> SignUpFragment.handleSaveError(
                target as SignUpFragment,
                source as SignUpVM,
                t as Throwable
            )
             6    -> with(target as ReceiptCropPhotoFragment) {

                val error = t as Throwable
                val source : View = this@SubmitEnabledUpdater.source as View
                // Network errors get the shared network message. Any other error is logged, and
                // its localized message is shown in a long Snackbar with a red background.
                if (error is NetworkException)
                    showNetworkError(
                        this,
                        error
                    )
                else {
                    AppLogger.warn(
                        simpleClassName(this),
                        "Unhandled exception",
                        error
                    )
                    Snackbar
                        .make(
                            requireView(),
                            error.localizedMessage,
                            Snackbar.LENGTH_LONG
                        )
                        .apply {
                            this.view.setBackgroundResource(R.color.Red50)
                        }
                        .show()
                }
            }
            else -> {
                (target as BaseLicenseFragmentVM).apply {
                    val source : MutableLiveData<Boolean> = this@SubmitEnabledUpdater.source as MutableLiveData<Boolean>
                    // Comparing with false treats a null loading value as still loading, so the
                    // flag stays false until loading is known.
                    val isNotLoading = isLoading.value == false
                    val isFilled =
                        !fullName.value.isNullOrBlank() &&
                        !licenseNumber.value.isNullOrBlank() &&
                        !state.value.isNullOrBlank() && !expiryDate.value.isNullOrBlank()
                    val hasNoErrors =
                        fullNameError.value.isNullOrBlank() &&
                        licenseNumberError.value.isNullOrBlank() &&
                        stateError.value.isNullOrBlank() &&
                        expiryDateError.value.isNullOrBlank()
                    // isFormValid is always called, even when an earlier check has already failed,
                    // because its result is computed before the values are combined.
                    val isValid = isFormValid()
                    source.value =
                        isNotLoading && isFilled && hasNoErrors && isValid
                }
            }
        }
    }

}
