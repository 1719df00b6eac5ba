package fleet.mapper

import app.util.mapping.ForwardMapper
import fleet.status.VehicleStatusDto
import fleet.model.AssignedFleetVehicle
import io.moj.java.sdk.Environment
import io.moj.java.sdk.model.Vehicle
import io.moj.mobile.android.fleet.base.data.tire.ScanSeverity
import io.moj.mobile.android.fleet.base.data.vehicle.DriverFleetedVehicle
import io.moj.mobile.android.fleet.domain.entity.tire.ScanSeverityEntity

/**
 * Driver-side counterpart of the fleet vehicle mapper; a null status on the item throws.
 */
class DriverFleetedVehicleMapper(val environment: Environment) :
    ForwardMapper<AssignedFleetVehicle, DriverFleetedVehicle> {

    /**
     * Unlike the fleet mapper, an existing vehicle is passed through unchanged, and the VIN is
     * read straight from it, so it may be null.
     */
    override fun mapTo(item: AssignedFleetVehicle) = DriverFleetedVehicle(
        vehicleId = item.id,
        fleetIds = item.fleetIds,
        fleetName = item.fleetName,
        organizationId = item.organizationId ?: "00000000-0000-0000-0000-000000000000",
        vin = item.vehicle?.m(),
        vehicleName = item.name,
        derivedVehicle = item.vehicle ?: Vehicle().also { it.d() },
        tiresAggregatedSeverity = ScanSeverity.fromEntity(ScanSeverityEntity.fromKey(item.tiresSummary?.model?.key)),
        vehicleImageUrl = item.imageUrl(environment),
        odometer = item.odometer,
        tireSize = item.vehicle?.p()?.a() ?: 0,
        vehicleStatusDto = item.status!!.run { VehicleStatusDto(status.value, timestamp) }
    )
}
