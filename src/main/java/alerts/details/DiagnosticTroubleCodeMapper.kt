/*
 * Builds admin alert details for timelines of the diagnostic trouble code type. The top list holds
 * the timeline text, a title colored by the timeline's risk severity and the vehicle image. The
 * details list is led by the timeline object's name, followed by vehicle name and driver name. Any
 * other timeline type throws IllegalArgumentException before any card is built.
 */
package alerts.details

import app.alerts.mapper.toAlertTimelineText
import app.alerts.mapper.toAlertTitleText
import app.alerts.mapper.toDriverNameText
import app.alerts.mapper.toVehicleImageText
import app.alerts.mapper.toVehicleNameText
import app.resources.ResourceTextSource
import app.units.SpeedUnitFormatter
import fleet.model.AdminAlertDetails
import fleet.model.FleetScreenState
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertDetailsDTO
import io.moj.mobile.android.fleet.library.alertsApi.model.TimelineType

/**
 * Mapper for DTC alerts
 */
class DiagnosticTroubleCodeMapper(
    private val resourceManager: ResourceTextSource,
    private val stringPlaceholder: String,
    private val numericPlaceholder: String
) : AlertDetailsMapper<AlertDetailsDTO> {
    override suspend fun buildContent(dto: AlertDetailsDTO): AdminAlertDetails {
        val timeline = dto.timeline
        // The check runs first, so a mismatched DTO never yields a partly built screen.
        if (timeline.timelineType != TimelineType.DIAGNOSTIC_TROUBLE_CODE) {
            throw IllegalArgumentException("Wrong timeline type, DTC type expected")
        }

        val alertCards = listOf(
            timeline.toAlertTimelineText(resourceManager, stringPlaceholder),
            dto.toAlertTitleText(2131231086, stringPlaceholder, SpeedUnitFormatter.colorRes(dto.timeline.riskSeverity)),
            dto.vehicleInfo.toVehicleImageText()
        )

        val detailsCards = listOf(
            FleetScreenState.IconTextState(2132017646, timeline.`object`?.name ?: stringPlaceholder),
            dto.vehicleInfo.toVehicleNameText(numericPlaceholder),
            dto.driverInfo.toDriverNameText(stringPlaceholder)
        )

        return AdminAlertDetails(alertCards, detailsCards)
    }
}
