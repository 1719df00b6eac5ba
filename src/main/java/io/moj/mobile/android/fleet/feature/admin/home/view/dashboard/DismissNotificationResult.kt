package io.moj.mobile.android.fleet.feature.admin.home.view.dashboard

import io.moj.mobile.android.fleet.feature.admin.notifications.domain.AdminNotification
import app.state.LoadState
import kotlinx.coroutines.CoroutineScope

internal class DismissNotificationResult(
    private val vm: AdminDashboardVM,
    private val notification: AdminNotification,
) {

    /**
     * The scope argument is not used; failures come back inside the LoadState rather than as a throw.
     */
    suspend operator fun invoke(scope: CoroutineScope): LoadState<List<AdminNotification>> {
        return vm.notificationsInteractor.dismissNotification(notification)
    }

}
