package io.moj.mobile.android.fleet.feature.elmetra.domain.interactor.history

import io.moj.mobile.android.fleet.feature.elmetra.domain.model.TireLocationEntity
import app.state.LoadState
import app.elmetra.ElmeTraRepository
import fleet.tire.model.CalraVioHistoryEntity
import tirescanrepository.CalraVioHistoryRepository
import kotlin.coroutines.cancellation.CancellationException

/**
 * Default implementation of [CalraVioHistoryInteractor].
 *
 * Behavior:
 * - Calls the domain [CalraVioHistoryRepository.loadHistory] to load the
 *   [CalraVioHistoryEntity] rows for the given identifiers and tire location.
 * - Wraps the call in `runCatching` to convert exceptions into a structured
 *   [LoadState.Failure].
 * - If the history list is empty, returns [LoadState.Idle] (treated as "no data").
 * - If the list is non-empty, returns [LoadState.Success] with the data.
 *
 * @property repository Domain repository used to load tire scan history entries.
 */
class DefaultCalraVioHistoryInteractor(
    private val repository: CalraVioHistoryRepository
) : ElmeTraRepository {

    /**
     * Loads history for one tire; any exception from the repository other than cancellation becomes
     * a Failure rather than propagating to the caller.
     */
    override suspend fun checkTireLocation(
        fleetId: String,
        vehicleId: String,
        tireLocation: TireLocationEntity
    ): LoadState<List<CalraVioHistoryEntity>> {
        // runCatching also catches CancellationException, so it is rethrown below to let the
        // coroutine cancel instead of reporting Failure.
        return runCatching {
            repository.loadHistory(fleetId, vehicleId, tireLocation)
        }.fold(
            onSuccess = { history ->
                if (history.isEmpty()) {
                    // An empty list maps to Idle, not Success, so callers never receive Success
                    // with an empty list.
                    LoadState.Idle
                } else {
                    LoadState.Success(history)
                }
            },
            onFailure = { throwable ->
                if (throwable is CancellationException) throw throwable
                LoadState.Failure(throwable)
            }
        )
    }
}
