package io.moj.mobile.android.fleet.feature.shared.auth.password.data.exception

/**
 * Exception thrown when the provided password and confirmed password do not
 * match
 */
object PasswordsNotMatch : RuntimeException("Passwords doesn't match")
