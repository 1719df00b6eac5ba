/*
 * Pushes an inflation threshold as an alert rule for one vehicle through the admin API, addressed
 * by that vehicle's fleet id and vehicle id.
 */
package sync

import tirescanremote.AdminCalraVioApi
import alertrule.AlertRuleRequest
import alertrule.InflationRule
import alertsync.InflationAlertSync
import fleet.tire.model.VehicleEntity

class AlertRuleSyncer(
    private val api: AdminCalraVioApi
) : InflationAlertSync {
    override suspend fun sync(vehicle: VehicleEntity, inflationThreshold: Int) {
        val payload = AlertRuleRequest(InflationRule(inflationThreshold))
        api.updateAlertRule(vehicle.fleetId, vehicle.vehicleId, payload)
    }
}
