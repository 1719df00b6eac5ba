package geofence

import alerts.FleetGeofence as AlertFleetGeofence
import api.FleetGeofence
import app.util.mapping.ForwardMapper
import io.moj.mobile.android.fleet.feature.alerts.domain.entity.Geofence

class GeofenceMapper : ForwardMapper {
    override fun mapTo(item: Any): Any {
        // Throws ClassCastException for anything other than an api FleetGeofence.
        val dto = item as FleetGeofence
        val code = dto.geofence
        // Region stays null when the source has none, rather than an empty region.
        val region = code.region?.let {
            Geofence.Region(
                type = it.type,
                polyline = it.polyline,
                latitude = it.lat,
                longitude = it.lng,
                radius = it.radius
            )
        }
        // The outer id and the inner geofence id are copied separately and may differ.
        return AlertFleetGeofence(
            id = dto.geofenceId,
            fleetId = dto.fleetId,
            name = dto.name,
            geofence = Geofence(
                id = code.geofenceId,
                name = code.name,
                description = code.desc,
                region = region,
                notificationSetting = code.notificationSetting,
                vehicleIds = code.vehicleIds
            )
        )
    }
}
