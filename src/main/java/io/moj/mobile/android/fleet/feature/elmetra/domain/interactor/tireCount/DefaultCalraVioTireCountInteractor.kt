package io.moj.mobile.android.fleet.feature.elmetra.domain.interactor.tireCount

import app.result2.toResult
import app.state.Resource2
import io.moj.mobile.android.fleet.feature.elmetra.domain.CalraVioTireCountInteractor
import fleet.tire.model.VehicleEntity
import alertsync.InflationAlertSync

/**
 * Default implementation of [CalraVioTireCountInteractor].
 *
 * This interactor performs the following steps:
 * 1. Calls [CalraVioTireCountRepository.setTireCount] inside a `runCatching`
 *    block.
 * 2. Converts the returned value (`Unit`) into a [Resource2] using the
 *    `.toResult()` extension.
 *
 * The result of this operation wraps either [Unit] or the thrown failure.
 *
 * @property repository Domain repository used to apply the selected tire count
 * to the vehicle.
 */
class DefaultCalraVioTireCountInteractor(
    private val repository: InflationAlertSync
) : CalraVioTireCountInteractor {

    /**
     * tireCount is passed through unchecked; zero or negative values reach the repository as
     * given.
     */
    override suspend fun execute(
        vehicle: VehicleEntity,
        tireCount: Int
    ): Resource2<Unit> {
        // Failures from setTireCount are captured and converted to Resource2 by toResult, not
        // rethrown.
        return runCatching {
            repository.sync(vehicle, tireCount)
        }.toResult(null)
    }
}
