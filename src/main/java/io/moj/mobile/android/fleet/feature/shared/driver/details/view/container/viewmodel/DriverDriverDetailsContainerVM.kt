/*
 * Supplies the driver's own menu to the base details view model and sets its service class to
 * DriverProfilePollService.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.details.view.container.viewmodel

import android.content.Context
import app.state.Resource2
import app.util3.simpleClassName
import driver2.DriverMenuRepository
import io.moj.mobile.android.fleet.data.service.DriverProfilePollService
import io.moj.mobile.android.fleet.feature.driver.home.data.model.DriverMenuEntity
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import logging.AppLogger
import menu.item.MenuItem2
import coroutines.CoroutineContextProvider

class DriverDriverDetailsContainerVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    bootstrapOptions: DriverDetailsBootstrapOptions,
    private val homeMenuInteractor: DriverMenuRepository,
    context: Context
) : BaseDriverDetailsContainerVM(
    coroutineContextProviderInterface,
    bootstrapOptions,
    DriverProfilePollService::class.java,
    context
) {
    /**
     * getMenu's own result is passed through unchanged. Any Throwable it throws is logged with its
     * stack trace and turned into Success with every DriverMenuEntity value, so this method never
     * throws. The base class's Failure branch is reached only when getMenu itself returns a
     * Failure.
     */
    override suspend fun loadMenuItems(): Resource2<List<MenuItem2>> {
        return try {
            homeMenuInteractor.getMenu()
        } catch (e: Throwable) {
            AppLogger.DEFAULT.error(simpleClassName, "Exception caught: ${e.stackTraceToString()}", null)
            Resource2.Success(DriverMenuEntity.values().toList())
        }
    }
}
