package io.moj.mobile.android.fleet.feature.admin.vehicle.data

/**
 * Decides whether the vehicle list should be loaded. If [refresh] is true, the ID check is
 * skipped and the list is loaded anyway. If [refresh] is false, the list is only loaded when
 * the ID has changed.
 *
 * @param refresh True if the flow is being advanced because of a refresh request.
 * @param previousId The previous ID.
 * @param currentId The current ID.
 */
internal fun fleetedVehiclesChanged(
    refresh: Boolean,
    previousId: String?,
    currentId: String?,
) = refresh || previousId != currentId
