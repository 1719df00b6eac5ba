/*
 * Implements VehicleApi by passing REST calls on to the admin fleet API and the Pelrario REST
 * client, and exposes live vehicle updates from the web socket as a cold Flow. Most methods are
 * one-line pass-throughs whose errors reach the caller unchanged; only the fleet vehicle summary
 * turns a not-found HTTP error into null. The stream hands this instance and the flow's producer
 * to a VehicleWebSocketListener, which reads the shared gson field to parse incoming messages.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.data.datasource

import com.google.gson.Gson
import app.fleet.remote.AdminFleetApi
import apimodel.ApiVehicleColor
import fleet.model2.ApiVehicleResponse as AssignedFleetVehicle
import fleetdata.ApiVehicleUpdateRequest
import fleetdata.ShareLocationLink
import io.moj.java.sdk.PelrarioRestApi
import io.moj.java.sdk.model.Vehicle
import io.moj.java.sdk.model.response.ListResponse
import io.moj.java.sdk.websocket.PelrarioWebSocketApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import logging.AppLogger
import vehiclemodel.ImageRequest
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.await
import app.util3.isNotFound
import app.util3.simpleClassName
import vehicle.VehicleApi

class DefaultVehicleRemoteDataSource(
    private val pelrarioRestApi: PelrarioRestApi,
    private val adminFleetAPI: AdminFleetApi,
    private val webSocketApi: PelrarioWebSocketApi,
    val gson: Gson,
) : VehicleApi {
    override suspend fun fetchVehicleColors(
        make: String,
        model: String,
        year: String,
    ): List<ApiVehicleColor> = adminFleetAPI.getVehicleImages(make, model, year)

    override suspend fun createPublicLink(fleetId: String, request: ImageRequest): ShareLocationLink = adminFleetAPI.createPublicLink(
        fleetId,
        request,
    )

    /**
     * The result of c is cast to Call<Vehicle> and awaited, so HTTP failures surface as exceptions
     * from this suspend call.
     */
    override suspend fun updateVehicle(id: String, vehicle: Vehicle): Vehicle = (pelrarioRestApi.c(id, vehicle) as Call<Vehicle>).await()
    override fun vehicleStream(): Flow<Vehicle> = callbackFlow {
        val listener = VehicleWebSocketListener(this@DefaultVehicleRemoteDataSource, this)
        webSocketApi.b(listener)
        // awaitClose suspends until the collector cancels or the listener closes the producer,
        // then passes the same listener instance to a; callbackFlow requires this block and fails
        // without it.
        awaitClose {
            AppLogger.logFine(this@DefaultVehicleRemoteDataSource.simpleClassName, "awaitClose called", null)
            webSocketApi.a(listener)
        }
    }

    override suspend fun submitVehicleReport(
        fleetId: String,
        vehicleId: String,
        report: ApiVehicleUpdateRequest,
    ) {
        adminFleetAPI.updateVehicle(fleetId, vehicleId, report)
    }

    override suspend fun fetchVehiclePage(
        fleetId: String,
        pageSize: Int?,
        offset: Int?,
    ) = adminFleetAPI.getFleetVehicles(fleetId, pageSize, offset)

    override suspend fun fetchVehicleList(
        pageSize: Int?,
        offset: Int?,
    ): ListResponse<AssignedFleetVehicle> = adminFleetAPI.getAllVehicles(pageSize, offset)

    override suspend fun fetchVehicleSummary(
        fleetId: String,
        vehicleId: String,
    ): AssignedFleetVehicle? = try {
        adminFleetAPI.getFleetedVehicle(fleetId, vehicleId)
    } catch (e: HttpException) {
        // A not-found error yields null so a missing vehicle reads as absent; every other
        // HttpException is rethrown unchanged.
        if (e.isNotFound()) null else throw e
    }
}
