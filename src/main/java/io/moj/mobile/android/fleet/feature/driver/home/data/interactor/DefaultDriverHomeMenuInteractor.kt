/*
 * Fetches the driver menu through DriverMenuSource and returns it as a Resource2, which is what
 * the DriverMenuRepository contract requires.
 */
package io.moj.mobile.android.fleet.feature.driver.home.data.interactor

import driver2.DriverMenuRepository
import app.driver.menu.DriverMenuSource
import io.moj.mobile.android.fleet.feature.driver.home.data.model.DriverMenuEntity
import app.result2.toResult
import app.state.Resource2

class DefaultDriverHomeMenuInteractor(
    private val driverMenuRepository: DriverMenuSource
) : DriverMenuRepository {

    /**
     * runCatching catches anything the source throws, and toResult turns either the success or the
     * failure into the Resource2.
     */
    override suspend fun getMenu(): Resource2<List<DriverMenuEntity>> = runCatching {
        driverMenuRepository.getDriverMenuEntities()
    }.toResult(null)
}
