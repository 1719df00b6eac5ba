package transformer

import io.moj.mobile.android.fleet.feature.shared.services.list.data.repository.ServiceRepositories
import io.moj.mobile.android.fleet.feature.shared.services.list.view.model.ServiceVO

/** Turns the enabled services into their list items, matched by key, in the given order. */
class ServiceTransformer : (List<ServiceRepositories>) -> List<ServiceVO> {
    override fun invoke(services: List<ServiceRepositories>): List<ServiceVO> =
        services.mapNotNull { service -> ServiceVO.values().firstOrNull { it.key == service.key } }
}
