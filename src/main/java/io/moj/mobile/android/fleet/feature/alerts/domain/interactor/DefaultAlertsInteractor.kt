/*
 * Adapts a record data source and a fleet repository to the alerts use cases, turning each call's
 * failure into a LoadState, ErrorResult or Resource2 value instead of letting it propagate. Alert
 * paging keeps mutable state across calls: the current fleet id, the next skip offset and a cached
 * Alerts entity whose timelines grow with every page fetched. markAlertReadLocally edits that same
 * cache, so read flags survive until paging starts over. Fleet lists, whether observed or freshly
 * synced, become page entities headed by an entry with no fleet id.
 */
package io.moj.mobile.android.fleet.feature.alerts.domain.interactor

import alerts.AlertsApiInteractor
import data.remote.AuthTokenSource
import data.remote.RecordDataSource
import app.alerts2.AlertsInteractor
import alertdomain.AlertsPushCallback
import app.alerts2.FleetComparator
import alerts.model.ActivityStreamSettings
import alerts.model.AlertsPageEntity
import alerts.model.AlertsSettings
import alerts.model.FleetGeofence
import app.error.ExceptionMapper
import sync.FleetRepositoryApi
import io.moj.java.sdk.model.push.Observer
import io.moj.java.sdk.model.push.Timing
import io.moj.java.sdk.model.push.Transport
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.data.fleet.Fleet
import io.moj.mobile.android.fleet.feature.alerts.domain.entity.Alerts
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import app.resources.ResourceTextSource
import app.result2.getOrThrow
import app.result2.toResult
import app.state.ErrorResult
import app.state.LoadState
import app.state.Resource2

internal class DefaultAlertsInteractor constructor(
    private val alertsRepository: RecordDataSource,
    private val geofenceRepository: AuthTokenSource,
    private val pageSize: Int,
    private val resourceManager: ResourceTextSource,
    private val fleetRepositoryApi: FleetRepositoryApi,
    private val exceptionMapper: ExceptionMapper,
) : AlertsInteractor, AlertsApiInteractor {

    /**
     * Skip count for the next alerts request; it grows by pageSize after each successful fetch (0,
     * 20, 40 for a page size of 20) and returns to 0 when paging restarts.
     */
    private var pageOffset: Int = 0
    /**
     * Holds every page fetched so far for currentFleetId; it stays null until a page succeeds
     * after a restart.
     */
    private var cachedAlerts: Alerts? = null
    private var currentFleetId: String? = null

    override suspend fun getGeofence(
        fleetId: String,
        geofenceId: String
    ): LoadState<FleetGeofence> {
        return try {
            // A missing geofence yields Idle rather than Failure, so callers can tell "not found"
            // apart from an error.
            val geofence = geofenceRepository.getGeofence(fleetId, geofenceId) ?: return LoadState.Idle
            LoadState.Success(geofence)
        } catch (exception: Throwable) {
            LoadState.Failure(exception)
        }
    }

    override suspend fun saveAlertsSettings(settings: ActivityStreamSettings): ErrorResult {
        return try {
            alertsRepository.saveAlertsSettings(data = settings)
            ErrorResult.Dismissed
        } catch (throwable: Throwable) {
            ErrorResult.Error(throwable)
        }
    }

    override suspend fun getAlertsSettings(refresh: Boolean): Resource2<ActivityStreamSettings> {
        return try {
            Resource2.Success(alertsRepository.getAlertsSettings(forceRefresh = refresh))
        } catch (throwable: Throwable) {
            Resource2.Failure(throwable)
        }
    }

    override suspend fun unregisterDevice(token: String): ErrorResult {
        return try {
            alertsRepository.removePushObserver(recordId = "gcm://$token")
            ErrorResult.Dismissed
        } catch (throwable: Throwable) {
            ErrorResult.Error(throwable)
        }
    }

    override suspend fun markAlertAsRead(id: String): ErrorResult {
        return try {
            alertsRepository.markAlertAsRead(recordId = id)
            ErrorResult.Dismissed
        } catch (throwable: Throwable) {
            ErrorResult.Error(throwable)
        }
    }

    override fun getAlertsPages(): Flow<List<AlertsPageEntity>> {
        return fleetRepositoryApi
            .observeFleets()
            .map { fleets -> mapFleetsToFilters(fleets.sortedWith(FleetComparator<Fleet>())) }
            .catch { throw exceptionMapper.mapFrom(it) }
    }

    override suspend fun register(token: String): ErrorResult {
        // The observer record id equals its builder name, so registering again updates the same
        // record instead of adding one.
        val gcmObserver = Observer.Builder(PUSH_OBSERVER_NAME)
            .f(Observer.Type.ACTIVITY)
            .e(Transport.a(token))
            .d(Timing.HIGH)
            .c(0)
            .b(AlertsPushCallback)
            .a()

        return try {
            alertsRepository.updatePushObserver(recordId = PUSH_OBSERVER_NAME, observer = gcmObserver)
            ErrorResult.Dismissed
        } catch (error: Throwable) {
            ErrorResult.Error(error)
        }
    }

    override fun markAlertReadLocally(id: String) {
        // With no cached page nothing changes; otherwise every timeline whose id matches is
        // replaced by a copy with isRead set.
        val alerts = cachedAlerts
        if (alerts != null) {
            alerts.timelines =
                alerts.timelines.map { if (it.id == id) it.copy(isRead = true) else it }.toMutableList()
        }

        cachedAlerts = alerts
    }

    override fun observeAlerts(): Flow<String?> = alertsRepository.observeRecords()

    override suspend fun getNextPageOfAlerts(
        fleetId: String?,
        settings: AlertsSettings,
        refresh: Boolean
    ): LoadState<Alerts> {
        // Paging starts over when the fleet changes or a refresh is requested
        if (currentFleetId != fleetId || refresh) {
            currentFleetId = fleetId
            pageOffset = 0
            cachedAlerts = null
        }

        return try {
            val offset = pageOffset
            val limit = pageSize

            // Stored settings are read without a forced refresh even when refresh is true; a
            // failure throws out through getOrThrow and becomes Failure with pageOffset unchanged.
            val activityStreamSettings = getAlertsSettings(refresh = false).getOrThrow()
            val filters = settings.mergeActivityStreamSettings(activityStreamSettings)

            val newAlerts = alertsRepository.getAlerts(
                recordId = fleetId,
                count = limit,
                skip = offset,
                criteria = filters
            )

            // The first page provides the cached entity; its timelines are filled by appending
            if (cachedAlerts == null) {
                // The first page only supplies the entity's other fields; an empty mutable list is
                // put in so that this page and later pages are all appended below.
                cachedAlerts = newAlerts.copy(timelines = mutableListOf())
            }
            cachedAlerts?.timelines?.addAll(newAlerts.timelines)
            // A short page ends paging: with limit 20, 7 returned gives true, while exactly 20
            // gives false and the next call may append nothing.
            cachedAlerts?.isLastPage = newAlerts.timelines.size < limit
            pageOffset += limit

            val result = cachedAlerts
            // Idle signals that nothing has been loaded at all, for example when the first page is
            // empty.
            if (result == null || result.timelines.isEmpty())
                LoadState.Idle
            else
                LoadState.Success(result)
        } catch (throwable: Throwable) {
            LoadState.Failure(throwable)
        }
    }

    override suspend fun refreshAlertsPages(): Resource2<List<AlertsPageEntity>> {
        return kotlin
            .runCatching {
                // Synced fleets are mapped in the order the repository returns them; only the
                // observed flow sorts them.
                fleetRepositoryApi.syncFleets().run { mapFleetsToFilters(this) }
            }.toResult(exceptionMapper)
    }

    /**
     * Null fleet names become empty strings; the no-fleet entry is inserted at index 0 after
     * mapping, so it leads even a sorted list.
     */
    private fun mapFleetsToFilters(fleets: List<Fleet>): MutableList<AlertsPageEntity> {
        return fleets
            .map { AlertsPageEntity(fleetId = it.id, name = it.name ?: "") }
            .toMutableList()
            .apply {
                // Leading entry without a fleet id
                add(0, AlertsPageEntity(fleetId = null, name = resourceManager.getString(R.string.alerts_fleet_selector_unassigned)))
            }
    }

    private companion object {
        const val PUSH_OBSERVER_NAME = "android-alerts-push-notifications"
    }
}
