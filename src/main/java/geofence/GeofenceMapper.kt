package geofence

import alerts.model.FleetGeofence as AlertFleetGeofence
import api.model.ApiFleetGeofence as FleetGeofence
import app.util.mapping.ForwardMapper
import io.moj.mobile.android.fleet.feature.alerts.domain.entity.Geofence

class GeofenceMapper : ForwardMapper<FleetGeofence, AlertFleetGeofence> {
    override fun mapTo(item: FleetGeofence): AlertFleetGeofence {
        val dto = item
        val code = dto.geofence
        // Region stays null when the source has none, rather than an empty region.
        val region = code.region?.let {
            Geofence.Region(
                type = it.type,
                polyline = it.polyline,
                lat = it.lat,
                lng = it.lng,
                radius = it.radius
            )
        }
        // The outer id and the inner geofence id are copied separately and may differ.
        return AlertFleetGeofence(
            id = dto.id,
            fleetId = dto.fleetId,
            name = dto.name,
            geofence = Geofence(
                id = code.id,
                name = code.name,
                description = code.description,
                region = region,
                notificationSetting = code.notificationSetting,
                vehicleIds = code.vehicleIds
            )
        )
    }
}
