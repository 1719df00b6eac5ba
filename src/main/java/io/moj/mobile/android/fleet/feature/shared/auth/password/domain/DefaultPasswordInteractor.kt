/*
 * Checks a new password locally, then asks RegistrationRepository to reset it with the token, and
 * turns every outcome into an ErrorResult. The local checks run first, so input that fails them
 * never reaches the repository. Dismissed means success. Error carries PasswordNotValid,
 * PasswordsNotMatch, ResetTokenNotValid, or a NetworkException converted with the injected Gson.
 * forgotPassword uses the same runCatching and fold mapping, without local checks.
 */
package io.moj.mobile.android.fleet.feature.shared.auth.password.domain

import auth.Identifier
import com.google.gson.Gson
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.feature.shared.auth.password.data.exception.PasswordNotValid
import io.moj.mobile.android.fleet.feature.shared.auth.password.data.exception.PasswordsNotMatch
import io.moj.mobile.android.fleet.feature.shared.auth.password.data.exception.ResetTokenNotValid
import app.registration.RegistrationRepository
import app.state.ErrorResult
import app.sync.SyncRepository
import app.util3.toNetworkException
import validation.PasswordValidator

internal class DefaultPasswordInteractor(
    private val gson: Gson,
    private val passwordRepository: RegistrationRepository
) : SyncRepository {

    override suspend fun resetPassword(
        password: String,
        confirmPassword: String,
        token: String
    ): ErrorResult {
        // Validity is checked before matching, so a password that is both invalid and mismatched
        // reports PasswordNotValid.
        if (!PasswordValidator.isValid(password)) return ErrorResult.Error(PasswordNotValid)

        if (password != confirmPassword) return ErrorResult.Error(PasswordsNotMatch)

        // An empty a() on the returned item counts as success and any non-empty value means
        // ResetTokenNotValid. On failure, an HttpCallException also maps to ResetTokenNotValid,
        // while every other converted exception is returned as is.
        return runCatching { passwordRepository.resetPassword(password, confirmPassword, token  ) }
            .fold(
                onSuccess = { item ->
                    if (item.a().isEmpty()) ErrorResult.Dismissed else ErrorResult.Error(
                        ResetTokenNotValid
                    )
                },
                onFailure = { x ->
                    when (val error = x.toNetworkException(gson)) {
                        is NetworkException.HttpCallException -> ErrorResult.Error(
                            ResetTokenNotValid
                        )
                        else -> ErrorResult.Error(error)
                    }
                }
            )
    }

    /**
     * Any throwable from the repository becomes an Error with its converted NetworkException, and
     * a normal return becomes Dismissed. Only identifier.value is sent.
     */
    override suspend fun forgotPassword(identifier: Identifier) : ErrorResult =
        runCatching { passwordRepository.forgotPassword(identifier.value) }.fold(
            onFailure = { ex ->
                ErrorResult.Error(ex.toNetworkException(gson))
            },
            onSuccess = {
                ErrorResult.Dismissed
            }
        )

}
