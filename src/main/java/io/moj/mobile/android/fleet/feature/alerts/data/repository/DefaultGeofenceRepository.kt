package io.moj.mobile.android.fleet.feature.alerts.data.repository

import app.fleet.api.FleetAlertsApi
import alerts.model.FleetGeofence
import data.remote.AuthTokenSource
import W8.i_2
import geofence.GeofenceMapper
import network.isNotFound
import network.toNetworkException
import retrofit2.HttpException
import util.map

class DefaultGeofenceRepository(
    private val alertsAPI: FleetAlertsApi,
    private val gson: i_2,
    private val mapper: GeofenceMapper
) : AuthTokenSource {

    /**
     * Returns null when the server answers not-found, so a missing geofence is a normal result
     * rather than an error.
     */
    override suspend fun getGeofence(fleetId: String, geofenceId: String): FleetGeofence? {
        return try {
            alertsAPI.getFleetGeofence(fleetId, geofenceId).map(mapper)
        } catch (e: HttpException) {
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
