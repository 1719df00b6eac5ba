package io.moj.mobile.android.fleet.feature.driver.home.data.repository

import homemenu.DriverHomeMenuRepository
import io.moj.mobile.android.fleet.feature.driver.home.data.model.DriverMenuEntity
import services.EnabledServicesRepository

class DefaultDriverHomeMenuRepository(
    private val enabledServicesRepository: EnabledServicesRepository
) : DriverHomeMenuRepository {

    override suspend fun loadHomeItems(): List<DriverMenuEntity> {
        // values() returns a fresh array on each call, so removing from this list never alters the
        // enum.
        val items = DriverMenuEntity.values().toMutableList()
        // With no enabled services, the result is Overview and Timeline only.
        val enabledServices = enabledServicesRepository.getEnabledServices()
        // The services entry is only shown when at least one service is enabled
        if (enabledServices.isEmpty()) {
            items.remove(DriverMenuEntity.Services)
        }
        return items
    }
}
