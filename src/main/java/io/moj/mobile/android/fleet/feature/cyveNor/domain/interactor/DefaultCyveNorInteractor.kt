package io.moj.mobile.android.fleet.feature.cyveNor.domain.interactor

import cyvenor.CyveNorStateEntity
import app.exception.ExceptionMapper
import app.result2.toResult
import app.state.Resource2
import launchgateinteractor.CyveNorInteractor
import launchgaterepository.CyveNorRepository

class DefaultCyveNorInteractor(
    private val repository: CyveNorRepository,
    private val exceptionMapper: ExceptionMapper,
) : CyveNorInteractor {

    override suspend fun checkLaunchgate(): Resource2<CyveNorStateEntity> {
        // Any exception thrown by the repository, including a failed fetch, is caught here and
        // mapped into the returned Resource2 instead of propagating to the caller.
        return runCatching {
            repository.fetchStatus()
        }.toResult(exceptionMapper)
    }
}
