package io.moj.mobile.android.fleet.feature.shared.auth.password.data.exception

/**
 * Exception thrown when the given fleet role is not a known user role
 */
class UnknownUserRoleException(val fleetRole: String) :
    RuntimeException("Unknown user role exception, fleetRole: $fleetRole")
