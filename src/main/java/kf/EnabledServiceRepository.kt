package kf

import io.moj.mobile.android.fleet.feature.shared.services.list.data.repository.ServiceRepositories

/** Source of the services enabled for the signed-in user's role. */
interface EnabledServiceRepository {
    suspend fun getEnabledServices(): List<ServiceRepositories>
}
