/*
 * Pushes an inflation threshold as an alert rule through the driver API; the request names no
 * fleet or vehicle, so only the threshold is sent.
 */
package sync

import tirescanremote.DriverCalraVioApi
import alertrule.AlertRuleRequest
import alertrule.InflationRule
import alertsync.InflationAlertSync
import fleet.tire.model.VehicleEntity

class AlertSyncer(
    private val api: DriverCalraVioApi
) : InflationAlertSync {
    override suspend fun sync(vehicle: VehicleEntity, inflationThreshold: Int) {
        val request = AlertRuleRequest(InflationRule(inflationThreshold))
        api.updateAlertRule(request)
    }
}
