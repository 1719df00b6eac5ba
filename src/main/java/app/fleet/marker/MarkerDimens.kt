/*
 * Maps each vehicle marker status to a width and a height dimension resource id (R.dimen values,
 * not pixels), which callers must resolve to sizes. Both constructors are private, so subclasses
 * such as EmptyMarkerDimens can only be declared inside this class; widthFor and heightFor each
 * pick the pair that matches the status.
 */
package app.fleet.marker

import io.moj.mobile.android.fleet.R

abstract class MarkerDimens private constructor(
    val parkedWidth: Int = R.dimen.vehicle_map_parked_marker_width,
    val parkedHeight: Int = R.dimen.vehicle_map_parked_marker_height,

    val stoppedWidth: Int = R.dimen.vehicle_map_offline_marker_width,
    val stoppedHeight: Int = R.dimen.vehicle_map_offline_marker_height,

    val movingWidth: Int = R.dimen.vehicle_map_parked_marker_width,
    val movingHeight: Int = R.dimen.vehicle_map_parked_marker_height,

    val idlingWidth: Int = R.dimen.vehicle_map_idling_marker_width,
    val idlingHeight: Int = R.dimen.vehicle_map_idling_marker_height,

    val offlineWidth: Int = R.dimen.vehicle_map_unplugged_marker_width,
    val offlineHeight: Int = R.dimen.vehicle_map_unplugged_marker_height
) {

    // Parked, stopped and moving markers share one size; idling and offline keep their defaults.
    private constructor(parkedWidth: Int, parkedHeight: Int) : this(
        parkedWidth = parkedWidth,
        parkedHeight = parkedHeight,
        stoppedWidth = parkedWidth,
        stoppedHeight = parkedHeight,
        movingWidth = parkedWidth,
        movingHeight = parkedHeight
    )

    /**
     * Covers the sealed status type without an else, so a new status fails to compile here until
     * it gets a size. Offline and Stopped are objects and are matched by equality rather than by
     * is.
     */
    fun widthFor(vehicleMarkerStatus: VehicleMarkerStatus): Int = when (vehicleMarkerStatus) {
        is VehicleMarkerStatus.Idling -> idlingWidth
        VehicleMarkerStatus.Offline -> offlineWidth
        is VehicleMarkerStatus.Parked -> parkedWidth
        is VehicleMarkerStatus.Moving -> movingWidth
        VehicleMarkerStatus.Stopped -> stoppedWidth
    }

    fun heightFor(vehicleMarkerStatus: VehicleMarkerStatus): Int = when (vehicleMarkerStatus) {
        is VehicleMarkerStatus.Idling -> idlingHeight
        VehicleMarkerStatus.Offline -> offlineHeight
        is VehicleMarkerStatus.Parked -> parkedHeight
        is VehicleMarkerStatus.Moving -> movingHeight
        VehicleMarkerStatus.Stopped -> stoppedHeight
    }

    /**
     * Uses every default: moving markers get the parked size and stopped markers get the offline
     * size, so heightFor on a Moving status returns R.dimen.vehicle_map_parked_marker_height.
     */
    object EmptyMarkerDimens : MarkerDimens()
}
