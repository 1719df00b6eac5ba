/*
 * Implements the shift repository on top of the driver fleet repository. A fleet's vehicles become
 * display DTOs with an image URL built from the environment's API URL, and shift start and end
 * pass through to addShift and deleteShift.
 */
package io.moj.mobile.android.fleet.feature.driver.shift.data

import domain.ShiftRepository
import io.moj.java.sdk.Environment
import io.moj.mobile.android.fleet.feature.driver.shift.data.model.VehicleAvailableDTO
import app.drivers.data.DriverFleetRepository
import app.session.apiUrl

internal class DefaultShiftRepository(
	private val shiftRemoteDataSource: DriverFleetRepository,
	private val environment: Environment,
) : ShiftRepository {

	override suspend fun getAvailableVehicles(fleetId: String): List<VehicleAvailableDTO> = shiftRemoteDataSource.getShifts(fleetId).data.map {
		// A missing or non-positive year becomes an empty string. For a blank name, make "Ford"
		// and model "Focus" give "Ford Focus", and a null make leaves only the model.
		VehicleAvailableDTO(
			image = "${environment.apiUrl}/fleets/$fleetId/vehicles/images?vehicleId=${it.id}",
			year = it.year?.takeIf { year -> year > 0 }?.toString().orEmpty(),
			name = it.name.takeIf { name -> !name.isNullOrBlank() } ?: "${it.make?.plus(" ").orEmpty()}${it.model.orEmpty()}",
			number = it.licensePlate.orEmpty(),
			id = it.id,
		)
	}

	override suspend fun startShift(fleetId: String, driverId: String, vehicleId: String) {
		shiftRemoteDataSource.addShift(fleetId, driverId, vehicleId)
	}

	override suspend fun endShift(fleetId: String) {
		shiftRemoteDataSource.deleteShift(fleetId)
	}
}
