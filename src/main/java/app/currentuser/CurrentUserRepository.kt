/*
 * Stores, reads and clears the current user, and exposes it as observable LiveData.
 */
package app.currentuser

import androidx.lifecycle.LiveData
import app.admin2.CurrentUserDB

interface CurrentUserRepository {
    suspend fun setCurrentUser(currentUser: CurrentUserDB)
    fun getUserFlow(): LiveData<CurrentUserDB?>
    suspend fun clearCurrentUser()
    suspend fun getUser(): CurrentUserDB?
}
