/*
 * Declares what the alerts screens need. There are two flows: the loaded pages and a nullable
 * string. The suspend calls page through alerts by optional fleet id and settings, look up a
 * geofence, and read or save stream settings. Read marking has two forms: markAlertReadLocally is
 * a plain call that changes loaded pages only, while markAlertAsRead suspends and reports an
 * ErrorResult.
 */
package app.alerts2

import alerts.model.ActivityStreamSettings
import alerts.model.AlertsPageEntity
import alerts.model.AlertsSettings
import alerts.model.FleetGeofence
import app.state.ErrorResult
import app.state.LoadState
import app.state.Resource2
import io.moj.mobile.android.fleet.feature.alerts.domain.entity.Alerts
import kotlinx.coroutines.flow.Flow

/**
 * Fetches return LoadState or Resource2; marking read and preference updates return an ErrorResult.
 */
interface AlertsInteractor {

    fun getAlertsPages(): Flow<List<AlertsPageEntity>>

    fun observeAlerts(): Flow<String?>

    /**
     * Marks the alert read in the loaded pages only.
     */
    fun markAlertReadLocally(id: String)

    /**
     * refresh is passed through with the settings; the result is wrapped in LoadState rather than
     * thrown.
     */
    suspend fun getNextPageOfAlerts(
        fleetId: String?,
        settings: AlertsSettings,
        refresh: Boolean
    ): LoadState<Alerts>

    suspend fun getGeofence(fleetId: String, geofenceId: String): LoadState<FleetGeofence>

    suspend fun markAlertAsRead(id: String): ErrorResult

    suspend fun getAlertsSettings(refresh: Boolean): Resource2<ActivityStreamSettings>

    suspend fun saveAlertsSettings(settings: ActivityStreamSettings): ErrorResult

    suspend fun refreshAlertsPages(): Resource2<List<AlertsPageEntity>>
}
