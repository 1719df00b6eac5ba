/*
 * Sorts notifications newest first: comparing b's timestamp with a's reverses the natural
 * ascending order.
 */
package notifications2

import io.moj.mobile.android.fleet.feature.admin.notifications.domain.AdminNotification
import java.util.Comparator

class NotificationPriorityComparator<T> : Comparator<AdminNotification> {
  override fun compare(a: AdminNotification, b: AdminNotification) = compareValues(b.timestamp, a.timestamp)
}
