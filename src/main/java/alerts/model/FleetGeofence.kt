/*
 * Immutable value pairing a Geofence with a nullable id, fleet id and name.
 */
package alerts.model

import io.moj.mobile.android.fleet.feature.alerts.domain.entity.Geofence

data class FleetGeofence(
    val id: String?,
    val fleetId: String?,
    val name: String?,
    val geofence: Geofence,
)
