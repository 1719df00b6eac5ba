/*
 * Bundles a trip with a vehicle's fleeted id and optional image URL, passed as a Parcelable.
 */
package io.moj.mobile.android.fleet.data.entitiy.trip

import android.os.Parcelable
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.TripDTO
import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleTripDetailsDTO(
    val tripDTO: TripDTO,
    val vehicleDTO: VehicleDTO
) : Parcelable {

    /**
     * Parcelize needs this nested field type to be Parcelable too.
     */
    @Parcelize
    data class VehicleDTO(
        val fleetedVehicleId: String,
        val vehicleImageUrl: String?
    ) : Parcelable
}
