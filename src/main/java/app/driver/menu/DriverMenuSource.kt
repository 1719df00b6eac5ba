/*
 * Supplies the driver menu entities through one suspending call.
 */
package app.driver.menu

import io.moj.mobile.android.fleet.feature.driver.home.data.model.DriverMenuEntity

interface DriverMenuSource {

    suspend fun getDriverMenuEntities(): List<DriverMenuEntity>
}
