package app.fleet.api

import alerts.model.ActivityStreamSettings
import alerts.model.AlertsSettings

import api.model.ApiActivityStreamSettings

import io.moj.mobile.android.fleet.feature.alerts.domain.entity.Alerts

/**
 * Saving takes the app-side ActivityStreamSettings but reading returns the API ApiActivityStreamSettings, so
 * callers must convert between them.
 */
interface FleetAlertsRepository {

    suspend fun saveAlertsSettings(alertSettings: ActivityStreamSettings)

    suspend fun getAlertsSettings(): ApiActivityStreamSettings

    suspend fun getAlerts(deviceId: String?, fleetId: String?, page: Int?, pageSize: Int?, alertsSettings: AlertsSettings): Alerts

    suspend fun deleteAlert(id: String)

    /**
     * Unlike getAlerts, this page call takes no device id.
     */
    suspend fun getAlertsByFleetId(fleetId: String, page: Int?, pageSize: Int?, alertsSettings: AlertsSettings) : Alerts
}
