/*
 * Defines the Room row for one fleeted Pelrario device, keyed by id; FleetedPelrarioDaoImpl stores
 * location and connectedState as JSON text and hardwareType as a string.
 */
package data.pelrario.database

import androidx.room.Entity
import androidx.room.PrimaryKey

import io.moj.java.sdk.model.values.HardwareType
import io.moj.java.sdk.model.values.Location
import io.moj.mobile.android.fleet.core.model.remote.vehicle.pelrario.PelrarioConnectedState

@Entity(tableName = FleetedPelrarioDBModel.DATABASE_TABLE_NAME)
data class FleetedPelrarioDBModel(
    @PrimaryKey val id: String,
    val imei: String?,
    val name: String,
    val location: Location?,
    val connectedState: PelrarioConnectedState,
    val vehicleId: String?,
    val hardwareType: HardwareType?
) {
    companion object {
        /**
         * Must match the table name written literally in the DAO's SQL strings.
         */
        const val DATABASE_TABLE_NAME = "fleetedPelrarioTable"
    }
}
