package accident

/**
 * Handles the tap on a vehicle trip's accident: called with the fleet and the accident clip before
 * the clip's details open (AdminVehicleTimelineFragment).
 */
interface VehicleAccidentHandler {
    fun handleAccident(fleetId: String, clipId: String)
}
