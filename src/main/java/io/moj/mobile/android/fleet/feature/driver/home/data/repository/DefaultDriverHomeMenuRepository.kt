/*
 * Builds the driver home menu from every DriverMenuEntity constant, and removes Services when the
 * local enabled-service repository returns an empty list.
 */
package io.moj.mobile.android.fleet.feature.driver.home.data.repository

import app.driver.menu.DriverMenuSource
import io.moj.mobile.android.fleet.feature.driver.home.data.model.DriverMenuEntity
import io.moj.mobile.android.fleet.feature.shared.services.list.data.repository.LocalEnabledServiceRepository

class DefaultDriverHomeMenuRepository(
    private val activeServicesRepository: LocalEnabledServiceRepository
) : DriverMenuSource {

    override suspend fun getDriverMenuEntities(): List<DriverMenuEntity> {
        // toMutableList copies the values() array into a list that allows removal, so the enum
        // itself is never changed.
        val items = DriverMenuEntity.values().toMutableList()
        val enabledServices = activeServicesRepository.getEnabledServices()
        // The services entry is only shown when at least one service is enabled
        if (enabledServices.isEmpty()) {
            items.remove(DriverMenuEntity.Services)
        }
        // For example, with no enabled services the result is [Overview, Timeline]; with one or
        // more, all three entries stay in declaration order.
        return items
    }
}
