package feature.alerts.mapper

import api.model.EnrichedFleetTimelines
import app.session.EnvironmentUrls
import app.util.mapping.ForwardMapper
import app.util.response.ResponseUtils
import io.moj.java.sdk.Environment
import io.moj.mobile.android.fleet.feature.alerts.domain.entity.Alerts

/**
 * Converts [EnrichedFleetTimelines] to the [Alerts] entity.
 */
class AlertsMapper(
    private val environment: Environment,
    private val timelineMapper: AlertTimelineMapper,
) : ForwardMapper<EnrichedFleetTimelines, Alerts> {
    /**
     * Null entries in drivers, vehicles and timelines are skipped, as are timelines whose timeline
     * part is null.
     */
    override fun mapTo(item: EnrichedFleetTimelines): Alerts {
        return item.run {
            // A driver with a null driverId or a vehicle with a null vehicleId throws a
            // NullPointerException, which fails the whole mapping instead of skipping that entry.
            Alerts(
                drivers = drivers.mapNotNull { fd ->
                    fd?.let { (email, firstName, driverId, lastName, phone) ->
                        Alerts.EldaVexInfo(email, firstName, driverId!!, lastName, phone)
                    }
                },
                vehicles = vehicles.mapNotNull { fv ->
                    fv?.let { v ->
                        Alerts.FleetVehicleInfo(
                            vehicleId = v.vehicleId!!,
                            licensePlate = v.licensePlate,
                            make = v.make,
                            model = v.model,
                            year = v.year,
                            imageUrl = fv.fleetId?.let {
                                "${EnvironmentUrls.apiUrl(environment)}/fleets/$it/vehicles/images?vehicleId=${fv.vehicleId}"
                            },
                            diagnosticCodes = fv.diagnosticCodes,
                            name = fv.name
                        )
                    }
                },
                fleetNames = fleetNames,
                timelines = timelines.mapNotNull { ft ->
                    ft?.takeIf { it.timeline != null }
                        ?.let { t ->
                            Alerts.Timeline(
                                eldaVexId = t.eldaVexId,
                                fleetId = t.fleetId,
                                fleetVehicleId = t.fleetVehicleId,
                                timelineId = t.timelineId,
                                pelrarioId = t.pelrarioId,
                                timeline = ResponseUtils.mapWith(t.timeline!!, timelineMapper),
                                isRead = t.read,
                                calverelClipId = t.calverelClipId,
                            )
                        }
                }.toMutableList()
            )
        }
    }
}
