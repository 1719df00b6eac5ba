package filter

import app.device.PelrarioDevice
import filterbase.BaseFilterCallbacks
import filtercallback.FilterCallbacks

/**
 * Asks [master] (the API) for a device and falls back to [default] (the stored devices) when that
 * request fails.
 */
class FleetedMojioFilter(
    private val master: BaseFilterCallbacks,
    private val default: FilterCallbacks,
    override val pageSize: Int,
) : MojioFilter {
    override suspend fun getPelrarioById(pelrarioId: String?): PelrarioDevice =
        try {
            master.getPelrarioById(pelrarioId)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            default.getPelrarioById(pelrarioId)
        }
}
