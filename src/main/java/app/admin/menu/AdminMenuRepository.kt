/*
 * Declares a suspending load of the admin menu as a list of entities.
 */
package app.admin.menu

import io.moj.mobile.android.fleet.feature.admin.home.menu.data.model.AdminMenuEntity

interface AdminMenuRepository {
    suspend fun loadAdminMenu(): List<AdminMenuEntity>
}
