package notifications2

import app.state.ErrorResult
import app.state.LoadState
import io.moj.mobile.android.fleet.feature.admin.notifications.domain.Notification
import kotlinx.coroutines.flow.Flow

/**
 * Notification source; deletion returns the resulting list state.
 */
interface NotificationRepository {
    /**
     * flags is passed through as given; its meaning is defined by implementations.
     */
    fun observeNotifications(flags: Long): Flow<LoadState<List<Notification>>>
    suspend fun deleteNotification(
        type: Notification
    ): LoadState<List<Notification>>

    /**
     * Returns null when the summary call produced no error.
     */
    suspend fun getNotificationSummary(): ErrorResult?
}
