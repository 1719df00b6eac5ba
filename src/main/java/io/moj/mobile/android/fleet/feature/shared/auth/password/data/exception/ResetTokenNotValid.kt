package io.moj.mobile.android.fleet.feature.shared.auth.password.data.exception

/**
 * Exception thrown when the provided reset token is not valid
 */
object ResetTokenNotValid : IllegalArgumentException("Reset token not valid!")
