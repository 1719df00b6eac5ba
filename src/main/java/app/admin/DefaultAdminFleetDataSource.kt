/*
 * Forwards both admin data-source calls straight to AdminFleetApi and returns its profile results
 * unchanged.
 */
package app.admin

import profile.AdminProfile
import profile.AdminProfileUpdate

import app.fleet.remote.AdminFleetApi

class DefaultAdminFleetDataSource(
    private val adminFleetAPI: AdminFleetApi
) : AdminFleetDataSource {

    override suspend fun fetchAdmin(): AdminProfile {
        return adminFleetAPI.getAdminProfile()
    }

    /**
     * The returned profile comes from the API response, not from adminUpdate.
     */
    override suspend fun updateAdmin(adminUpdate: AdminProfileUpdate): AdminProfile {
        return adminFleetAPI.updateAdminProfile(adminUpdate)
    }
}
