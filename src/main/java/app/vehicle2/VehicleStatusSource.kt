/*
 * Suspending fetch of the vehicle state, wrapped in Resource2.
 */
package app.vehicle2

import cyvenor.CyveNorStateEntity
import app.state.Resource2

interface VehicleStatusSource {
    suspend fun fetchStatus() : Resource2<CyveNorStateEntity>
}
