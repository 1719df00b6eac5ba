package io.moj.mobile.android.fleet.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.admin2.FleetedVehicleItem
import kotlinx.coroutines.flow.Flow

/**
 * The vehicles of the selected fleet, kept for offline use; each row holds the whole vehicle as
 * JSON.
 */
@Dao
abstract class FleetedVehicleDAO {
    @Query("SELECT * FROM fleetedVehicleTable")
    abstract fun observeVehicles(): Flow<List<FleetedVehicleItem>>

    @Query("SELECT COUNT(*) FROM fleetedVehicleTable")
    abstract suspend fun countVehicles(): Int

    @Query("SELECT * FROM fleetedVehicleTable WHERE id = :id")
    abstract suspend fun getVehicle(id: String): FleetedVehicleItem?

    /** The vehicles whose stored data mention [key], e.g. a fleet id. */
    @Query("SELECT * FROM fleetedVehicleTable WHERE fleetedVehicle LIKE '%' || :key || '%'")
    abstract suspend fun getVehiclesForKey(key: String): List<FleetedVehicleItem>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertVehicles(vararg vehicles: FleetedVehicleItem)

    @Query("DELETE FROM fleetedVehicleTable")
    abstract suspend fun deleteAll()

    /** Replaces all stored vehicles by [vehicles] in one transaction. */
    @Transaction
    open suspend fun replaceVehicles(vararg vehicles: FleetedVehicleItem) {
        deleteAll()
        insertVehicles(*vehicles)
    }
}
