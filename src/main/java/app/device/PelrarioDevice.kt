package app.device

import io.moj.java.sdk.model.values.HardwareType
import io.moj.java.sdk.model.values.Location
import io.moj.mobile.android.fleet.core.model.remote.vehicle.pelrario.PelrarioConnectedState

/**
 * Provides reference to a Pelrario device.
 *
 * @param id            Pelrario ID for the device.
 * @param imei          IMEI for the device.
 * @param name          Name of the device.
 * @param location      Last known location of the device.
 * @param connectedState    Value indicating connected state.
 * @param vehicleId     Pelrario vehicle ID for the vehicle associated with the device.
 * @param hardwareType   Value indicating the Pelrario hardware type for
 *                      the device.
 */
data class PelrarioDevice(
    val id: String,
    val imei: String?,
    val name: String,
    val location: Location?,
    val connectedState: PelrarioConnectedState,
    val vehicleId: String?,
    val hardwareType: HardwareType?
)
