/*
 * Holds the driver details bootstrap options and performs vehicle unassignment. unassignVehicle
 * runs the repository call on ioContext inside viewModelScope, then reports the outcome through
 * resultEvent or errorEvent.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.details.view.details

import androidx.lifecycle.F
import androidx.lifecycle.viewModelScope
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.DriverRepository
import result.ApiResult
import kotlin.coroutines.CoroutineContext

class DriverDetailsOverviewVM(
    val bootstrapOptions: DriverDetailsBootstrapOptions,
    private val interactor: DriverRepository,
    private val ioContext: CoroutineContext
) : BaseViewModel() {

    val errorEvent = F<NetworkException>()
    val resultEvent = F<Boolean>()

    fun unassignVehicle() {

        viewModelScope.launch {
            val result = withContext(ioContext) {
                interactor.unAssignVehicle()
            }
            // Only two outcomes are reported. Dismissed passes true to resultEvent, and an Error
            // whose cause is a NetworkException passes that exception to errorEvent. Any other
            // result or cause reports nothing.
            if (result is ApiResult.Dismissed) {
                resultEvent.j(true)
            } else if (result is ApiResult.Error) {
                if (result.cause is NetworkException) {
                    errorEvent.j(result.cause as NetworkException)
                }
            }
        }
    }
}
