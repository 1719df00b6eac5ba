package io.moj.mobile.android.fleet.feature.shared.auth.password.data.exception

/**
 * Exception thrown when the provided username & password combination does not match
 */
object CredentialsUsernameInvalid : RuntimeException("Username & password combination not match")
