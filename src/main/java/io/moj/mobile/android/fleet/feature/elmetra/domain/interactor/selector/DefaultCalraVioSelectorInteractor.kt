package io.moj.mobile.android.fleet.feature.elmetra.domain.interactor.selector

import io.moj.mobile.android.fleet.feature.elmetra.domain.model.TireLocationEntity
import app.result2.toResult
import app.state.Resource2
import fleet.tire.model.TireImageEntity
import fleet.tire.model.CalraVioStatusEntity
import fleet.tire.model.VehicleEntity
import tirescanrepository.CalraVioSelectorRepository
import app.dalvibex.ElmeTraRepository

/**
 * Default implementation of [CalraVioSelectorInteractor] for the "selector" phase
 * of the tire scan flow.
 *
 * This interactor receives:
 * - the selected vehicle ([VehicleEntity])
 * - the tire location ([TireLocationEntity])
 * - the image path, wrapped into a [TireImageEntity]
 *
 * Then it submits them through [CalraVioSelectorRepository.uploadTire].
 *
 * The outcome, a [CalraVioStatusEntity] or the thrown failure, is converted
 * into a [Resource2].
 *
 * @property repository Domain repository used for uploading tire images
 */
class DefaultCalraVioSelectorInteractor(
    private val repository: CalraVioSelectorRepository
) : ElmeTraRepository {

    /**
     * Returns a Resource2 built from the repository's status or its failure, never throwing.
     */
    override suspend fun submitCheck(
        vehicle: VehicleEntity,
        location: TireLocationEntity,
        imagePath: String
    ): Resource2<CalraVioStatusEntity> {
        // Any exception from the upload, including cancellation, is caught and handed to toResult
        // instead of being thrown.
        return runCatching {
            // The raw path is wrapped in TireImageEntity here; no check is made that the path is
            // non-empty or exists.
            repository.uploadTire(vehicle, location, TireImageEntity(imagePath))
        }.toResult(null)
    }
}
