/*
 * Loads stored state from the preferences source and returns it as a Resource2, so callers of
 * fetchStatus receive a result value instead of an exception.
 */
package io.moj.mobile.android.fleet.feature.cyveNor.domain.interactor

import cyvenor.CyveNorStateEntity
import app.error.ExceptionMapper
import app.result2.toResult
import app.state.Resource2
import app.alerts.data.PreferencesSource
import app.vehicle2.VehicleStatusSource

class DefaultCyveNorInteractor(
    private val repository: PreferencesSource,
    private val exceptionMapper: ExceptionMapper,
) : VehicleStatusSource {

    override suspend fun fetchStatus(): Resource2<CyveNorStateEntity> {
        // Any throwable from load is caught here and passed with the exception mapper to toResult.
        return runCatching {
            repository.load()
        }.toResult(exceptionMapper)
    }
}
