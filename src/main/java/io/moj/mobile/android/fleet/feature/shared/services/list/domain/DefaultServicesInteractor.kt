package io.moj.mobile.android.fleet.feature.shared.services.list.domain

import com.google.gson.Gson
import io.moj.mobile.android.fleet.feature.shared.services.list.view.model.ServiceVO
import repository.LocalEnabledServiceRepository
import state.Resource
import task.SuspendableTask
import transformer.ServiceTransformer
import util.toNetworkException

class DefaultServicesInteractor(
    private val localEnabledServiceRepository: LocalEnabledServiceRepository,
    private val transformer: ServiceTransformer,
    private val gson: Gson
) : SuspendableTask<List<ServiceVO>?> {

    override suspend fun getServices(): Resource<List<ServiceVO>?, Throwable> {
        // Repository failures become a Failure holding an exception built with gson; a successful
        // list goes through the transformer before being wrapped.
        return runCatching { localEnabledServiceRepository.getEnabledServices() }
            .map { transformer(it) }
            .fold(
                onSuccess = { Resource.Success(it) },
                onFailure = { Resource.Failure(it.toNetworkException(gson)) }
            )
    }
}
