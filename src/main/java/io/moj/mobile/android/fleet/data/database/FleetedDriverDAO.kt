/*
 * Room implements each abstract method against fleetedDriverTable, the local copy of the fleet's
 * drivers.
 */
package io.moj.mobile.android.fleet.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.admin2.FleetedDriverItem
import kotlinx.coroutines.flow.Flow

/**
 * The drivers of the selected fleet, kept for offline use.
 */
@Dao
abstract class FleetedDriverDAO {
    /**
     * A null id matches no row, because SQL = NULL is never true, so null comes back; as a
     * blocking call it must run off the main thread unless the database allows main-thread
     * queries.
     */
    @Query("SELECT * FROM fleetedDriverTable WHERE fleeted_driver_id=:queryDriverId")
    abstract fun getDriver(queryDriverId: String?): FleetedDriverItem?

    @Query("SELECT * FROM fleetedDriverTable")
    abstract suspend fun getAllDrivers(): List<FleetedDriverItem>

    /**
     * Emits the full table again after each committed write to it, for as long as it is collected.
     */
    @Query("SELECT * FROM fleetedDriverTable")
    abstract fun observeDrivers(): Flow<List<FleetedDriverItem>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertDrivers(vararg drivers: FleetedDriverItem)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertDriver(driver: FleetedDriverItem)

    /** Replaces all stored drivers by [drivers] in one transaction. */
    @Transaction
    abstract suspend fun replaceDrivers(drivers: Array<FleetedDriverItem>)

    @Query("DELETE FROM fleetedDriverTable")
    abstract suspend fun deleteAll()
}
