/*
 * Pairs a stored row key with the admin profile it holds.
 */
package app.admin2

import profile.AdminProfile

data class CurrentAdminDB(
    val _id: Int = 0,
    val adminProfile: AdminProfile
) {
    companion object
}
