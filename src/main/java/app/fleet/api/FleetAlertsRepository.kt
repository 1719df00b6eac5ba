package app.fleet.api

import alerts.model.ActivityStreamSettings
import alerts.model.AlertsSettings

import api.model.ApiActivityStreamSettings

import io.moj.mobile.android.fleet.feature.alerts.domain.entity.Alerts

/**
 * Saving takes the domain AlertsSettings but reading returns the API ApiActivityStreamSettings, so
 * callers must convert between them.
 */
interface FleetAlertsRepository {

    suspend fun saveAlertSettings(settings: AlertsSettings)

    suspend fun getAlertSettings(): ApiActivityStreamSettings

    suspend fun loadAlerts(to: String, from: String, top: Int?, skip: Int?, settings: ActivityStreamSettings): Alerts

    suspend fun deleteAlert(timelineItemId: String)

    /**
     * Unlike loadAlerts, this page call takes no to or from range.
     */
    suspend fun loadAlertsPage(fleetId: String, top: Int?, skip: Int?, settings: ActivityStreamSettings) : Alerts
}
