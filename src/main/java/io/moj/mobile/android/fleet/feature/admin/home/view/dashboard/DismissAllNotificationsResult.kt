package io.moj.mobile.android.fleet.feature.admin.home.view.dashboard

import app.state.ErrorResult
import kotlinx.coroutines.CoroutineScope

internal class DismissAllNotificationsResult(private val vm: AdminDashboardVM) {

    /**
     * The scope argument is not used; the interactor's ErrorResult is returned as is.
     */
    suspend operator fun invoke(scope: CoroutineScope): ErrorResult {
        return vm.notificationsInteractor.dismissAll()
    }

}
