package io.moj.mobile.android.fleet.feature.admin.home.view.dashboard

import io.moj.mobile.android.fleet.feature.admin.notifications.domain.Notification
import kotlinx.coroutines.CoroutineScope

internal class DismissNotificationResult(
    private val vm: AdminDashboardVM,
    private val notification: Notification,
) {

    /**
     * The scope argument is not used; failures come back inside the Result rather than as a throw.
     */
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        return vm.notificationsInteractor.deleteNotification(notification)
    }

}
