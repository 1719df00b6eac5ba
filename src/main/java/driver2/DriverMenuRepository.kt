package driver2

import app.state.Resource2

import io.moj.mobile.android.fleet.feature.driver.home.data.model.DriverMenuEntity

interface DriverMenuRepository {
    /**
     * Both the Resource2 wrapper and the list inside it may hold null.
     */
    suspend fun getMenu(): Resource2<List<DriverMenuEntity>?>
}
