/*
 * Declares a suspending load of the admin menu entries wrapped in Resource2.
 */
package app.fleet.adminmenu

import app.state.Resource2
import io.moj.mobile.android.fleet.feature.admin.home.menu.data.model.AdminMenuEntity

interface AdminMenuRepository {

    suspend fun loadAdminMenu(): Resource2<List<AdminMenuEntity>>

}
