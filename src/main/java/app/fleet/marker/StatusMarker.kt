package app.fleet.marker

/**
 * Marks the vehicle marker states drawn from a fixed status icon (stopped, parked, offline), as
 * opposed to those that show live trip data.
 */
interface StatusMarker
