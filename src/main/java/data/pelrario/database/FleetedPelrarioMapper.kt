/*
 * Copies the seven fields one-to-one between PelrarioDevice and the Room row
 * FleetedPelrarioDBModel in both directions. mapFrom builds the row for storage and mapTo rebuilds
 * the device, so a round trip gives back equal field values. A field added to either class must be
 * copied in both functions, or it is lost on the way through the database.
 */
package data.pelrario.database

import app.device.PelrarioDevice
import app.util.mapping.ForwardMapper
import app.util.mapping.ReverseMapper

class FleetedPelrarioMapper : ForwardMapper<FleetedPelrarioDBModel, PelrarioDevice>, ReverseMapper<PelrarioDevice, FleetedPelrarioDBModel> {
    override fun mapFrom(item: PelrarioDevice): FleetedPelrarioDBModel {
        return FleetedPelrarioDBModel(
            id = item.id,
            imei = item.imei,
            name = item.name,
            location = item.location,
            connectedState = item.connectedState,
            vehicleId = item.vehicleId,
            hardwareType = item.hardwareType
        )
    }

    override fun mapTo(item: FleetedPelrarioDBModel): PelrarioDevice {
        return PelrarioDevice(
            id = item.id,
            imei = item.imei,
            name = item.name,
            location = item.location,
            connectedState = item.connectedState,
            vehicleId = item.vehicleId,
            hardwareType = item.hardwareType
        )
    }
}
