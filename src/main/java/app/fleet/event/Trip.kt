package app.fleet.event

import io.moj.java.sdk.model.values.Distance
import io.moj.java.sdk.model.values.FuelEfficiency
import io.moj.java.sdk.model.values.HarshEvent
import io.moj.java.sdk.model.values.IdleEvent
import io.moj.java.sdk.model.values.Location
import io.moj.java.sdk.model.values.Speed

/** A trip as the fleet API returns it (DriverApi / AdminFleetApi); the property names are the JSON names. */
data class Trip(
    val id: String = "",
    val vehicleId: String? = null,
    val name: String? = null,
    val title: String? = null,
    val startTime: String = "",
    val endTime: String = "",
    val duration: String = "",
    val startLocation: Location? = null,
    val endLocation: Location? = null,
    val distance: Distance? = null,
    val score: Double? = null,
    val averageSpeed: Speed? = null,
    val topSpeed: Speed? = null,
    val fuelEfficiency: FuelEfficiency? = null,
    val harshEvents: List<HarshEvent> = emptyList(),
    val idleEvents: List<IdleEvent> = emptyList(),
    val harshEventCount: Int? = null,
    val eventCount: Int? = null,
    val idleEventCount: Int? = null,
    val vehicleName: String? = null,
    val driverName: String = "",
    val isPersonal: Boolean = false,
    val ecoScore: io.moj.java.sdk.model.values.Measurement? = null,
    val calverelEvents: List<io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.CalverelEvents>? = null,
    val driverId: String? = null,
    val events: List<ApiSpeedingViolation> = emptyList(),
)
