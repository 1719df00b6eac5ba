/*
 * Declares suspend operations for reading and updating the admin profile.
 */
package app.admin

import profile.AdminProfile
import profile.AdminProfileUpdate

interface AdminFleetDataSource {

    suspend fun fetchAdmin(): AdminProfile

    suspend fun updateAdmin(
        adminUpdate: AdminProfileUpdate
    ): AdminProfile
}
