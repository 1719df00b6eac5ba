/*
 * Keeps the vehicle's tire-count state and an outcome status as LiveData, and switches between
 * tire counts through the interactor. switchTireSelector reads the current state, flips it with
 * the state's not operator, runs the interactor, and then writes both the status and the resulting
 * count. Status starts as Loading and becomes Idle while a switch is running.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.selector.container

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.outcome.Outcome
import app.state.Resource2
import fleet.tire.model.VehicleEntity
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.elmetra.domain.CalraVioTireCountInteractor
import kotlinx.coroutines.withContext

class TireSelectorContainerViewModel(
    coroutineContextProvider: CoroutineContextProvider,
    currentTireCount: Int,
    private val fleetId: String,
    private val vehicleId: String,
    private val calraVioTireCountInteractor: CalraVioTireCountInteractor,
) : BaseViewModel(coroutineContextProvider) {

    /**
     * The initial state comes from the count passed in by the caller.
     */
    private val mutableTireCount = MutableLiveData(TireCountState.from(currentTireCount))
    val tireCount: LiveData<TireCountState> = mutableTireCount

    private val mutableStatus = MutableLiveData<Outcome<Unit>>(Outcome.Loading)
    val status: LiveData<Outcome<Unit>> = mutableStatus

    fun switchTireSelector() {
        launchCoroutine {
            // A missing value falls back to Tire4, so flipping it asks for the other state.
            val currentCount = mutableTireCount.value ?: TireCountState.Tire4
            val vehicle = VehicleEntity(fleetId = fleetId, vehicleId = vehicleId)
            val newCount = !currentCount

            // Idle marks the request as running and replaces Loading or the previous outcome.
            mutableStatus.value = Outcome.Idle

            val result = withContext(mainContext) {
                calraVioTireCountInteractor.execute(vehicle, newCount.tireCount)
            }

            // On failure the old count is kept. On success the flipped count is used. The count
            // LiveData is assigned in both cases, so observers are notified even when nothing
            // changed.
            val updatedCount = when (result) {
                is Resource2.Failure ->  {
                    mutableStatus.value = Outcome.Error(result.cause.message)
                    currentCount
                }
                is Resource2.Success ->  {
                    mutableStatus.value = Outcome.Success(Unit)
                    newCount
                }
            }
            mutableTireCount.value = updatedCount
        }
    }
}
