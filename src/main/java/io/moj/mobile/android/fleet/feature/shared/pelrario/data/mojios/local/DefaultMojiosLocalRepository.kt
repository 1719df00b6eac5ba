package io.moj.mobile.android.fleet.feature.shared.pelrario.data.mojios.local

import data.pelrario.database.FleetedPelrarioDao
import data.pelrario.database.FleetedPelrarioMapper
import app.device.PelrarioDevice
import filtercallback.FilterCallbacks
import io.moj.mobile.android.fleet.core.model.remote.vehicle.pelrario.PelrarioConnectedState

class DefaultMojiosLocalRepository(
        private val pelrarioDao: FleetedPelrarioDao,
        private val mapper: FleetedPelrarioMapper) : FilterCallbacks {

    /**
     * A missing id, or a null pelrarioId, still returns a device, so callers never get null but must
     * check for the all-zero id.
     */
    override suspend fun getPelrarioById(pelrarioId: String?): PelrarioDevice {
        // Falls back to an empty device when nothing is stored for this id
        return pelrarioId?.let { pelrarioDao.findById(it) }?.let { mapper.mapTo(it) } ?: PelrarioDevice(
                id = "00000000-0000-0000-0000-000000000000",
                imei = null,
                name = "",
                location = null,
                connectedState = PelrarioConnectedState(),
                vehicleId = null,
                hardwareType = null
        )
    }


}
