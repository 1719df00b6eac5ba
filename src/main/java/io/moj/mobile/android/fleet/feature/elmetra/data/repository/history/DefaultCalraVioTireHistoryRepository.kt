/*
 * Loads the scan history for one tire of one vehicle. The domain location is converted to its wire
 * string and the list is fetched in the caller's coroutine. toTireScanHistory, using the injected
 * CalraVioMapper, then turns the response into domain history entries.
 */
package io.moj.mobile.android.fleet.feature.elmetra.data.repository.history

import tirescanrepository.CalraVioHistoryRepository

import app.tire.CalraVioMapper

import extensions.toTireScanHistory

import io.moj.mobile.android.fleet.feature.elmetra.data.model.TireLocationModel
import io.moj.mobile.android.fleet.feature.elmetra.domain.model.TireLocationEntity

import fleet.tire.model.CalraVioHistoryEntity

import tirescanremote.CalraVioApi

internal class DefaultCalraVioTireHistoryRepository(
    private val mapper: CalraVioMapper,
    private val api: CalraVioApi
) : CalraVioHistoryRepository {

    /**
     * An unmatched location throws from fromEntity before the request is sent.
     */
    override suspend fun loadHistory(
        fleetId: String,
        vehicleId: String,
        tireLocation: TireLocationEntity
    ): List<CalraVioHistoryEntity> = api.loadHistory(
        fleetId,
        vehicleId,
        TireLocationModel.fromEntity(tireLocation).type
    ).toTireScanHistory(mapper)
}
