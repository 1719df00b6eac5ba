/*
 * Suspending source of driver menu entries wrapped in Resource2.
 */
package driver2

import app.state.Resource2

import io.moj.mobile.android.fleet.feature.driver.home.data.model.DriverMenuEntity

interface DriverMenuRepository {
    suspend fun getMenu(): Resource2<List<DriverMenuEntity>>
}
