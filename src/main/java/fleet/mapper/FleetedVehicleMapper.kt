package fleet.mapper

import app.util.mapping.ForwardMapper
import vehiclestatus.VehicleStatusDto
import fleet.model.AssignedFleetVehicle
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
     * The status is force-unwrapped, so an item with a null status throws here. A missing
     * organization id becomes the all-zero UUID, and a missing tire size becomes 0.
     */
    override fun mapTo(item: AssignedFleetVehicle) = FleetedVehicle(
        vehicleId = item.id,
        fleetIds = item.fleetIds,
        fleetName = item.fleetName,
        organizationId = item.organizationId ?: "00000000-0000-0000-0000-000000000000",
        vehicleName = item.name,
        // An existing vehicle without the value gets the vehicle id filled in
        derivedVehicle = item.vehicle?.also { if (it.m() == null) it.t(item.vehicleId) } ?: Vehicle().also { it.d() },
        tiresAggregatedSeverity = ScanSeverity.fromEntity(ScanSeverityEntity.fromKey(item.tiresSummary?.model?.key)),
        vehicleImageUrl = item.imageUrl(environment),
        odometer = item.odometer,
        tireSize = item.vehicle?.p()?.a() ?: 0,
        vehicleStatusDto = item.status!!.run { VehicleStatusDto(status.value, timestamp) }
    )
}
