/*
 * Declares storage for the current admin record and an auth token, plus a flow of a stored string
 * value.
 */
package app.admin

import app.admin2.CurrentAdminDB

import kotlinx.coroutines.flow.Flow

interface AdminSessionStore {

    fun flow(): Flow<String?>

    suspend fun getCurrentAdmin(): CurrentAdminDB?

    suspend fun deleteCurrentAdmin()

    suspend fun setAuthToken(
        value: String?
    )

    fun getAuthToken(): String?

    suspend fun saveCurrentAdmin(
        currentAdmin: CurrentAdminDB
    )
}
