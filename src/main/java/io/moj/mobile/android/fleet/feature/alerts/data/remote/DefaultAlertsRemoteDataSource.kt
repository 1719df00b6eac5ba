/*
 * Implements the fleet alerts repository over a remote alerts API: each method hands its
 * arguments, or a mapped form of them, straight to one API call. Settings are turned into a
 * snapshot by the item converter before upload, and alert pages come back as API results that the
 * alerts mapper turns into domain Alerts. Only the saveAlertsSettings, getAlertsSettings and
 * getAlerts methods catch exceptions and rethrow them via toNetworkException with the shared Gson.
 */
package io.moj.mobile.android.fleet.feature.alerts.data.remote

import app.fleet.api.FleetAlertsApi
import app.fleet.api.FleetAlertsRepository
import api.model.ApiActivityStreamSettings
import api.model.ApiFleetEnrichedTimelineUpdateRequest
import alerts.model.ActivityStreamSettings
import alerts.model.AlertsSettings
import app.util3.toNetworkException
import com.google.gson.Gson
import feature.alerts.mapper.AlertItemConverter
import feature.alerts.mapper.AlertsMapper
import io.moj.mobile.android.fleet.feature.alerts.domain.entity.Alerts

class DefaultAlertsRemoteDataSource(
    private val adminFleetApi : FleetAlertsApi,
    private val alertSettingsMapper: AlertItemConverter,
    private val alertsMapper: AlertsMapper,
    private val gson: Gson
) : FleetAlertsRepository {

    override suspend fun saveAlertsSettings(alertSettings: ActivityStreamSettings) {
        try {
            // The conversion sits inside the try, so a mapping failure is rethrown through
            // toNetworkException just like an API failure.
            val snapshot = alertSettingsMapper.toSnapshot(alertSettings)
            adminFleetApi.updateAlertSettings(snapshot)
        } catch (e: Exception) {
            throw e.toNetworkException(gson)
        }
    }

    /**
     * Returns the API model unmapped, unlike getAlerts, which maps its result to the domain type.
     */
    override suspend fun getAlertsSettings(): ApiActivityStreamSettings = try {
        adminFleetApi.getAlertSettings()
    } catch (e: Exception) {
        throw e.toNetworkException(gson)
    }

    override suspend fun getAlerts(
        deviceId: String?,
        fleetId: String?,
        page: Int?,
        pageSize: Int?,
        alertsSettings: AlertsSettings,
    ): Alerts = try {
        with(alertsSettings) {
            // Arguments are passed by position, so this order must match the API method's
            // parameter order exactly. The five false values are sent on every request whatever
            // the settings hold.
            adminFleetApi.getAlerts(
                deviceId,
                fleetId,
                page,
                pageSize,
                fuelEnabled,
                batteryEnabled,
                DTCsEnabled,
                disturbanceEnabled,
                geofenceEntryEnabled,
                geofenceExitEnabled,
                airFilterEnabled,
                unpluggedDevice,
                speedLimitEnabled,
                recallsEnabled,
                maintenanceEnabled,
                crashDetectionEnabled,
                false,
                false,
                false,
                false,
                false,
                sortOrder.key
            )
        }.let(alertsMapper::mapTo)
    } catch (e: Exception) {
        throw e.toNetworkException(gson)
    }

    /**
     * Sends an update request built with the single argument true instead of a delete call. There
     * is no try here, so API exceptions reach the caller unconverted.
     */
    override suspend fun deleteAlert(id: String) {
        adminFleetApi.updateAlertTimelineItem(
            timelineItemId = id,
            apiFleetEnrichedTimelineUpdateRequest = ApiFleetEnrichedTimelineUpdateRequest(true)
        )
    }

    override suspend fun getAlertsByFleetId(
        fleetId: String,
        page: Int?,
        pageSize: Int?,
        alertsSettings: AlertsSettings
    ): Alerts = with(alertsSettings) {
        // The two nulls fill the API parameters after fleetId. As with deleteAlert, exceptions
        // propagate without toNetworkException.
        adminFleetApi.getFleetAlerts(
            fleetId,
            null,
            null,
            page,
            pageSize,
            fuelEnabled,
            batteryEnabled,
            DTCsEnabled,
            disturbanceEnabled,
            geofenceEntryEnabled,
            geofenceExitEnabled,
            airFilterEnabled,
            unpluggedDevice,
            speedLimitEnabled,
            recallsEnabled,
            maintenanceEnabled,
            crashDetectionEnabled,
            false,
            false,
            false,
            false,
            false,
            sortOrder.key
        )
    }.let(alertsMapper::mapTo)
}
