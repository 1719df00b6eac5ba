/*
 * Fetches Pelrario devices from the remote admin fleet API and turns each response into a
 * PelrarioDevice through pelrarioDeviceMapper. Lookup by id demands a non-null id, while the
 * device list becomes empty when the response carries no mojios.
 */
package io.moj.mobile.android.fleet.feature.shared.pelrario.data.mojios.remote

import com.google.gson.Gson
import app.fleet.remote.AdminFleetApi
import filterbase.BaseFilterCallbacks
import app.device.PelrarioDevice
import io.moj.java.sdk.websocket.PelrarioWebSocketApi
import fleet.mapper.PelrarioMapper
import providers.MojioListProvider

class DefaultRemotePelrarioRepository(
    private val api: AdminFleetApi,
    private val pelrarioDeviceMapper: PelrarioMapper,
    private val webSocketApi: PelrarioWebSocketApi,
    gson: Gson,
    mapper: PelrarioMapper,
    timeoutMillis: Long
) : 	BaseFilterCallbacks,
        MojioListProvider {

    override suspend fun getPelrarioById(pelrarioId: String?): PelrarioDevice {
        // A null pelrarioId throws IllegalArgumentException with "No device id" before any request
        // is made.
        return pelrarioDeviceMapper.mapTo(api.getPelrario(requireNotNull(pelrarioId) { "No device id" }))
    }

    override suspend fun getDevices(): List<PelrarioDevice> {
        val response = api.getMojios().mojios
        return if (response != null) response.map(pelrarioDeviceMapper::mapTo) else emptyList()
    }
}
