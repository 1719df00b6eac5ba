/*
 * Fetches fleets through the admin API for the FleetService role. The list call passes straight
 * through, and a single-fleet lookup turns a not-found or 403 response into null.
 */
package io.moj.mobile.android.fleet.feature.admin.fleet.data.datasource

import app.fleet.remote.AdminFleetApi
import app.fleet.repository.FleetService
import io.moj.java.sdk.model.response.ListResponse
import io.moj.mobile.android.fleet.base.data.fleet.Fleet
import app.util3.isNotFound
import retrofit2.HttpException

public class DefaultFleetRemoteDataSource(private val adminFleetAPI: AdminFleetApi) : FleetService {
    override suspend fun getFleets(): ListResponse<Fleet> = adminFleetAPI.getFleets()

    override suspend fun getFleet(id: String): Fleet? {
        return try {
            adminFleetAPI.getFleet(id)
        } catch (e: HttpException) {
            // A missing or forbidden fleet is reported as absent rather than as an error
            if (e.isNotFound() || e.code() == 403) {
                return null
            } else {
                // Any other HTTP failure, such as a 500, reaches the caller unchanged.
                throw e
            }
        }
    }
}
