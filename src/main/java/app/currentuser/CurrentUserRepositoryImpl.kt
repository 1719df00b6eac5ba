/*
 * Implements the current-user repository as a thin pass-through: each of the four methods forwards
 * to one DAO call with no mapping, caching or checks. Storage rules, threading and what a read
 * returns when nothing is stored all come from the DAO.
 */
package app.currentuser

import androidx.lifecycle.LiveData
import app.admin2.CurrentUserDB
import io.moj.mobile.android.fleet.data.database.CurrentUserDAO

class CurrentUserRepositoryImpl(
    private val currentUserDao: CurrentUserDAO,
) : CurrentUserRepository {

    override suspend fun setCurrentUser(currentUser: CurrentUserDB) {
        currentUserDao.putUser(currentUser)
    }

    override fun getUserFlow(): LiveData<CurrentUserDB?> {
        return currentUserDao.getUserLiveData()
    }

    override suspend fun clearCurrentUser() {
        currentUserDao.deleteUser()
    }

    override suspend fun getUser(): CurrentUserDB? {
        return currentUserDao.getUser()
    }

}
