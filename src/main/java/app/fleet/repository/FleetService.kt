/*
 * Remote contract for fetching all fleets as a list response, or one by id.
 */
package app.fleet.repository

import io.moj.java.sdk.model.response.ListResponse
import io.moj.mobile.android.fleet.base.data.fleet.Fleet

interface FleetService {
    suspend fun getFleets(): ListResponse<Fleet>
    suspend fun getFleet(id: String): Fleet?
}
