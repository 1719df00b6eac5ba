package jf

import io.moj.mobile.android.fleet.feature.shared.services.list.data.repository.ServiceRepositories

/** The services.json asset: every service the app offers, with the roles it is offered to. */
data class ServicesResponse(val services: List<Service>) {
    data class Service(
        val repository: ServiceRepositories,
        val availableForAdmin: Boolean,
        val availableForDriver: Boolean,
    )
}
