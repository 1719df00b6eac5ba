package io.moj.mobile.android.fleet.feature.shared.auth.password.data.exception

/**
 * Exception thrown when the provided password is not valid
 */
object PasswordNotValid : RuntimeException("Password not valid!")
