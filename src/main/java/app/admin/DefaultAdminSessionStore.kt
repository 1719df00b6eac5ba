/*
 * Backs the admin session store with two places: the current admin record lives in
 * CurrentAdminDAO, while the auth token is read and written through AppPreferences using the held
 * context. flow() is built from that same AppPreferences instance, and none of the methods touch
 * both stores at once.
 */
package app.admin

import android.content.Context

import app.admin2.CurrentAdminDB

import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.base.util.asStringFlow
import io.moj.mobile.android.fleet.data.database.CurrentAdminDAO

import kotlinx.coroutines.flow.Flow

class DefaultAdminSessionStore(
    private val context: Context,
    private val currentAdminDAO: CurrentAdminDAO,
    private val appPreferences: AppPreferences
): AdminSessionStore {

    override fun flow(): Flow<String?> {
        return appPreferences.asStringFlow(context)
    }

    override suspend fun getCurrentAdmin(): CurrentAdminDB? {
        return currentAdminDAO.getUser()
    }

    override suspend fun deleteCurrentAdmin() {
        currentAdminDAO.deleteUser()
    }

    override suspend fun setAuthToken(value: String?) {
        // A null token removes the stored entry instead of writing a value.
        if (value == null) appPreferences.remove(context) else appPreferences.setValue(context, value)
    }

    override fun getAuthToken(): String? {
        return appPreferences.getValue(context)
    }

    override suspend fun saveCurrentAdmin(currentAdmin: CurrentAdminDB) {
        currentAdminDAO.putUser(currentAdmin)
    }
}
