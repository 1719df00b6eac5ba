package viewmodel

import android.content.Context
import app.state.Resource2
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.data.service.AdminUpdateService
import io.moj.mobile.android.fleet.feature.driver.home.data.model.DriverMenuEntity
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import io.moj.mobile.android.fleet.feature.shared.driver.details.view.container.viewmodel.BaseDriverDetailsContainerVM
import menu.item.MenuItem2

/**
 * The admin's driver details: the driver's overview streams from the bound AdminUpdateService; the
 * tabs are the overview and the timeline.
 */
class AdminDriverDetailsViewModel(
    coroutineContextProvider: CoroutineContextProvider,
    bootstrapOptions: DriverDetailsBootstrapOptions,
    context: Context,
) : BaseDriverDetailsContainerVM(coroutineContextProvider, bootstrapOptions, AdminUpdateService::class.java, context) {

    override suspend fun loadMenuItems(): Resource2<List<MenuItem2>> =
        Resource2.Success(listOf(DriverMenuEntity.Overview, DriverMenuEntity.Timeline))
}
