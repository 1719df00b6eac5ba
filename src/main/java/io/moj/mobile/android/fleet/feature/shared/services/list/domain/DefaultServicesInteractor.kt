/*
 * Loads the locally stored enabled services, converts them to ServiceVO items with the injected
 * transformer and reports the outcome to the services list as a Success or Failure resource.
 */
package io.moj.mobile.android.fleet.feature.shared.services.list.domain

import com.google.gson.Gson
import io.moj.mobile.android.fleet.feature.shared.services.list.view.model.ServiceVO
import io.moj.mobile.android.fleet.feature.shared.services.list.data.repository.LocalEnabledServiceRepository
import app.state.Resource2 as Resource
import task.SuspendableTask
import transformer.ServiceTransformer
import app.util3.toNetworkException

class DefaultServicesInteractor(
    private val localEnabledServiceRepository: LocalEnabledServiceRepository,
    private val transformer: ServiceTransformer,
    private val gson: Gson
) : SuspendableTask {

    override suspend fun run(): Resource<List<ServiceVO>?> {
        // Only the repository call is guarded: Result.map rethrows anything the transformer
        // throws, so such errors leave run, while repository errors become a Failure via
        // toNetworkException with gson.
        return runCatching { localEnabledServiceRepository.getEnabledServices() }
            .map { transformer(it) }
            .fold(
                onSuccess = { Resource.Success(it) },
                onFailure = { Resource.Failure(it.toNetworkException(gson)) }
            )
    }
}
