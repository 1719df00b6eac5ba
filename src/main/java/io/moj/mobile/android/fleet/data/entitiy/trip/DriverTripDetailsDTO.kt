/*
 * Bundles a trip with an optional driver overall score and vehicle image URL, passed as a
 * Parcelable.
 */
package io.moj.mobile.android.fleet.data.entitiy.trip

import android.os.Parcelable
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.TripDTO
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation.
 */
@Parcelize
data class DriverTripDetailsDTO(
    val tripDTO: TripDTO,
    val driverOverall: Int?,
    val vehicleImageUrl: String?
) : Parcelable
