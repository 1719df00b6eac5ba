package alertsync

import fleet.tire.model.VehicleEntity

/** Sends a vehicle's tire count to the back end; one implementation per role. */
interface InflationAlertSync {
    suspend fun sync(vehicle: VehicleEntity, inflationThreshold: Int)
}
