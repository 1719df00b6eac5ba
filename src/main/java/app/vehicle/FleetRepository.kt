/*
 * Gives access to fleet vehicle data: plain and compound vehicle lists for a fleet, single-vehicle
 * lookups, colors by make and model, edits, share-location links, trip polylines, and clearing
 * local data. Most calls are one-shot suspend functions that return a LoadState. Edit and clear
 * return only an ErrorResult, and one listing is a Flow.
 */
package app.vehicle

import apimodel.ApiPolylineResponse
import app.state.ErrorResult
import app.state.LoadState
import vehiclemodel.ImageRequest
import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle
import io.moj.mobile.android.fleet.feature.admin.vehicle.domain.EditVehicleData
import kotlinx.coroutines.flow.Flow
import summary.CompoundFleetedVehicle
import nav.VehicleColor

interface FleetRepository {
    /**
     * Emits updates over time, unlike the one-shot getFleetedVehiclesByFleetId.
     */
    fun getFleetedVehiclesFlow(fleetId: String, filtered: Boolean): Flow<List<FleetedVehicle>>
    suspend fun getFleetedVehiclesByFleetId(fleetId: String, filtered: Boolean): LoadState<List<FleetedVehicle>>
    suspend fun getCompoundFleetedVehicles(fleetId: String, filtered: Boolean): LoadState<List<CompoundFleetedVehicle>>
    /**
     * Colors are looked up per account for a given make and model.
     */
    suspend fun getAvailableColors(accountId: String, make: String, model: String): LoadState<List<VehicleColor>>
    /**
     * Returns only success or failure; the saved vehicle is not returned.
     */
    suspend fun editVehicleData(fleetId: String, vehicleId: String, accountId: String, editData: EditVehicleData): ErrorResult
    suspend fun createShareLocationLink(accountId: String, request: ImageRequest): LoadState<String>
    suspend fun getTripPolyline(accountId: String, vehicleId: String): LoadState<ApiPolylineResponse>
    /**
     * Clears locally held data and reports only success or failure.
     */
    suspend fun clearLocal(): ErrorResult
    /**
     * The single-vehicle counterpart of getCompoundFleetedVehicles, keyed by fleet and vehicle id.
     */
    suspend fun getCompoundFleetedVehicle(fleetId: String, vehicleId: String, filtered: Boolean): LoadState<CompoundFleetedVehicle>
    suspend fun getFleetedVehicleById(fleetId: String, vehicleId: String): LoadState<FleetedVehicle>
}
