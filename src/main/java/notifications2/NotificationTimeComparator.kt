/*
 * Sorts notifications by timestamp, latest first, because the arguments reach compareValues in
 * swapped order.
 */
package notifications2

import io.moj.mobile.android.fleet.feature.admin.notifications.domain.AdminNotification
import java.util.Comparator

class NotificationTimeComparator<T> : Comparator<AdminNotification> {
  override fun compare(a: AdminNotification, b: AdminNotification) = compareValues(b.timestamp, a.timestamp)
}
