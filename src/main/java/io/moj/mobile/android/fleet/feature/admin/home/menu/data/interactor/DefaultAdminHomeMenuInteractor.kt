package io.moj.mobile.android.fleet.feature.admin.home.menu.data.interactor

import app.admin.menu.AdminMenuRepository
import app.fleet.adminmenu.AdminMenuRepository as AdminHomeMenuInteractor
import providers.MojioListProvider
import io.moj.java.sdk.model.values.HardwareType
import io.moj.mobile.android.fleet.feature.admin.home.menu.data.model.AdminMenuEntity
import app.result2.toResult

class DefaultAdminHomeMenuInteractor(
    private val adminHomeMenuRepository: AdminMenuRepository,
    private val apiRepository: MojioListProvider
) : AdminHomeMenuInteractor {
    /**
     * runCatching covers both loads, so a failed device fetch fails the whole menu instead of only
     * hiding Clips.
     */
    override suspend fun loadAdminMenu() = runCatching {
        val items = adminHomeMenuRepository.loadAdminMenu()
        val devices = apiRepository.getDevices()
        // An empty device list counts as no calverel, which drops Clips.
        val hasCalverelDevice = devices.any { it.hardwareType == HardwareType.Obd2Calverel }
        // Clips are only offered when at least one calverel device exists
        items.filterNot { it == AdminMenuEntity.Clips && !hasCalverelDevice }
    }.toResult(null)
}
