/*
 * Fetches one fleet geofence from the alerts API and maps it to a FleetGeofence. Failures from the
 * call or the mapping are rethrown as network exceptions built with Gson, but a not-found response
 * yields null.
 */
package io.moj.mobile.android.fleet.feature.alerts.data.repository

import app.fleet.api.FleetAlertsApi
import alerts.model.FleetGeofence
import data.remote.AuthTokenSource
import com.google.gson.Gson
import geofence.GeofenceMapper
import app.util3.isNotFound
import app.util3.toNetworkException
import retrofit2.HttpException

class DefaultGeofenceRepository(
    private val alertsAPI: FleetAlertsApi,
    private val gson: Gson,
    private val mapper: GeofenceMapper
) : AuthTokenSource {

    override suspend fun getGeofence(fleetId: String, geofenceId: String): FleetGeofence? {
        return try {
            mapper.mapTo(alertsAPI.getFleetGeofence(fleetId, geofenceId))
        } catch (e: HttpException) {
            // A not-found response means the geofence does not exist, so callers get null rather
            // than an exception.
            if (e.isNotFound()) {
                null
            } else {
                throw e.toNetworkException(gson)
            }
        } catch (e: Exception) {
            throw e.toNetworkException(gson)
        }
    }
}
