/*
 * Suspending auth calls that end the session and fetch the user's role.
 */
package app.remote.source

import user.UserRole

interface AuthApiInteractor {

    suspend fun logout()
    suspend fun getUserRole(): UserRole
}
