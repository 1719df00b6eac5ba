package io.moj.mobile.android.fleet.feature.admin.profile.data

import Ii.c_2
import app.admin.AdminFleetDataSource
import app.admin.AdminSessionStore
import app.admin2.CurrentAdminDB
import app.auth.AuthRepository
import profilemodel.AdminProfile
import profilemodel.SignInRequest

class DefaultAdminProfileRepository(
    private val localDataSource: AdminSessionStore,
    private val remoteDataSource: AdminFleetDataSource,
) : AuthRepository {
    /**
     * In this class tokens come only from the local store, never from remote.
     */
    override fun getTokenFlow(): c_2<String> {
        return localDataSource.getAuthTokenFlow()
    }

    override suspend fun signIn(signInRequest: SignInRequest): AdminProfile {
        return remoteDataSource.signIn(signInRequest)
    }

    override suspend fun getToken(): String {
        return localDataSource.getAuthToken()
    }

    override suspend fun getCurrentAdminProfile(forceRefresh: Boolean): AdminProfile? {
        // Without a stored profile, fall back to loading it from the remote source
        if (!forceRefresh) {
            // The recursion goes at most one level deep, because the forced call takes the remote
            // branch and never recurses.
            return localDataSource.getAdminProfile()?.adminProfile ?: getCurrentAdminProfile(true)
        }

        // A forced refresh always fetches remotely and replaces the stored profile before
        // returning it.
        val profile = remoteDataSource.fetchAdminDetails()
        localDataSource.saveAdminProfile(
            CurrentAdminDB(
                adminProfile = profile,
            ),
        )
        return profile
    }

    override suspend fun logout() {
        localDataSource.deleteAdminProfile()
    }

    override suspend fun setPin(pin: String) {
        localDataSource.setAuthToken(pin)
    }
}
