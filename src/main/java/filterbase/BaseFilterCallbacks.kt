package filterbase

import app.device.PelrarioDevice

/**
 * Looks a device up by id; implemented by the remote (API) and the local (database) device
 * sources.
 */
interface BaseFilterCallbacks {
    suspend fun getPelrarioById(pelrarioId: String?): PelrarioDevice
}
