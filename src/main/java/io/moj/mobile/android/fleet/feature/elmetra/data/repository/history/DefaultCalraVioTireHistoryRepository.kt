package io.moj.mobile.android.fleet.feature.elmetra.data.repository.history

import repository.TireScanTireHistoryRepository

import app.tire.CalraVioMapper

import extensions.toTireScanHistory

import io.moj.mobile.android.fleet.feature.elmetra.data.model.TireLocationModel
import io.moj.mobile.android.fleet.feature.elmetra.domain.model.TireLocationEntity

import java.io.Serializable

import api.TireScanApi

internal class DefaultCalraVioTireHistoryRepository(
    private val mapper: CalraVioMapper,
    private val api: TireScanApi
) : TireScanTireHistoryRepository {

    /**
     * The location reaches the API as its type string, and the response is converted to history
     * through the mapper.
     */
    override suspend fun loadHistory(
        fleetId: String,
        vehicleId: String,
        tireLocation: TireLocationEntity
    ): Serializable = api.loadHistory(
        fleetId,
        vehicleId,
        TireLocationModel.fromEntity(tireLocation).type
    ).toTireScanHistory(mapper)
}
