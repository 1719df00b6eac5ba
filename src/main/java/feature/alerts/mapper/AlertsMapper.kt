/*
 * Turns the enriched fleet timelines response into the Alerts entity: driver, vehicle and timeline
 * lists are each rebuilt with null entries dropped, fleet names pass through unchanged, and each
 * timeline's inner record goes through AlertTimelineMapper.
 */
package feature.alerts.mapper

import api.model.ApiFleetEnrichedTimelines
import app.session.EnvironmentUrls
import app.util.mapping.ForwardMapper
import io.moj.java.sdk.Environment
import io.moj.mobile.android.fleet.feature.alerts.domain.entity.Alerts

/**
 * Converts [EnrichedFleetTimelines] to the [Alerts] entity.
 */
class AlertsMapper(
    private val environment: Environment,
    private val timelineMapper: AlertTimelineMapper,
) : ForwardMapper<ApiFleetEnrichedTimelines, Alerts> {
    /**
     * vehicleImageUrl is built only when the vehicle has a fleetId: fleet f1 and vehicle v1 give
     * the environment's API URL followed by /fleets/f1/vehicles/images?vehicleId=v1. Timeline
     * entries whose timeline is null are skipped.
     */
    override fun mapTo(item: ApiFleetEnrichedTimelines): Alerts {
        return item.run {
            // The driver entry is destructured by position, so its first five properties must stay
            // in email, first name, driver id, last name, phone order. A non-null driver entry
            // with a null driverId, or a vehicle entry with a null id, makes !! throw and fails
            // the whole mapping.
            Alerts(
                eldaVexInfo = apiFleetTimelineDriver.mapNotNull { fd ->
                    fd?.let { (email, firstName, driverId, lastName, phone) ->
                        Alerts.EldaVexInfo(email, firstName, driverId!!, lastName, phone)
                    }
                },
                fleetVehicleInfo = apiFleetTimelineVehicle.mapNotNull { fv ->
                    fv?.let { v ->
                        Alerts.FleetVehicleInfo(
                            id = v.id!!,
                            licensePlate = v.licensePlate,
                            make = v.make,
                            model = v.model,
                            year = v.year,
                            vehicleImageUrl = fv.fleetId?.let {
                                "${EnvironmentUrls.apiUrl(environment)}/fleets/$it/vehicles/images?vehicleId=${fv.id}"
                            },
                            diagnosticCodes = fv.diagnosticCodes,
                            name = fv.name
                        )
                    }
                },
                fleetNames = apiFleetNamesMap,
                timelines = apiFleetEnrichedTimelines.mapNotNull { ft ->
                    ft?.takeIf { it.timeline != null }
                        ?.let { t ->
                            Alerts.Timeline(
                                eldaVexId = t.eldaVexId,
                                fleetId = t.fleetId,
                                fleetVehicleId = t.fleetVehicleId,
                                id = t.id,
                                pelrarioId = t.pelrarioId,
                                timeline = timelineMapper.mapTo(t.timeline!!),
                                isRead = t.isRead,
                                calverelClipId = t.calverelClipId,
                            )
                        }
                }.toMutableList()
            )
        }
    }
}
