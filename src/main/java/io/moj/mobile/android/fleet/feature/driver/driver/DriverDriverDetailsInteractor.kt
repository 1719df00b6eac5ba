/*
 * Driver-side implementation of CalraVioRepository that combines the loaded profile,
 * DriverLicenseMapper and ShiftRepository. Each vehicle call loads the profile with
 * loadProfile(false), maps it to get primaryFleetId (and driverId when starting a shift), then
 * calls the shift endpoint. A thrown Throwable is caught and returned as a Failure or Error result
 * built with toNetworkException(gson) rather than propagated. Available vehicles are turned into
 * SelectVehicleVO items, with resource-string placeholders for missing names and plates.
 */
package io.moj.mobile.android.fleet.feature.driver.driver

import com.google.gson.Gson
import domain.ShiftRepository
import io.moj.mobile.android.fleet.R
import app.resources.ResourceTextSource
import app.selectvehicle.SelectVehicleVO
import app.state.ErrorResult
import app.state.LoadState
import app.util3.toNetworkException
import data.calravio.repository.CalraVioRepository
import db.AdminFleetRequest
import fleet.mapper.DriverLicenseMapper
import fleet.mapper.FleetRepository
import io.moj.mobile.android.fleet.core.domain.ImageVO
import io.moj.mobile.android.fleet.feature.driver.shift.data.model.VehicleAvailableDTO

class DriverDriverDetailsInteractor(
    private val resourceManager: ResourceTextSource,
    private val shiftRepository: ShiftRepository,
    private val profileRepository: FleetRepository,
    private val gson: Gson,
    private val transformer: DriverLicenseMapper
) : CalraVioRepository {

    override suspend fun getAvailableVehicles(): LoadState<List<SelectVehicleVO>> {
        // Declared outside the try so that only profile loading and the fetch are caught; the
        // mapping below runs outside it.
        val response: List<VehicleAvailableDTO>
        try {
            val profile = profileRepository.loadProfile(false)
            val fleetId = transformer.mapTo(profile).primaryFleetId
            response = shiftRepository.getAvailableVehicles(fleetId)
        } catch (t: Throwable) {
            return LoadState.Failure(t.toNetworkException(gson))
        }

        // An empty response becomes an empty Success list, which the list screen shows as empty.
        return response.map {
            // An empty name part leaves the display name empty, so the placeholder is shown instead
            val vehicleDisplayName = try {
                // Both parts must be non-empty: "Civic" and "2019" give "Civic 2019", while an
                // empty year becomes null, requireNoNulls throws IllegalArgumentException, and the
                // result is "".
                listOf(it.name, it.year)
                        .map { part -> part.ifEmpty { null } }
                        .requireNoNulls()
                        .joinToString(separator = " ") { part -> part }
            } catch (e: IllegalArgumentException) {
                ""
            }
            // The image URL is wrapped as-is, while the plate falls back to the example-plate
            // string when number is null or blank.
            SelectVehicleVO(
                    fleetedVehicleId = it.id,
                    vehicleImageUrl = ImageVO.Url(it.image),
                    vehicleDisplayName = vehicleDisplayName.takeIf { name -> name.isNotBlank() } ?: resourceManager.getString(R.string.generic_spare_vehicle_placeholder),
                    vehicleLicensePlate = it.number?.takeIf { number -> number.isNotBlank() } ?: resourceManager.getString(R.string.flow_pre_trip_start_license_example)
            )
        }
        .let { list -> LoadState.Success(value = list) }
    }

    override suspend fun assignVehicle(vehicleId: String): ErrorResult {
        return try {
            val profile = profileRepository.loadProfile(false)
            val dto = transformer.mapTo(profile)
            // Dismissed is returned only after startShift completes; any exception becomes an
            // Error result instead.
            shiftRepository.startShift(dto.primaryFleetId, dto.driverId, vehicleId)
            ErrorResult.Dismissed
        } catch (t: Throwable) {
            ErrorResult.Error(t.toNetworkException(gson))
        }
    }

    override suspend fun unAssignVehicle(): ErrorResult {
        return try {
            val profile = profileRepository.loadProfile(false)
            // Only the primary fleet id is sent; the driver id is not used when ending a shift.
            shiftRepository.endShift(transformer.mapTo(profile).primaryFleetId)
            ErrorResult.Dismissed
        } catch (t: Throwable) {
            ErrorResult.Error(t.toNetworkException(gson))
        }
    }

    override suspend fun inviteDriver(driverId: String): ErrorResult {
        TODO("Not available for driver")
    }

    override suspend fun updateDriver(fleetId: String, driverId: String, request: AdminFleetRequest): ErrorResult {
        return try {
            // The driverId is applied to the request through withValue, and the profile is updated
            // under the fleetId the caller passes rather than the loaded profile's fleet.
            profileRepository.updateProfile(fleetId, request.withValue(value = driverId))
            ErrorResult.Dismissed
        } catch (t: Throwable) {
            ErrorResult.Error(t)
        }
    }
}
