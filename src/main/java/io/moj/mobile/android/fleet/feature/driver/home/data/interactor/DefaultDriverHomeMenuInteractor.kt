package io.moj.mobile.android.fleet.feature.driver.home.data.interactor

import driver2.DriverMenuRepository
import homemenu.DriverHomeMenuRepository
import io.moj.mobile.android.fleet.feature.driver.home.data.model.DriverMenuEntity
import result.toResult
import app.state.Resource2

class DefaultDriverHomeMenuInteractor(
    private val driverHomeMenuRepository: DriverHomeMenuRepository
) : DriverMenuRepository {

    /**
     * Any exception thrown while loading is caught here and turned into a failed Resource2 instead
     * of reaching the caller.
     */
    override suspend fun loadMenu(): Resource2<List<DriverMenuEntity>> = runCatching {
        driverHomeMenuRepository.loadHomeItems()
    }.toResult(null)
}
