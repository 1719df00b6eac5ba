package io.moj.mobile.android.fleet.feature.admin.vehicle.data

import io.moj.java.sdk.model.Vehicle

/**
 * Accumulator that puts each incoming [Vehicle] into the given [HashMap] under its id and
 * returns the same map instance.
 */
class VehicleAccumulator {
    suspend operator fun invoke(accumulated: HashMap<String, Vehicle>, vehicle: Vehicle): HashMap<String, Vehicle> {
        // A later vehicle with the same id replaces the earlier entry, and the caller's map is
        // changed in place.
        accumulated[vehicle.id] = vehicle
        return accumulated
    }
}
