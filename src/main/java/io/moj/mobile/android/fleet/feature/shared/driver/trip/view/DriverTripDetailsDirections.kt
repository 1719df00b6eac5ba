/*
 * Builds the navigation action that opens the trip details screen, carrying one
 * DriverTripDetailsDTO in a Bundle under the key "driverTripDetailsDTO". The init block takes the
 * value from the argument map that DriverTripDetailsFragmentArgs builds. It stores the value as a
 * Parcelable when it is null or its class implements Parcelable, and otherwise as a Serializable.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.trip.view

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import io.moj.mobile.android.fleet.data.entitiy.trip.DriverTripDetailsDTO
import java.io.Serializable

class DriverTripDetailsDirections(
    @IdRes actionId: Int,
    driverTripDetailsDTO: DriverTripDetailsDTO
) : NavDirections {

    override val actionId: Int =
        actionId

    override val arguments: Bundle

    init {
        // Reading the value back from the generated args keeps the key and value the same as what
        // DriverTripDetailsFragmentArgs produces.
        val argumentsMap = DriverTripDetailsFragmentArgs.Builder(driverTripDetailsDTO)
            .build()
            .arguments
        arguments = Bundle()
        // If the map lacks the key, arguments stays an empty Bundle.
        if (argumentsMap.containsKey("driverTripDetailsDTO")) {
            val driverTripDetailsDTO = argumentsMap["driverTripDetailsDTO"] as DriverTripDetailsDTO?
            if (driverTripDetailsDTO == null || Parcelable::class.java.isAssignableFrom(DriverTripDetailsDTO::class.java)) {
                // A null value also takes this branch, so the key is stored with null rather than
                // left out.
                arguments.putParcelable(
                    "driverTripDetailsDTO",
                    driverTripDetailsDTO as Parcelable?
                )
            } else {
                // A class that is neither Parcelable nor Serializable makes the constructor throw,
                // so no directions object is created.
                if (!Serializable::class.java.isAssignableFrom(DriverTripDetailsDTO::class.java)) {
                    throw UnsupportedOperationException(
                        DriverTripDetailsDTO::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                arguments.putSerializable(
                    "driverTripDetailsDTO",
                    driverTripDetailsDTO as Serializable
                )
            }
        }
    }
}
