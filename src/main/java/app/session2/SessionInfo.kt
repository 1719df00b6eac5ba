package app.session2

import app.user.User2

/**
 * Snapshot of the current session; both timestamps are Long values.
 */
data class SessionInfo(
    val sessionStartedTimestamp: Long,
    val userRole: User2,
    val jwtRole: String,
    val accountSignUpDate: Long
)
