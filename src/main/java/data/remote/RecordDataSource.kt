/*
 * Declares record access: a Flow of nullable strings, alert settings that can be read (optionally
 * forcing a refresh) and saved, and per-record push-observer calls. It also declares marking
 * alerts read and two ways to fetch alerts filtered by AlertsSettings.
 */
package data.remote

import alerts.model.ActivityStreamSettings
import alerts.model.AlertsSettings
import io.moj.java.sdk.model.push.Observer
import io.moj.java.sdk.model.response.MessageResponse
import io.moj.mobile.android.fleet.feature.alerts.domain.entity.Alerts
import kotlinx.coroutines.flow.Flow

interface RecordDataSource {
    fun observeRecords(): Flow<String?>
    suspend fun getAlertsSettings(forceRefresh: Boolean): ActivityStreamSettings
    suspend fun saveAlertsSettings(data: ActivityStreamSettings)
    suspend fun removePushObserver(recordId: String): MessageResponse
    suspend fun markAlertAsRead(recordId: String)

    suspend fun updatePushObserver(recordId: String, observer: Observer): Observer
    suspend fun getAllAlertsRanged(recordId: String, criteria: AlertsSettings): Alerts
    /**
     * recordId, count and skip are all nullable here, so callers may pass null for any of them;
     * only criteria is required.
     */
    suspend fun getAlerts(
        recordId: String?,
        count: Int?,
        skip: Int?,
        criteria: AlertsSettings
    ): Alerts
}
