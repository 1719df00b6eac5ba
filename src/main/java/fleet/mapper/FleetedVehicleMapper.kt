package fleet.mapper

import app.util.mapping.ForwardMapper
import vehiclestatus.VehicleStatusDto
import fleet.model2.ApiVehicleResponse as AssignedFleetVehicle
import io.moj.java.sdk.Environment
import io.moj.java.sdk.model.Vehicle
import io.moj.mobile.android.fleet.base.data.tire.ScanSeverity
import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle
import io.moj.mobile.android.fleet.domain.entity.tire.ScanSeverityEntity

/**
 * Maps an assigned fleet vehicle to the fleet view model, building image URLs against the given
 * environment.
 */
class FleetedVehicleMapper(val environment: Environment) :
    ForwardMapper<AssignedFleetVehicle, FleetedVehicle> {

    /**
     * The status is force-unwrapped, so an item with a null status throws here. A missing tire
     * size becomes 0.
     */
    override fun mapTo(item: AssignedFleetVehicle) = FleetedVehicle(
        id = item.id,
        fleetIds = item.fleetIds,
        driverId = item.driverId,
        vehicleId = item.vehicleId.orEmpty(),
        color = item.color,
        // An existing vehicle without the device id gets the item's one filled in
        vehicle = item.vehicle?.also { if (it.m() == null) it.t(item.pelrarioId) } ?: Vehicle().also { it.d() },
        tireAnalysis = ScanSeverity.fromEntity(ScanSeverityEntity.fromKey(item.tireAnalysis?.severity?.key)),
        vehicleImageUrl = item.getImageUrl(environment),
        recallCount = item.recallCount,
        tiresCount = item.vehicle?.p()?.a() ?: 0,
        vehicleStatusDTO = item.fleetVehicleStatus!!.run { VehicleStatusDto(value.value, timestamp) }
    )
}
