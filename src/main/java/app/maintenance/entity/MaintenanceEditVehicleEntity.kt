/*
 * Vehicle distance values to edit; each is nullable, so any may be left unset.
 */
package app.maintenance.entity

import io.moj.mobile.android.fleet.base.data.common.DistanceEntity

data class MaintenanceEditVehicleEntity(
    val odometer: DistanceEntity?,
    val nextService: DistanceEntity?,
    val serviceInterval: DistanceEntity?,
)
