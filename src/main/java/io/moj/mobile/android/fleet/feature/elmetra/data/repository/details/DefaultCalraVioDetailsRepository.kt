/*
 * Deletes one tire scan record on the backend and returns the result as a domain entity. The
 * domain location is turned into its wire string by TireLocationModel.fromEntity, and the API call
 * runs in the caller's coroutine. The first element of the response is converted with the injected
 * DeleteResultMapper.
 */
package io.moj.mobile.android.fleet.feature.elmetra.data.repository.details

import tirescanrepository.CalraVioDetailsRepository

import fleet.document.mapping.DeleteResultMapper

import extensions.toDeleteResultEntity

import io.moj.mobile.android.fleet.feature.elmetra.data.model.TireLocationModel
import io.moj.mobile.android.fleet.feature.elmetra.domain.model.TireLocationEntity

import results.DeleteResultEntity

import tirescanremote.CalraVioApi

internal class DefaultCalraVioDetailsRepository(
    private val mapper: DeleteResultMapper,
    private val api: CalraVioApi
) : CalraVioDetailsRepository {

    /**
     * An unknown location fails inside fromEntity before any request is made. An empty response
     * list ends in a generic Exception, and any elements after the first are ignored.
     */
    override suspend fun deleteCalraVio(
        fleetId: String,
        vehicleId: String,
        tireLocation: TireLocationEntity,
        calraVioId: String,
    ): DeleteResultEntity =
        api.deleteCalraVio(
            fleetId,
            vehicleId,
            TireLocationModel.fromEntity(tireLocation).type,
            calraVioId
        ).firstOrNull()?.toDeleteResultEntity(mapper) ?: throw Exception("The response is invalid.")
}
