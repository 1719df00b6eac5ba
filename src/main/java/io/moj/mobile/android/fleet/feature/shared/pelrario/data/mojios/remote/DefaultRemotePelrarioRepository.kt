package io.moj.mobile.android.fleet.feature.shared.pelrario.data.mojios.remote

import W8.i_2
import api.AdminFleetApi
import callbacks.BaseFilterCallbacks
import app.device.PelrarioDevice
import io.moj.java.sdk.websocket.PelrarioWebSocketApi
import fleet.mapper.PelrarioMapper
import mapping.mapItem
import mapping.mapList
import providers.MojioListProvider

/**
 * Reads devices straight from the admin API with no local caching.
 */
class DefaultRemotePelrarioRepository(
    private val api: AdminFleetApi,
    private val pelrarioDeviceMapper: PelrarioMapper,
    private val webSocketApi: PelrarioWebSocketApi,
    gson: i_2,
    mapper: PelrarioMapper,
    timeoutMillis: Long
) : 	BaseFilterCallbacks,
        MojioListProvider {

    /**
     * Errors from the API call propagate to the caller uncaught.
     */
    override suspend fun getPelrarioById(pelrarioId: String?): PelrarioDevice {
        return mapItem(api.getPelrario(pelrarioId), pelrarioDeviceMapper)
    }

    override suspend fun getMojios(): List<PelrarioDevice> {
        val response = api.getMojios().mojios
        // A response without a device list becomes an empty list instead of an error.
        return if (response != null) mapList(response, pelrarioDeviceMapper) else emptyList()
    }
}
