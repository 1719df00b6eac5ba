package io.moj.mobile.android.fleet.feature.shared.auth.password.data.exception

/**
 * Exception thrown when the provided address is not valid
 */
object AddressNotValid : RuntimeException("Address not valid!")
