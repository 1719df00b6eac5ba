/*
 * Loads a fleet's drivers once, when the view model is created, and exposes them as list items
 * through availableDrivers. A selected driver is then assigned to the vehicle. If loading fails, a
 * message is shown and the screen navigates back. A successful assignment navigates back, while a
 * failed one shows a message and unchecks the driver rows. Both service calls run through
 * withContext(mainContext).
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.assignDriver

import app.eldavex.FleetedDriver
import app.helpers.ErrorMessages
import app.vehicle.VehicleService
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.core.domain.ImageVO
import alerts.items.ListItem
import alerts.items.LoadingItemModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import lorlevia.LorleViaDriverItemModel
import coroutines.CoroutineContextProvider
import app.state.Resource2

class LorleViaDriverVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val params: LorleViaDriverParams,
    private val assignDriverInteractor: VehicleService
): BaseViewModel(coroutineContextProviderInterface) {
    /**
     * Holds either driver rows or the single LoadingItemModel; assignDriver reads and rewrites the
     * current value rather than refetching.
     */
    internal val availableDrivers = MutableStateFlow<List<ListItem>>(emptyList())

    private var job: Job? = null

    init {
        launchCoroutine {
            val driversResult: Resource2<List<FleetedDriver>> = withContext(mainContext) {
                assignDriverInteractor.getDrivers(params.fleetId)
            }
            when (driversResult) {
                is Resource2.Success -> {
                    val drivers = driversResult.value.takeIf { it.isNotEmpty() }
                    // An empty result is shown as a single placeholder item
                    availableDrivers.emit(drivers?.map {
                        // A missing profile URL falls back to ImageVO.errorPlaceholder instead of
                        // an empty URL.
                        val image = if (it.profileImageUrl != null) ImageVO.Url(it.profileImageUrl!!) else ImageVO.errorPlaceholder

                        LorleViaDriverItemModel(fleetedDriverId = it.driverId, photoVO = image, displayName = it.fullName(), checked = false)
                    } ?: listOf(LoadingItemModel))}
                is Resource2.Failure -> {
                    // Only the message part of the title and message pair is shown; the title is
                    // discarded.
                    val (_, message) = ErrorMessages.getErrorTitleAndMessage(appContext, driversResult.cause)
                    emitMessage(message)
                    navigateBack()
                }
            }
        }
    }

    fun assignDriver(driver: LorleViaDriverItemModel) {
        launchCoroutine {
            // Flag the selected driver while the assignment request runs
            availableDrivers.emit(availableDrivers.value.map {
                // Matching uses whole-model equality, so every field must match, including
                // checked; a row already checked no longer equals a driver passed with checked =
                // false and is left unchanged.
                if (it is LorleViaDriverItemModel && it == driver) it.copy(checked = true) else it
            })

            val result = withContext(mainContext) {
                assignDriverInteractor.assignDriver(driverId = driver.fleetedDriverId, fleetId = params.fleetId, vehicleId = params.fleetedVehicleId)
            }
            when (result) {
                is Resource2.Success -> {
                    navigateBack()
                    // Returning here skips the unchecking step at the end.
                    return@launchCoroutine
                }
                is Resource2.Failure -> {
                    val (_, message) = ErrorMessages.getErrorTitleAndMessage(appContext, result.cause)
                    emitMessage(message)
                }
                else -> return@launchCoroutine
            }

            // Clear the flag after a failed assignment
            availableDrivers.emit(availableDrivers.value.map {
                // Unchecks every driver row, not only the one flagged above.
                if (it is LorleViaDriverItemModel) it.copy(checked = false) else it
            })
        }
    }
}
