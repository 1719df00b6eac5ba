package io.moj.mobile.android.fleet.feature.shared.auth.password.data.exception

/**
 * Exception thrown when the provided phone number & password combination does not match
 */
object CredentialsPhoneNumberInvalid : RuntimeException("Phone number & password combination not match")
