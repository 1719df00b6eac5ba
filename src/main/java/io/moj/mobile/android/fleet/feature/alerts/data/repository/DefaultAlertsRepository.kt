/*
 * Implements RecordDataSource over a remote alerts source, a push observer API and a settings
 * cache kept as Gson JSON in AppPreferences. Settings reads use the cache first and otherwise
 * fetch remotely, rewriting the cache with a change timestamp. Settings saves go to the remote
 * source and then to the cache. Alert queries go to the remote source, and marking an alert read
 * deletes it remotely before publishing its id on the shared flow that observeRecords exposes.
 * Most push and alert calls rethrow failures converted by toNetworkException.
 */
package io.moj.mobile.android.fleet.feature.alerts.data.repository

import org.apache.commons.lang3.StringUtils
import app.activitystream.LocalActivityStreamSettings
import app.fleet.api.FleetAlertsRepository
import app.util3.simpleClassName
import app.util3.toNetworkException
import alerts.model.ActivityStreamSettings
import alerts.model.AlertsSettings
import data.remote.RecordDataSource
import feature.alerts.mapper.AlertItemConverter
import io.moj.mobile.android.fleet.feature.alerts.domain.entity.Alerts
import logging.AppLogger
import com.google.gson.Gson
import android.content.Context
import io.moj.java.sdk.PelrarioPushApi
import io.moj.java.sdk.Resource
import io.moj.java.sdk.model.push.Observer
import io.moj.java.sdk.model.response.MessageResponse
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import retrofit2.Call
import retrofit2.await

class DefaultAlertsRepository(
    private val alertsRemoteDataSource: FleetAlertsRepository,
    private val pageSize: Int,
    private val pelrarioPushApi: PelrarioPushApi,
    private val gson: Gson,
    private val context: Context,
    private val alertSettingsPreferences: AppPreferences,
    private val alertSettingsMapper: AlertItemConverter
) : RecordDataSource {

    override suspend fun saveAlertsSettings(data: ActivityStreamSettings) {
        // The remote save runs first, so if it throws, the local cache keeps its previous
        // contents.
        alertsRemoteDataSource.saveAlertsSettings(data)
        val serializedSettings = gson.toJson(alertSettingsMapper.toSnapshot(data))
        alertSettingsPreferences.setValue(context, serializedSettings)
    }

    // Serves the cached settings unless a refresh is forced or nothing is cached yet.
    override suspend fun getAlertsSettings(forceRefresh: Boolean): ActivityStreamSettings {
        if (!forceRefresh) {
            val local = readCachedSettings()
            val cached = local?.apiActivityStreamSettings
            if (cached != null) {
                return alertSettingsMapper.withTimestamp(cached, local.preferencesUpdateTimestamp)
            }
            // With nothing usable cached, this recursion takes the forced branch and so loads from
            // the remote source.
            return getAlertsSettings(true)
        }

        val remoteSettings = alertsRemoteDataSource.getAlertsSettings()
        val cached = readCachedSettings()
        // If the fetched settings match the cached ones, the stored timestamp is kept, so the
        // timestamp marks the last real change rather than the last fetch. For example, if a cache
        // written at 1000 ms is refreshed unchanged, 1000 is returned again.
        val timestamp = if (remoteSettings.sameAs(cached?.apiActivityStreamSettings)) {
            cached!!.preferencesUpdateTimestamp
        } else {
            System.currentTimeMillis()
        }
        val localToStore = LocalActivityStreamSettings(
            remoteSettings,
            timestamp
        )
        // The cache is rewritten on every forced refresh, even when only the timestamp would be
        // unchanged.
        alertSettingsPreferences.setValue(
            context,
            gson.toJson(localToStore)
        )
        return alertSettingsMapper.withTimestamp(remoteSettings, timestamp)
    }

    override suspend fun removePushObserver(recordId: String): MessageResponse {
        val call = pelrarioPushApi.removeObserver(recordId) as Call<MessageResponse>
        try {
            return call.await()
        } catch (e: Exception) {
            throw e.toNetworkException(gson)
        }
    }

    /**
     * The id is emitted only after the remote delete succeeds, so subscribers never see an alert
     * that is still stored remotely.
     */
    override suspend fun markAlertAsRead(recordId: String) {
        try {
            alertsRemoteDataSource.deleteAlert(recordId)
        } catch (e: Exception) {
            throw e.toNetworkException(gson)
        }
        try {
            alertsFlow.emit(recordId)
        } catch (e: Exception) {
            throw e.toNetworkException(gson)
        }
    }

    private fun readCachedSettings(): LocalActivityStreamSettings? {
        return try {
            // A missing or blank stored value yields null, which callers treat as having nothing
            // cached.
            alertSettingsPreferences.getValue(context)?.takeUnless(StringUtils::isBlank)?.let { source ->
                gson.fromJson(source, LocalActivityStreamSettings::class.java)
            }
        } catch (e: IOException) {
            AppLogger.DEFAULT.d(this.simpleClassName(), "Error while deserialization for alerts preferences", e)
            null
        }
    }

    override fun observeRecords(): Flow<String?> = alertsFlow

    override suspend fun updatePushObserver(recordId: String, observer: Observer): Observer {
        val call = pelrarioPushApi.updateObserver(Resource.ACTIVITIES.getPath(), recordId, observer) as Call<Observer>
        try {
            return call.await()
        } catch (e: Exception) {
            throw e.toNetworkException(gson)
        }
    }

    // Requests pages until one comes back shorter than the page size, then merges them.
    override suspend fun getAllAlertsRanged(recordId: String, criteria: AlertsSettings): Alerts {
        var page = 0
        val responses = mutableListOf<Alerts>()
        do {
            // The do-while always sends at least one request, so the responses list is never empty
            // when the loop ends.
            val batch = alertsRemoteDataSource.getAlerts(
                deviceId = null,
                fleetId = recordId,
                page = pageSize,
                pageSize = page * pageSize,
                alertsSettings = criteria
            )
            responses.add(batch)
            ++page
        } while (batch.timelines.size == pageSize)
        // Batches are concatenated in request order, and fields other than timelines come from the
        // first batch. For example, with pageSize 20, batches of 20, 20 and 7 give three requests
        // and 47 timelines.
        return responses.takeIf { it.isNotEmpty() }?.reduce { acc, next ->
            acc.copy(
                timelines = (acc.timelines + next.timelines).toMutableList()
            )
        } ?: Alerts()
    }

    override suspend fun getAlerts(
        recordId: String?,
        count: Int?,
        skip: Int?,
        criteria: AlertsSettings
    ): Alerts = try {
        // A record id selects the fleet-scoped query. Without one, the general query receives
        // count and skip in its page and pageSize slots.
        recordId?.let {
            alertsRemoteDataSource.getAlertsByFleetId(it, count, skip, criteria)
        } ?: alertsRemoteDataSource.getAlerts(
            deviceId = null,
            fleetId = null,
            page = count,
            pageSize = skip,
            alertsSettings = criteria
        )
    } catch (e: Exception) {
        throw e.toNetworkException(gson)
    }

    /**
     * With no replay or buffer, emit suspends until current subscribers receive the id, and ids
     * emitted while nobody collects are dropped.
     */
    private val alertsFlow = MutableSharedFlow<String?>()
}
