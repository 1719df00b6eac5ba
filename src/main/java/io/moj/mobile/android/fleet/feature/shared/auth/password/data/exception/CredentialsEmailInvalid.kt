package io.moj.mobile.android.fleet.feature.shared.auth.password.data.exception

/**
 * Exception thrown when the provided email & password combination does not match
 */
object CredentialsEmailInvalid : RuntimeException("Email & password combination not match")
