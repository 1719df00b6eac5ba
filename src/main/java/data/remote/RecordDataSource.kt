package data.remote

import alerts.model.ActivityStreamSettings
import alerts.model.AlertsSettings
import io.moj.java.sdk.model.push.Observer
import kotlinx.coroutines.flow.Flow

interface RecordDataSource {
    fun observeRecords(): Flow<*>
    suspend fun loadRecord(forceRefresh: Boolean): ActivityStreamSettings
    suspend fun saveRecord(record: ActivityStreamSettings)
    suspend fun deleteRecord(id: String)
    /**
     * The id may be null, unlike in deleteRecord.
     */
    suspend fun clearRecord(id: String?)

    /**
     * Returns an Observer, which may differ from the one passed in.
     */
    suspend fun registerObserver(fleetId: String, newObserver: Observer): Observer
    suspend fun updateSubscription(observerId: String, settings: AlertsSettings): AlertsSettings
    /**
     * Page and size are nullable, so callers may leave either unset.
     */
    suspend fun fetchPage(
        fleetId: String,
        page: Int?,
        size: Int?,
        settings: AlertsSettings
    ): ActivityStreamSettings
}
