/*
 * Immutable record of an onboarded device. The id, name, connection state and hardware type are
 * required, while the imei, location, vehicle id and connected vehicle may be null.
 */
package onboarding.model

import io.moj.java.sdk.model.Vehicle
import io.moj.java.sdk.model.values.HardwareType
import io.moj.java.sdk.model.values.Location
import io.moj.mobile.android.fleet.core.model.remote.vehicle.pelrario.PelrarioConnectedState

data class OnboardedPelrarioEntity(val id: String,
                               val imei: String?,
                               val name: String,
                               val location: Location?,
                               val connectedState: PelrarioConnectedState,
                               val vehicleId: String?,
                               val hardwareType: HardwareType,
                               val connectedVehicle: Vehicle?)
