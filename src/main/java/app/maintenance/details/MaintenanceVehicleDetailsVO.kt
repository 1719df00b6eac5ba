/*
 * Holds everything shown for one vehicle on the maintenance details screen. Each distance or cost
 * is carried twice: once as a nullable entity and once as a non-null display string. The view can
 * therefore set text directly, even when the underlying entity is null.
 */
package app.maintenance.details

import io.moj.java.sdk.model.enums.DistanceUnit
import io.moj.mobile.android.fleet.base.data.common.DistanceEntity
import io.moj.mobile.android.fleet.core.domain.ImageVO
import io.moj.mobile.android.fleet.feature.maintenance.domain.entity.MaintenanceCostEntity

/**
 * Equality, hashCode and copy come from the data class and cover every field. Two instances that
 * differ only in a display string or the image are therefore not equal.
 */
data class MaintenanceVehicleDetailsVO(
    val fleetedVehicleId: String,
    val fleetId: String,
    val vehicleId: String,
    val vehicleColor: String,
    val vehicleName: String,
    val fleetName: String,
    val odometer: DistanceEntity?,
    val odometerDisplayString: String,
    val serviceInterval: DistanceEntity?,
    val serviceIntervalDisplayString: String,
    val nextService: DistanceEntity?,
    val nextServiceDisplayString: String,
    val serviceDueIn: DistanceEntity?,
    val serviceDueInDisplayString: String,
    val lastService: DistanceEntity?,
    val lastServiceDisplayString: String,
    val totalSpent: MaintenanceCostEntity?,
    val totalSpentDisplayString: String,
    val averageSpent: MaintenanceCostEntity?,
    val averageSpentDisplayString: String,
    val costDistanceUnit: DistanceUnit,
    val costDisplayString: String,
    val vehicleImageVO: ImageVO
)
