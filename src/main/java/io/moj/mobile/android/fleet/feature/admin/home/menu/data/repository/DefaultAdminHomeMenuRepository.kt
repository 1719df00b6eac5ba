/*
 * Builds the admin menu from every AdminMenuEntity and hides Services unless the enabled-services
 * source returns at least one entry.
 */
package io.moj.mobile.android.fleet.feature.admin.home.menu.data.repository

import app.admin.menu.AdminMenuRepository
import io.moj.mobile.android.fleet.feature.admin.home.menu.data.model.AdminMenuEntity
import kf.EnabledServiceRepository

class DefaultAdminHomeMenuRepository(
    private val enabledServicesRepository: EnabledServiceRepository,
) : AdminMenuRepository {

    override suspend fun loadAdminMenu(): List<AdminMenuEntity> {
        // values() returns a fresh array in declaration order, so removing from this copy leaves
        // the enum untouched.
        val list = AdminMenuEntity.values().toMutableList()
        if (enabledServicesRepository.getEnabledServices().isEmpty())
            list.remove(AdminMenuEntity.Services)
        return list
    }
}
