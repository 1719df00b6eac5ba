/*
 * Polls the alerts source repeatedly and turns alerts published since a stored sync point into
 * admin notifications. Each poll reads the sync point, fetches and filters alerts, then under a
 * mutex moves the sync point forward and appends the new notifications to an in-memory list. A
 * grouped, sorted copy of that list is emitted. The dismiss methods remove entries from the same
 * list under the same mutex, so the next poll's emission reflects them. The sync point lives in
 * preferences, so it survives beyond this instance, while the notification list does not.
 */
package io.moj.mobile.android.fleet.feature.admin.notifications.domain

import android.content.Context
import com.google.gson.Gson
import io.moj.java.sdk.model.enums.DurationUnit
import io.moj.java.sdk.model.enums.RiskSeverity
import io.moj.java.sdk.utils.TimeUtils
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.feature.alerts.domain.entity.Alerts
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertDetailsDTO
import io.moj.mobile.android.fleet.library.alertsApi.model.TimelineType
import app.alerts.AlertMapper
import app.session2.SessionRepository
import app.state.ErrorResult
import app.state.LoadState
import badges.BadgesInteractor
import data.remote.RecordDataSource
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import notifications2.NotificationPriorityComparator
import notifications2.NotificationRepository
import notifications2.NotificationTimeComparator
import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter
import servertime.ServerTimeProvider
import app.util3.DurationConverter
import app.util3.simpleClassName
import app.util3.toNetworkException
import logging.AppLogger
import alerts.model.AlertsSettings

class DefaultNotificationsInteractor(
  private val context: Context,
  private val gson: Gson,
  private val sessionRepository: SessionRepository,
  private val notificationsLastSyncPreferences: AppPreferences,
  private val serverTimeProvider: ServerTimeProvider,
  private val alertsRepository: RecordDataSource,
  private val alertMapper: AlertMapper,
  private val badgesInteractor: BadgesInteractor,
) : NotificationRepository {

  /**
   * Guards every read and write of notifications, which the polling flow and the dismiss methods
   * can reach from different coroutines.
   */
  private val mutex = Mutex()
  /**
   * Accumulates notifications across polls for the life of this instance and shrinks only through
   * dismissNotification and dismissAll.
   */
  private val notifications = ArrayList<AdminNotification>()

  override fun getNotificationsFlow(intervalMillis: Long): Flow<List<AdminNotification>> =
    flow {
      // The loop ends when the collecting coroutine is cancelled, both through this check and
      // through delay below.
      while (currentCoroutineContext().isActive) {
        val nextFetchInstant = getNextFetchInstant()
        // Alerts of all fleets, of which only those published since the sync point are new.
        val alerts = alertsRepository.getAlerts(null, null, null, getAlertFilters())
        // retainAll mutates the fetched timelines in place. An unparsable timestamp counts as 0
        // and is dropped. For example, with a sync point of 6,000 ms, an alert at 5,999 is removed
        // and one at 6,000 is kept.
        alerts.timelines.retainAll {
          (TimeUtils.parseTimestamp(it.timeline.published) ?: 0L) >= nextFetchInstant.toEpochMilli()
        }
        // Conversion runs after filtering, so only alerts newer than the sync point become
        // notifications.
        val newNotifications = toNotifications(alerts)

        mutex.lock(this)
        if (alerts.timelines.isNotEmpty()) {
          // The next fetch starts one second after the newest alert received.
          val latest = alerts.timelines
            .map { it.timeline }
            .maxByOrNull { TimeUtils.parseTimestamp(it.published) ?: 0L }
          if (latest != null) {
            val latestMillis = TimeUtils.parseTimestamp(latest.published)
            if (latestMillis != null) {
              // For example, if the newest alert was published at 5,000 ms, 6,000 is stored. That
              // value becomes the lower bound on the next poll unless the session started later.
              notificationsLastSyncPreferences.setValue(
                context,
                latestMillis + DurationConverter.toMillis(1L, DurationUnit.SECONDS),
              )
            }
          }
        }
        notifications.addAll(newNotifications)
        val snapshot = notifications.toList()
        mutex.unlock(this)

        // Badges are refreshed only when this poll added something.
        if (newNotifications.isNotEmpty()) {
          badgesInteractor.refreshBadges(true)
        }

        // Emission happens after unlocking and uses the snapshot taken while the lock was held.
        emit(snapshot.groupNotifications().sortedWith(NotificationPriorityComparator<AdminNotification>()))

        // The wait follows the emission, so the first result arrives without delay.
        delay(intervalMillis)
      }
    }.map { all ->
      all.groupNotifications().sortedWith(NotificationTimeComparator<AdminNotification>())
    }.catch { thrown ->
      throw thrown.toNetworkException(gson)
    }

  /**
   * Returns Success with the grouped, priority-sorted remainder, or Idle when nothing remains. It
   * returns Failure when no entry was removed, for example after dismissAll or a repeated
   * dismissal.
   */
  override suspend fun dismissNotification(notification: AdminNotification): LoadState<List<AdminNotification>> {
    mutex.lock(this)
    val previous = notifications.toList()
    if (notification is GroupedNotification) {
      // A group is dismissed by removing each of its member notifications from the flat list.
      notifications.removeAll(notification.notificationList)
    } else {
      notifications.remove(notification)
    }
    // Removal is detected by comparing list sizes before and after the removal.
    val removed = previous.size != notifications.size
    val remaining = notifications.toList()
    mutex.unlock(this)

    return if (removed) {
      if (remaining.isEmpty()) LoadState.Idle else LoadState.Success(remaining.groupNotifications().sortedWith(NotificationPriorityComparator<AdminNotification>()))
    } else {
      LoadState.Failure(NotificationNotFoundException)
    }
  }

  override suspend fun dismissAll(): ErrorResult {
    mutex.lock(this)
    // The stored sync point is not reset here, so the cleared alerts are not refetched by the next
    // poll.
    notifications.clear()
    mutex.unlock(this)

    return ErrorResult.Dismissed
  }

  /**
   * Chooses the lower bound for published times. A stored 0 means no sync has happened yet, and a
   * failed session lookup counts as having no session.
   */
  suspend fun getNextFetchInstant(): Instant {
    val lastInstant = notificationsLastSyncPreferences
      .getLongValue(context)
      .takeIf { it != 0L }
      ?.let(Instant::ofEpochMilli)

    val sessionInstant = runCatching { sessionRepository.getSessionInfo().sessionStartedTimestamp }
      .getOrNull()
      ?.let(Instant::ofEpochMilli)

    AppLogger.debug(simpleClassName(this), "getNextFetchInstant() called, lastSync: ${lastInstant}, sessionStartTimestamp: ${sessionInstant}", null)
    return when {
      // If there is no session, the last sync is used, or the current server time if there has
      // been no sync either.
      sessionInstant == null -> lastInstant ?: Instant.ofEpochMilli(serverTimeProvider.getServerTime())
      // Otherwise the later of the two is used. For example, session 100 and sync 150 gives 150,
      // and session 200 and sync 150 gives 200.
      lastInstant != null && sessionInstant <= lastInstant -> lastInstant
      else -> sessionInstant
    }
  }

  private fun toNotifications(alerts: Alerts): List<VehicleEventNotification> =
    alerts.timelines
      .filter { alert ->
        val type = alert.timeline.timelineType
        // Keeps only timelines whose type is in supportedTimelineTypes. This is why the else
        // branch of the type mapping below is not reached.
        type != null && supportedTimelineTypes.contains(type)
      }
      .mapNotNull { item ->
        item.takeIf { it.fleetId != null }?.let { alert ->
          val fleetId = alert.fleetId!!
          val fleetName = alerts.fleetNames[fleetId]
          // Vehicle and driver are matched by id and become null when not found. The notification
          // is still built in that case.
          val vehicle = alerts.fleetVehicleInfo.firstOrNull { it.id == alert.fleetVehicleId }
          val driver = alerts.eldaVexInfo.firstOrNull { it.id == alert.eldaVexId }
          val timeline = alert.timeline
          val type = when (timeline.timelineType) {
            TimelineType.LOW_BATTERY -> VehicleEventNotification.Type.LOW_BATTERY
            TimelineType.LOW_FUEL -> VehicleEventNotification.Type.LOW_FUEL
            TimelineType.AIR_FILTER_PREDICTIVE_MAINTANCE -> VehicleEventNotification.Type.AIR_FILTER
            TimelineType.DIAGNOSTIC_TROUBLE_CODE -> VehicleEventNotification.Type.DTC
            TimelineType.MAINTENANCE_REMINDER -> VehicleEventNotification.Type.MAINTENANCE_REMINDER
            TimelineType.ACCIDENT -> VehicleEventNotification.Type.CRASH_DETECTION
            else -> throw IllegalArgumentException("This type not supported")
          }
          val severity = timeline.riskSeverity
          val fleet = AdminNotification.FleetInfo(fleetId, fleetName)
          // An unparsable publish time becomes 0.
          val timestamp = TimeUtils.parseTimestamp(timeline.published) ?: 0L
          val details = AlertDetailsDTO(
            alertMapper.toTimeline(timeline),
            AlertDetailsDTO.FleetInfo(fleetId, fleetName),
            driver?.let { AlertDetailsDTO.DriverInfo(it.id, it.firstName, it.lastName) },
            vehicle?.let {
              AlertDetailsDTO.VehicleInfo(it.id, it.make, it.model, it.year, it.licensePlate, it.vehicleImageUrl, it.name, it.diagnosticCodes)
            },
            alert.calverelClipId,
          )
          VehicleEventNotification(timeline.id, timeline.summary, type, vehicle?.vehicleImageUrl, fleet, severity, timestamp, details)
        }
      }

  // Medium-severity notifications of the same fleet are collapsed into one group once there are three or more.
  private fun List<AdminNotification>.groupNotifications(): ArrayList<AdminNotification> =
    groupByFleetAndSeverity().flatMapTo(ArrayList()) { entry ->
      val items = entry.value
      // groupBy keeps the order in which keys first appear. For example, three MEDIUM items of
      // fleet A become one group carrying the first item's fleet info, while two would stay
      // separate. Other severities are never grouped.
      when (entry.key.second) {
        RiskSeverity.MEDIUM ->
          if (items.size >= 3) {
            listOf(GroupedNotification(items, items.first().fleetInfo, entry.key.second))
          } else {
            items
          }
        else -> items
      }
    }

  /**
   * Groups by fleet id and risk severity.
   */
  private fun List<AdminNotification>.groupByFleetAndSeverity() =
    groupBy { Pair(it.fleetInfo.fleetId, it.riskSeverity) }

  /**
   * Builds a fixed set of settings and merges it with the settings returned by
   * alertsRepository.getAlertsSettings(false).
   */
  private suspend fun getAlertFilters(): AlertsSettings = AlertsSettings(
    true,
    true,
    true,
    null,
    true,
    true,
    true,
    true,
    true,
    true,
    true,
    true,
    true,
    true,
  ).mergeActivityStreamSettings(alertsRepository.getAlertsSettings(false))

  companion object {
    // Also drives the filter in toNotifications. A type added here also needs a branch in its
    // mapping, or the mapping throws.
    private val supportedTimelineTypes = listOf(
      TimelineType.LOW_BATTERY,
      TimelineType.LOW_FUEL,
      TimelineType.AIR_FILTER_PREDICTIVE_MAINTANCE,
      TimelineType.DIAGNOSTIC_TROUBLE_CODE,
      TimelineType.MAINTENANCE_REMINDER,
      TimelineType.ACCIDENT
    )
  }
}
