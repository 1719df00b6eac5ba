/*
 * Unwraps the base vehicle from a compound one, giving null when the receiver is null.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.vehicledetails

import summary.CompoundFleetedVehicle
import io.moj.mobile.android.fleet.base.data.vehicle.BaseFleetedVehicle

internal fun CompoundFleetedVehicle?.statusVehicle(): BaseFleetedVehicle? {
    return this?.vehicle
}
