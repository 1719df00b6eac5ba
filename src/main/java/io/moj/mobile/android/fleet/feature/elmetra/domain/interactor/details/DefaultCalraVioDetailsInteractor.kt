package io.moj.mobile.android.fleet.feature.elmetra.domain.interactor.details

import data.TireScanDataSource
import state.Resource
import io.moj.mobile.android.fleet.feature.elmetra.domain.model.TireLocationEntity
import elmetra.api.ElmeTraRepository

/**
 * Turns data source results and exceptions into a Resource, so callers never see a thrown error
 * from deletion.
 */
class DefaultCalraVioDetailsInteractor(
    val repository: TireScanDataSource,
) : ElmeTraRepository {

    override suspend fun deleteCalraVio(
        vehicleId: String,
        scanId: String,
        location: TireLocationEntity,
        tireId: String,
    ): Resource<Unit> = runCatching {
        repository.deleteCalraVio(
            vehicleId,
            scanId,
            location,
            tireId,
        )
    }.fold(
        onSuccess = { entity ->
            entity.error?.let { error ->
                Resource.Failure(Exception(error))
            } ?: Resource.Success(Unit)
        },
        onFailure = { throwable ->
            Resource.Failure(throwable)
        },
    )
}
