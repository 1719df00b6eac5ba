/*
 * Deletion is handed to CalraVioDetailsRepository and its outcome is mapped into Resource2, with
 * no state kept between calls.
 */
package io.moj.mobile.android.fleet.feature.elmetra.domain.interactor.details

import tirescanrepository.CalraVioDetailsRepository
import app.state.Resource2
import io.moj.mobile.android.fleet.feature.elmetra.domain.model.TireLocationEntity
import elmetra.api.ElmeTraRepository
import kotlin.coroutines.cancellation.CancellationException

/**
 * Turns data source results and exceptions into a Resource, so callers never see a thrown error
 * from deletion; coroutine cancellation is still propagated.
 */
class DefaultCalraVioDetailsInteractor(
    val repository: CalraVioDetailsRepository,
) : ElmeTraRepository {

    /**
     * Cancellation is rethrown so the calling coroutine still stops; any other throwable becomes a
     * Failure carrying it unchanged.
     */
    override suspend fun deleteCalraVio(
        fleetId: String,
        vehicleId: String,
        tireLocation: TireLocationEntity,
        calraVioId: String,
    ): Resource2<Unit> = runCatching {
        // A returned entity with a non-null error becomes a Failure wrapping a new Exception built
        // from that error, even though nothing was thrown; otherwise the result is Success(Unit).
        repository.deleteCalraVio(
            fleetId,
            vehicleId,
            tireLocation,
            calraVioId,
        )
    }.fold(
        onSuccess = { entity ->
            entity.error?.let { error ->
                Resource2.Failure(Exception(error))
            } ?: Resource2.Success(Unit)
        },
        onFailure = { throwable ->
            if (throwable is CancellationException) throw throwable
            Resource2.Failure(throwable)
        },
    )
}
