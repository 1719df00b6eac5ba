/*
 * Builds the vehicle list behind the admin tire scan picker. It reads the selected fleet id once,
 * loads the selected fleet for its id, and asks the fleet repository for that fleet's compound
 * fleeted vehicles. It then orders them so unplugged ones come last and maps each into a
 * SelectVehicleWithTire, filling in fallback images and placeholder text.
 */
package io.moj.mobile.android.fleet.feature.admin.services.calravio.vehicleList.data

import summary.CompoundFleetedVehicle
import app.fleet.data.FleetSelectionRepository
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.data.vehicle.VehicleStatus
import io.moj.mobile.android.fleet.core.domain.ImageVO
import kotlinx.coroutines.flow.first
import app.resources.ResourceTextSource
import app.selectvehicle.SelectVehicleWithTire
import app.state.LoadState
import app.state.Resource2
import app.vehicle.FleetRepository
import vehicleprovider.VehicleProvider

internal class AdminVehicleListProvider(
    private val resourceManager: ResourceTextSource,
    private val vehicleInteractor: FleetRepository,
    private val adminProfileInteractor: FleetSelectionRepository,
) : VehicleProvider {
    override suspend fun loadVehicles(): LoadState<List<SelectVehicleWithTire>> {
        // first() takes only the current emission, suspending until there is one; a null id is
        // later sent as an empty string.
        val fleetId = adminProfileInteractor.observeSelectedFleetId().first()
        // A failed fleet load does not stop the list from loading; each item then carries an empty
        // userId.
        val userId = when (val result = adminProfileInteractor.loadSelectedFleet()) {
            is Resource2.Success -> result.value.id
            is Resource2.Failure -> ""
        }

        val hasTires = true
        return vehicleInteractor.getCompoundFleetedVehicles(
            fleetId.orEmpty(),
            hasTires,
        ).map { vehicles ->
            vehicles.sortedWith(VehicleStatusComparator())
                .map { compoundVehicle ->
                    val vehicle = compoundVehicle.fleetedVehicle
                    // Without an image URL, the vehicle gets the app logo resource, and blank
                    // names or plates are replaced with placeholder strings.
                    SelectVehicleWithTire(
                        userId = userId,
                        fleetedVehicleId = vehicle.id,
                        vehicleImageUrl = vehicle.vehicleImageUrl?.let { ImageVO.Url(url = it) } ?: ImageVO.Resource(resourceId = R.drawable.ic_logo_moj),
                        additionalImage = if (compoundVehicle is CompoundFleetedVehicle.AssignedVehicleSummary) {
                            compoundVehicle.driver
                                .profileImageUrl
                                ?.let { ImageVO.Url(url = it) }
                                ?: ImageVO.Resource(resourceId = R.drawable.ic_share_chevron)
                        } else null,
                        vehicleDisplayName = vehicle.vehicleDisplayName?.takeUnless { it.isBlank() }
                            ?: resourceManager.getString(R.string.select_vehicle_placeholder_model),
                        vehicleLicensePlate = vehicle.vehicle.k()?.takeUnless { it.isBlank() }
                            ?: resourceManager.getString(R.string.select_vehicle_placeholder_plate),
                        vin = vehicle.vehicle.q(),
                        lat = vehicle.vehicle.l()?.b()?.toDouble(),
                        lng = vehicle.vehicle.l()?.c()?.toDouble(),
                        tiresCount = vehicle.tiresCount,
                    )
                }
        }
    }

    /**
     * Booleans order false before true, so vehicles that are not Unplugged come first. Because
     * sortedWith is stable, each group keeps its fetched order; for example, [A unplugged, B, C
     * unplugged] becomes [B, A, C].
     */
    private class VehicleStatusComparator : Comparator<CompoundFleetedVehicle> {
        override fun compare(v1: CompoundFleetedVehicle, v2: CompoundFleetedVehicle): Int {
            val v1Unplugged = v1.fleetedVehicle.vehicleStatus is VehicleStatus.Unplugged
            val v2Unplugged = v2.fleetedVehicle.vehicleStatus is VehicleStatus.Unplugged
            return v1Unplugged.compareTo(v2Unplugged)
        }
    }
}
