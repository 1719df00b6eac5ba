/*
 * Converts an API fleet geofence into the domain FleetGeofence, copying fields one to one and
 * rebuilding the nested geofence and its optional region as domain types.
 */
package geofence

import alerts.model.FleetGeofence
import api.model.ApiFleetGeofence
import app.util.mapping.ForwardMapper
import io.moj.mobile.android.fleet.feature.alerts.domain.entity.Geofence

class GeofenceMapper : ForwardMapper<ApiFleetGeofence, FleetGeofence> {
    override fun mapTo(item: ApiFleetGeofence): FleetGeofence {
        val geofence = item.geofence
        // A missing region stays null; otherwise all five region fields are copied unchanged.
        val region = geofence.region?.let {
            Geofence.Region(
                type = it.type,
                polyline = it.polyline,
                lat = it.lat,
                lng = it.lng,
                radius = it.radius
            )
        }
        // The outer id, fleetId and name come from the wrapper item, while the inner Geofence
        // keeps the nested geofence's own id and name.
        return FleetGeofence(
            id = item.id,
            fleetId = item.fleetId,
            name = item.name,
            geofence = Geofence(
                id = geofence.id,
                name = geofence.name,
                description = geofence.description,
                region = region,
                notificationSetting = geofence.notificationSetting,
                vehicleIds = geofence.vehicleIds
            )
        )
    }
}
