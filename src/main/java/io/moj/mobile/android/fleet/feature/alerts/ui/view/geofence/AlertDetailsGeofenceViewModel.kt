/*
 * Builds the detail screen for a geofence alert. The title string is picked from the timeline
 * type, and loading starts as soon as the view model is created. loadContent pairs the alert DTO
 * with a map shape and hands the pair to the mapper. The shape is a circle taken straight from the
 * timeline location when that location has a positive radius and coordinates. Otherwise the
 * geofence is fetched through the interactor by fleet id and location id, and is read as a circle
 * or a decoded polygon. A failed fetch is rethrown, while a polygon that cannot be decoded is
 * logged and gives no shape.
 */
package io.moj.mobile.android.fleet.feature.alerts.ui.view.geofence

import alerts.details.PairAlertMapper
import app.state.LoadState
import app.util3.convertDistance
import app.util3.simpleClassName
import com.google.android.gms.maps.model.LatLng
import coroutines.CoroutineContextProvider
import fleet.model.FleetScreenState
import app.alerts2.AlertsInteractor
import io.moj.java.sdk.model.enums.DistanceUnit
import io.moj.java.sdk.model.stream.ActivityObjectType
import io.moj.mobile.android.fleet.feature.alerts.R
import io.moj.mobile.android.fleet.feature.alerts.domain.entity.Geofence
import io.moj.mobile.android.fleet.feature.alerts.ui.view.base.BaseAlertDetailsViewModel
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertDetailsDTO
import kotlinx.coroutines.withContext
import logging.AppLogger
import com.google.maps.android.PolyUtil

class AlertDetailsGeofenceViewModel(
    coroutineContextProviderInterface: CoroutineContextProvider,

    alertsInteractor: AlertsInteractor,
    alertDetailsDTO: AlertDetailsDTO,

    val mapper: PairAlertMapper,

    stringPlaceholder: String
) : BaseAlertDetailsViewModel(
    coroutineContextProviderInterface,

    alertsInteractor,
    alertDetailsDTO,
    stringPlaceholder,

    when (alertDetailsDTO.timeline.type) {
        /**
         * Only LEAVE and ARRIVE keys get their own titles; any other timeline type, unknown ones
         * included, falls back to the entering string.
         */
        ActivityObjectType.LEAVE.key -> R.string.geofencing_leaving
        ActivityObjectType.ARRIVE.key -> R.string.geofencing_arriving
        else -> R.string.alerts_type_entering
    }
) {

    init {
        // Loading starts right in construction, so every constructor argument, mapper included,
        // must already be usable when the object is built.
        loadScreen()
    }

    // Returns null when no shape can be built. For example, a timeline location with radius null
    // or 0.0 skips the direct circle and falls through to the fetch path, as does a positive
    // radius with a missing latitude or longitude.
    private suspend fun getGeofenceVO(dto: AlertDetailsDTO): FleetScreenState.MarkerState.MarkerShape? {
        //check if we have a location with a circle
        return dto.timeline.location?.takeIf { loc -> (loc.radius ?: 0.0) > 0.0 }?.let { location ->
            location.takeIf { it.latitude != null && it.longitude != null }?.let { loc ->
                FleetScreenState.MarkerState.MarkerShape.Circle(
                    LatLng(
                        loc.latitude!!.toDouble(),
                        loc.longitude!!.toDouble()
                    ), location.radius
                )
            }
        } ?: run {
            //check if we have a location then fetch the geofence for the given location id and see what type it is
            val fleetInfo = dto.fleetInfo
            // If fleetInfo or the location id is null, nothing is fetched and the result is null.
            fleetInfo?.let {
                dto.timeline.location?.id?.let { loc ->

                    when (val geofenceResult = alertsInteractor.getGeofence(it.fleetId, loc)) {
                        is LoadState.Failure -> throw geofenceResult.cause

                        // An Idle result is treated as having no shape rather than as an error.
                        LoadState.Idle -> null

                        is LoadState.Success -> {
                            // The type string is matched against the keys of Geofence.Region.Type;
                            // a missing region, missing type or unmatched key lands in the else
                            // branch and yields null.
                            val region = geofenceResult.value.geofence.region
                            when (region?.type?.let { type ->
                                enumValues<Geofence.Region.Type>().find { areaType ->
                                    areaType.key == type
                                }
                            }) {
                                Geofence.Region.Type.CIRCLE -> {
                                    //determine if it is a circle
                                    val lat = region?.lat
                                    val lng = region?.lng
                                    val radius = region?.radius
                                    // A circle needs all three parts; if any one is missing, no
                                    // shape is drawn at all.
                                    if (lat == null || lng == null || radius == null) {
                                        null
                                    } else {
                                        // The stored radius carries its own unit, so it is passed
                                        // through that unit's convertDistance toward METERS before
                                        // becoming the circle's Double radius.
                                        FleetScreenState.MarkerState.MarkerShape.Circle(
                                            centerLatLng = LatLng(lat, lng),
                                            radius = radius.distanceUnit
                                                .convertDistance(DistanceUnit.METERS)
                                                .a(radius.value.toFloat()).toDouble()
                                        )
                                    }
                                }

                                // A region with no polyline gives null; otherwise the string is
                                // decoded with PolyUtil from the Google encoded-polyline format
                                // into a list of points.
                                Geofence.Region.Type.POLYGON -> region?.polyline?.let { poly ->
                                    try {
                                        FleetScreenState.MarkerState.MarkerShape.Polygon(
                                            PolyUtil.decode(poly)
                                        )
                                    } catch (e: Exception) {
                                        // Decode errors are logged at debug level and swallowed,
                                        // so a bad polygon only removes the shape and does not
                                        // fail the load.
                                        AppLogger.d(
                                            simpleClassName,
                                            "Exception while decoding geofence poly",
                                            e
                                        )
                                        //ignored but logged
                                        null
                                    }
                                }

                                else -> null
                            }
                        }
                    }
                }
            }
        }
    }

    // getGeofenceVO, including its interactor fetch, runs inside mainContext before the mapper
    // builds the content.
    override suspend fun loadContent(dto: AlertDetailsDTO) = withContext(mainContext) {
        mapper.buildContent(Pair(dto, getGeofenceVO(dto)))
    }


}
