/*
 * Holds a session's start time, user role, JWT role and sign-up date.
 */
package app.session2

import user.UserRole

data class SessionInfo(
    val sessionStartedTimestamp: Long,
    val userRole: UserRole,
    val jwtRole: String,
    val accountSignUpDate: Long
)
