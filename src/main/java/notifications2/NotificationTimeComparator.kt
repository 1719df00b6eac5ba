package notifications2

import io.moj.mobile.android.fleet.feature.admin.notifications.domain.Notification
import java.util.Comparator

class NotificationTimeComparator<T> : Comparator<Notification> {
  /**
   * Newest first: arguments are swapped so larger reportedTime sorts earlier.
   */
  override fun compare(a: Notification, b: Notification) = compareValues(b.reportedTime, a.reportedTime)
}
