/*
 * Converts an API vehicle response into a DriverFleetedVehicle by copying its ids, color and
 * recall count, building the image URL from the environment and turning the tire severity key into
 * a ScanSeverity. A missing vehicle id becomes "", a missing vehicle becomes a new Vehicle with
 * d() called on it, and a missing tire count becomes 0. The status is force-unwrapped, so a null
 * status throws.
 */
package fleet.mapper

import app.util.mapping.ForwardMapper
import vehiclestatus.VehicleStatusDto
import fleet.model2.ApiVehicleResponse
import io.moj.java.sdk.Environment
import io.moj.java.sdk.model.Vehicle
import io.moj.mobile.android.fleet.base.data.tire.ScanSeverity
import io.moj.mobile.android.fleet.base.data.vehicle.DriverFleetedVehicle
import io.moj.mobile.android.fleet.domain.entity.tire.ScanSeverityEntity

/**
 * The environment is used only to build the vehicle image URL.
 */
class DriverFleetedVehicleMapper(val environment: Environment) :
    ForwardMapper<ApiVehicleResponse, DriverFleetedVehicle> {

    /**
     * Unlike the fleet mapper, an existing vehicle is passed through unchanged.
     */
    override fun mapTo(item: ApiVehicleResponse) = DriverFleetedVehicle(
        id = item.id,
        fleetIds = item.fleetIds,
        driverId = item.driverId,
        vehicleId = item.vehicleId.orEmpty(),
        pelrarioId = item.pelrarioId,
        color = item.color,
        vehicle = item.vehicle ?: Vehicle().also { it.d() },
        tireAnalysis = ScanSeverity.fromEntity(ScanSeverityEntity.fromKey(item.tireAnalysis?.severity?.key)),
        vehicleImageUrl = item.getImageUrl(environment),
        recallCount = item.recallCount,
        tiresCount = item.vehicle?.p()?.a() ?: 0,
        vehicleStatusDTO = item.fleetVehicleStatus!!.run { VehicleStatusDto(value.value, timestamp) }
    )
}
