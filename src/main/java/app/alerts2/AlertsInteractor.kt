package app.alerts2

import alerts.model.ActivityStreamSettings
import alerts.model.AlertsPageEntity
import alerts.model.AlertsSettings
import alerts.model.FleetGeofence
import app.state.ErrorResult
import app.state.LoadState
import app.state.Resource2
import ch.r_2
import io.moj.mobile.android.fleet.feature.alerts.domain.entity.Alerts
import alertsflow.AlertsFlow
import kotlinx.coroutines.flow.Flow

/**
 * Fetches return LoadState or Resource2; delete and preference updates return an ErrorResult.
 */
interface AlertsInteractor {

    val alertListener: AlertsFlow

    fun observeAlerts(): Flow<Alerts?>

    /**
     * userId may be null, and the returned channel may be null.
     */
    fun getAlertChannel(userId: String?): r_2?

    suspend fun fetchFleetAlerts(
        userId: String?,
        config: AlertsSettings,
        forceNetwork: Boolean
    ): LoadState<Alerts>

    suspend fun fetchAlert(userId: String?, alertId: String): LoadState<FleetGeofence>

    suspend fun deleteAlert(alertId: String): ErrorResult

    suspend fun fetchAlertConfigs(forceNetwork: Boolean): Resource2<ActivityStreamSettings>

    suspend fun updateAlertPreferences(config: ActivityStreamSettings): ErrorResult

    suspend fun fetchAlertRules(): Resource2<List<AlertsPageEntity>>
}
