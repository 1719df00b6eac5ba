/*
 * Declares one suspending lookup of a fleet geofence by its two ids, which may return null.
 */
package data.remote

import alerts.model.FleetGeofence

interface AuthTokenSource {
    suspend fun getGeofence(fleetId: String, geofenceId: String): FleetGeofence?
}
