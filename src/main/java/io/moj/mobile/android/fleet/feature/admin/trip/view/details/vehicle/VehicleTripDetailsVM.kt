/*
 * Builds and holds the map state for one trip's details screen from the DTO passed in. The state
 * block fills the value only while it is still null, producing an end-of-trip marker, the decoded
 * route, speeding segments and event features grouped by type. The three public methods rebuild
 * the grouped features as new copies with changed selected flags and publish a new TripMapState
 * through copy. None of them changes the map state while it is still null. selectedEventTypeView
 * tracks the highlighted type; selectTripEvent leaves it unchanged.
 */
package io.moj.mobile.android.fleet.feature.admin.trip.view.details.vehicle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import com.google.maps.android.PolyUtil
import io.moj.java.sdk.model.enums.HarshEventType
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.data.entitiy.trip.VehicleTripDetailsDTO
import io.moj.mobile.android.fleet.util.livedata.CoroutineLiveData
import io.moj.mobile.android.fleet.view.maps.TripEventMapFeature
import kotlinx.coroutines.withContext
import map.marker.VehicleMapMarker
import app.fleet.marker.VehicleMarkerStatus
import tripmap.TripMapState

class VehicleTripDetailsVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    vehicleTripDetailsDTO: VehicleTripDetailsDTO,
    val userMeasurementUnit: UserMeasurementUnit
) : BaseViewModel(coroutineContextProviderInterface) {

    /**
     * Only harsh events of these types become map features; all other harsh event types are
     * dropped by the filter below.
     */
    private val harshEventTypes = setOf(
        HarshEventType.ACCELERATION,
        HarshEventType.DECELERATION,
        HarshEventType.ACCIDENT
    )

    /**
     * The null check means a state that is already set, including one with a selection, is never
     * replaced by a freshly built one.
     */
    private val tripDetailsMapVO = CoroutineLiveData<TripMapState>(viewModelScope) { mapVO ->
        if (mapVO.value == null) {
            mapVO.value = withContext(mainContext) {
                // With no end location, there is no current-location marker. Otherwise the marker
                // is parked, unclustered and selected, and a null vehicle image URL becomes an
                // empty string.
                val tripEndLocation =
                    vehicleTripDetailsDTO.tripDTO.tripEndLocation?.let { tripEndLocation ->
                        VehicleMapMarker(
                            vehicleId = vehicleTripDetailsDTO.vehicleDTO.fleetedVehicleId,
                            latLng = LatLng(
                                tripEndLocation.latitude,
                                tripEndLocation.longitude
                            ),
                            status = VehicleMarkerStatus.Parked(),
                            disableClustering = true,
                            imageUrl = vehicleTripDetailsDTO.vehicleDTO.vehicleImageUrl
                                ?: "",
                            selected = true
                        )
                    }

                // A missing route polyline, or one that fails to decode, gives an empty point list
                // rather than failing the whole state.
                val polyline = vehicleTripDetailsDTO.tripDTO.polyline?.let {
                    try {
                        it.decode()
                    } catch (e: Exception) {
                        emptyList()
                    }
                }.orEmpty()

                // A violation whose polyline throws while decoding is skipped, so this list can be
                // shorter than speedViolations. The features built below still include every
                // violation.
                val speedPolylines = vehicleTripDetailsDTO.tripDTO.speedViolations.mapNotNull {
                    try {
                        it.polyline.decode()
                    } catch (e: Exception) {
                        null
                    }
                }

                // Harsh events, with null treated as empty, are filtered, then one feature per
                // speed violation is appended, and all are grouped by type; a type with no
                // features gets no key.
                val featureMap =
                    (vehicleTripDetailsDTO.tripDTO.harshEvents ?: emptyList())
                        .filter { harshEvent -> harshEvent.eventType in harshEventTypes }
                        .map { harshEvent -> TripEventMapFeature.fromHarshEvent(harshEvent) }
                        .plus(
                            vehicleTripDetailsDTO.tripDTO.speedViolations.map { speedViolation ->
                                TripEventMapFeature.fromSpeedViolation(
                                    speedViolationDTO = speedViolation,
                                    resourceManager = preferences
                                )
                            }
                        )
                        .groupBy { feature -> feature.type }

                TripMapState(
                    currentLocationMarker = tripEndLocation,
                    tripPolyline = polyline,
                    speedRiskPolylines = speedPolylines,
                    featuresByType = featureMap
                )
            }
        }
    }
    val tripDetailsMapVOView = tripDetailsMapVO

    val vehicleTripDetailsDTOView = MutableLiveData<VehicleTripDetailsDTO>().apply {
        value = vehicleTripDetailsDTO
    }

    /**
     * Null means no event type is highlighted.
     */
    private val _selectedEventType = MutableLiveData<TripEventMapFeature.Type?>().apply {
        value = null
    }
    val selectedEventTypeView = _selectedEventType

    /**
     * Marks every feature in every type unselected; fromDto and label are reassigned on each copy
     * so they match the original feature.
     */
    fun deselectTripEvents() {
        tripDetailsMapVO.value?.let { oldVO ->
            val featureMap = HashMap(oldVO.featureMap)
            // Only the HashMap copy has its values replaced, so the old state's map and its
            // feature objects keep their flags.
            featureMap.replaceAll { _, features ->
                features.map { feat ->
                    feat
                        .copy()
                        .apply {
                            selected = false
                            fromDto = feat.fromDto
                            label = feat.label
                        }
                }
            }
            // Publishing a new state object notifies observers; mutating the old one would not.
            tripDetailsMapVO.value = oldVO.copy(featuresByType = featureMap)
        }
        _selectedEventType.value = null
    }

    /** Selects the one tapped event (every feature equal to it) and deselects all others. */
    fun selectTripEvent(feature: TripEventMapFeature) {
        tripDetailsMapVO.value?.let { oldVO ->
            val select = SelectTripEventAction(feature)
            val featureMap = HashMap(oldVO.featureMap)
            // Every type's list is passed in, so a feature equal to the tapped one is selected
            // wherever it appears and all others, in any type, are deselected.
            featureMap.replaceAll { key, features -> select(key, features) }
            tripDetailsMapVO.value = oldVO.copy(featuresByType = featureMap)
        }
    }

    /**
     * Selects every feature of eventType and deselects those of all other types; for example,
     * choosing a speed type marks every speed-violation feature selected and every harsh-event
     * feature unselected.
     */
    fun selectTripEventType(eventType: TripEventMapFeature.Type) {
        tripDetailsMapVO.value?.let { oldVO ->
            val featureMap = HashMap(oldVO.featureMap)
            featureMap.replaceAll { key, features ->
                features.map { feat ->
                    feat
                        .copy()
                        .apply {
                            selected = key == eventType
                            fromDto = feat.fromDto
                            label = feat.label
                        }
                }
            }
            tripDetailsMapVO.value = oldVO.copy(featuresByType = featureMap)
        }
        // Set even when there is no map state yet.
        _selectedEventType.value = eventType
    }

}

// The names this screen reads the trip and its map state by.
private val io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.TripDTO.tripEndLocation get() = endLocation
private val TripMapState.featureMap get() = featuresByType
/**
 * Turns an encoded polyline string into LatLng points; callers above catch any exception it
 * throws.
 */
private fun String.decode() = PolyUtil.decode(this)
