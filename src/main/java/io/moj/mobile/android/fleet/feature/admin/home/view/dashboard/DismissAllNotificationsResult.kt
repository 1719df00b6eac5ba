package io.moj.mobile.android.fleet.feature.admin.home.view.dashboard

import kotlinx.coroutines.CoroutineScope

internal class DismissAllNotificationsResult(private val vm: AdminDashboardVM) {

    /**
     * The scope argument is not used; the interactor's Result is returned as is.
     */
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        return vm.notificationsInteractor.dismissAllNotifications()
    }

}
