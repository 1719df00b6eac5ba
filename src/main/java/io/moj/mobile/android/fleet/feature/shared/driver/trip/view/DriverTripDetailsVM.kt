/*
 * Holds the state of the trip details screen: a map state built from the trip DTO, the details
 * themselves, the selected event type and the last tapped event. The map build adds a marker at
 * the start location, decodes the route and the speed-violation polylines, and keeps harsh events
 * of three types together with speed violations. It groups these events by type into a
 * TripMapState. Each selection method reads the current map state and copies every feature with a
 * new selected flag, carrying over its marker and icon. It then publishes a copy of the state with
 * the new groups.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.trip.view

import map.marker.VehicleMapMarker
import tripmap.TripMapState
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import app.fleet.marker.VehicleMarkerStatus
import com.google.maps.android.PolyUtil
import io.moj.java.sdk.model.enums.HarshEventType
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.data.entitiy.trip.DriverTripDetailsDTO
import io.moj.mobile.android.fleet.util.livedata.CoroutineLiveData
import io.moj.mobile.android.fleet.view.maps.TripEventMapFeature
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import io.moj.java.sdk.model.enums.FuelEfficiencyUnit
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.TripDTO

class DriverTripDetailsVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    driverTripDetailsDTO: DriverTripDetailsDTO,
    private val userMeasurementUnit: UserMeasurementUnit
) : BaseViewModel(coroutineContextProviderInterface) {

    // harsh vehicles warnings
    private val harshEventTypes = setOf(
        HarshEventType.ACCELERATION,
        HarshEventType.DECELERATION,
        HarshEventType.ACCIDENT
    )

    /**
     * If the block runs while a value is already set, it returns without rebuilding, so selections
     * written by the methods below are kept.
     */
    private val _tripDetailsMapVO: CoroutineLiveData<TripMapState> = CoroutineLiveData(viewModelScope, { data ->
        if (data.value != null) return@CoroutineLiveData
        // The state is built inside mainContext, and the result is then assigned as the LiveData
        // value.
        data.value = withContext(mainContext) {
            val tripDetailsDTO = driverTripDetailsDTO.tripDTO

            // Current/Start Location
            val currentLocationMarker = tripDetailsDTO.startLocation?.let { tripLocation ->
                VehicleMapMarker(
                    vehicleId = "",
                    latLng = LatLng(tripLocation.latitude, tripLocation.longitude),
                    status = VehicleMarkerStatus.Parked(),
                    selected = false,
                    imageUrl = driverTripDetailsDTO.vehicleImageUrl ?: "",
                    disableClustering = true
                )
            }


            // Polyline
            val tripPolyline = tripDetailsDTO.polyline?.let { polyline ->
                try {
                    // A route that fails to decode yields an empty route instead of failing the
                    // whole map build.
                    PolyUtil.decode(polyline)
                } catch (e: Exception) {
                    emptyList()
                }
            } ?: emptyList()

            // Trip Speed Violations
            val speedRiskPolylines = tripDetailsDTO.speedViolations.mapNotNull { speedViolationDTO ->
                try {
                    // A violation whose polyline fails to decode is dropped, so this list can be
                    // shorter than speedViolations.
                    PolyUtil.decode(speedViolationDTO.polyline)
                } catch (e: Exception) {
                    null
                }
            }

            // Harsh Events
            val harshEvents = tripDetailsDTO.harshEvents?.mapNotNull { harshEvent ->
                if (!harshEventTypes.contains(harshEvent.eventType)) {
                    // Only acceleration, deceleration and accident events reach the map. A null
                    // harshEvents list gives no events.
                    return@mapNotNull null
                }
                TripEventMapFeature.fromHarshEvent(harshEvent)
            } ?: emptyList()

            // Speed Violations
            val speedViolations = tripDetailsDTO.speedViolations.map { speedViolation ->
                TripEventMapFeature.fromSpeedViolation(speedViolation, preferences)
            }

            // Merge Events
            val events = harshEvents + speedViolations
            // groupBy keeps the input order within each group, so harsh events come before speed
            // violations. For example, types A, B, A give {A: [first, third], B: [second]}.
            val featuresByType = events.groupBy { it.type }

            TripMapState(currentLocationMarker, tripPolyline, speedRiskPolylines, featuresByType)
        }
    })

    /**
     * This is the same object as the private field, so writes made by the selection methods reach
     * its observers.
     */
    val mapState = _tripDetailsMapVO

    // Details Data
    val driverTripDetails = MutableLiveData<DriverTripDetailsDTO>().apply { value = driverTripDetailsDTO }

    // Selected Event Type (For Map)
    val selectedEventType = MutableLiveData<TripEventMapFeature.Type?>().apply { value = null }
    /**
     * This is the same LiveData instance as selectedEventType, not a copy.
     */
    val eventTypeSelection = selectedEventType

    // The trip as the screen shows it, with the driver's overall score on the progress ring
    val tripDetails = MutableLiveData(TripDetails(TripView(driverTripDetailsDTO.tripDTO), driverTripDetailsDTO.driverOverall))

    // The event whose marker was tapped last; a new tap clears it until the map state is rebuilt
    val selectedEventInfo = MutableLiveData<TripEventMapFeature?>()

    val context get() = userMeasurementUnit.context

    fun formatFuelEfficiency(value: Float, unit: FuelEfficiencyUnit) = userMeasurementUnit.formatFuelEfficiency(value, unit)

    /** Selects the one tapped event (every feature equal to it) and deselects all others. */
    fun selectTripEvent(feature: TripEventMapFeature) {
        // Until the map state exists this returns at once, and selectedEventType is left
        // unchanged.
        val currentState = _tripDetailsMapVO.value ?: return
        val select = SelectTripEventLambda(feature)
        // The map is copied and each list is replaced by a new list of copies, so the state object
        // published before is not changed.
        val newFeaturesByType = HashMap(currentState.featuresByType).also { map ->
            map.replaceAll { type, features -> select(type, features) }
        }
        _tripDetailsMapVO.value = currentState.copy(featuresByType = newFeaturesByType)
        // Picking a single event cancels any type selection.
        selectedEventType.value = null
    }

    /**
     * Marks every feature as unselected. selectedEventType is cleared even when no map state
     * exists yet.
     */
    fun clearEventSelection() {
        val currentState = _tripDetailsMapVO.value
        if (currentState != null) {
            val newFeaturesByType = HashMap(currentState.featuresByType).also { map ->
                map.replaceAll { type, features ->
                    features.map { feature ->
                        TripEventMapFeature.copy(feature).also { copy ->
                            copy.selected = false
                            // Marker and icon are taken from the original, so the copy shows the
                            // same marker and icon.
                            copy.marker = feature.marker
                            copy.icon = feature.icon
                        }
                    }
                }
            }
            _tripDetailsMapVO.value = currentState.copy(featuresByType = newFeaturesByType)
        }
        selectedEventType.value = null
    }

    /**
     * Marks as selected every feature in the group keyed by eventType and deselects all others.
     * For example, with groups A and B, selectEventType(A) sets A's features to selected and B's
     * to unselected. The type is recorded even before the map state exists.
     */
    fun selectEventType(eventType: TripEventMapFeature.Type) {
        val currentState = _tripDetailsMapVO.value
        if (currentState != null) {
            val newFeaturesByType = HashMap(currentState.featuresByType).also { map ->
                map.replaceAll { currentType, features ->
                    features.map { feature ->
                        TripEventMapFeature.copy(feature).also { copy ->
                            copy.selected = currentType == eventType
                            copy.marker = feature.marker
                            copy.icon = feature.icon
                        }
                    }
                }
            }
            _tripDetailsMapVO.value = currentState.copy(featuresByType = newFeaturesByType)
        }
        selectedEventType.value = eventType
    }
}

/** What the trip details screen reads of a trip: its times, places, counts of events and figures. */
class TripView(dto: TripDTO) {
    val title = dto.tripStartDateMedium
    val vehicleName = dto.vehicleName
    val startTime = dto.tripStartTime
    val startAddress = dto.tripStartAddress
    val endTime = dto.tripEndTime
    val endAddress = dto.tripEndAddress
    val score = dto.driverScore
    val rapidAccelCount = dto.harshAccelerationCount
    val harshBrakeCount = dto.harshDecelerationCount
    /**
     * The count is the size of the violations list as text, so 3 violations give "3".
     */
    val speedViolationCount = dto.speedViolations.size.toString()
    val crashEvents = dto.crashDetectedEvents
    val duration = dto.formattedDuration
    val idleTime = dto.idlingMins.toString()
    val averageSpeed = dto.averageSpeedFormatted
    val maxSpeed = dto.maxSpeedFormatted
    val fuelEfficiency = dto.fuelEfficiencyDTO
    val fuelUsed: Float? = null
    val distance = dto.formattedDistance
}

/**
 * scoreProgress comes from driverOverall and may be null.
 */
class TripDetails(val trip: TripView, val scoreProgress: Int?)
