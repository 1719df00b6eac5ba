package notifications2

import io.moj.mobile.android.fleet.feature.admin.notifications.domain.Notification
import java.util.Comparator

class NotificationPriorityComparator<T> : Comparator<Notification> {
  /**
   * Despite the name, this orders by reportedTime newest first, same as the time comparator.
   */
  override fun compare(a: Notification, b: Notification) = compareValues(b.reportedTime, a.reportedTime)
}
