/*
 * Fetches a fleet's status as a Resource holding a nullable device.
 */
package calverel.clips

import app.device.PelrarioDevice
import app.state.Resource2 as Resource

interface CalverelStatusApi {
    suspend fun getCalverelStatus(fleetId: String): Resource<PelrarioDevice?>
}
