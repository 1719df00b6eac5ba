package notifications2

import app.state.ErrorResult
import app.state.LoadState
import io.moj.mobile.android.fleet.feature.admin.notifications.domain.AdminNotification
import kotlinx.coroutines.flow.Flow

/**
 * Notification source; deletion returns the resulting list state.
 */
interface NotificationRepository {
    /**
     * Polls for new notifications every intervalMillis and emits the whole current list.
     */
    fun getNotificationsFlow(intervalMillis: Long): Flow<List<AdminNotification>>
    suspend fun dismissNotification(
        notification: AdminNotification
    ): LoadState<List<AdminNotification>>

    /**
     * Returns Dismissed once every notification is removed.
     */
    suspend fun dismissAll(): ErrorResult
}
