/*
 * Implements AuthRepository using AdminSessionStore for the stored token and the cached admin
 * profile, and AdminFleetDataSource for remote admin calls. Profile reads check the store first
 * and go to the remote source only when forced or when nothing is cached. A remote fetch always
 * replaces the cached record.
 */
package io.moj.mobile.android.fleet.feature.admin.profile.data

import app.admin.AdminFleetDataSource
import app.admin.AdminSessionStore
import app.admin2.CurrentAdminDB
import app.auth.AuthRepository
import kotlinx.coroutines.flow.Flow
import profile.AdminProfile
import profile.AdminProfileUpdate

class DefaultAdminProfileRepository(
    private val localDataSource: AdminSessionStore,
    private val remoteDataSource: AdminFleetDataSource,
) : AuthRepository {
    override val tokenFlow: Flow<String?>
        get() = localDataSource.flow()

    override suspend fun signIn(signInRequest: AdminProfileUpdate): AdminProfile {
        return remoteDataSource.updateAdmin(signInRequest)
    }

    override suspend fun getToken(): String? {
        return localDataSource.getAuthToken()
    }

    override suspend fun refresh(forceRefresh: Boolean): AdminProfile? {
        // Without a stored profile, fall back to loading it from the remote source
        if (!forceRefresh) {
            // For example, refresh(false) on an empty store calls refresh(true) once, which
            // fetches and caches the profile; the recursion stops there because the forced path
            // never recurses.
            return localDataSource.getCurrentAdmin()?.adminProfile ?: refresh(true)
        }

        val profile = remoteDataSource.fetchAdmin()
        localDataSource.saveCurrentAdmin(
            CurrentAdminDB(
                adminProfile = profile,
            ),
        )
        return profile
    }

    override suspend fun logout() {
        localDataSource.deleteCurrentAdmin()
    }

    override suspend fun setPin(pin: String) {
        localDataSource.setAuthToken(pin)
    }
}
