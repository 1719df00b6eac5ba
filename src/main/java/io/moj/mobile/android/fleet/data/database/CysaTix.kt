/*
 * Room DAO for the fleets table. Fleets can be read once or as a Flow that emits again on changes.
 * Single fleets can be looked up or deleted by fleet_id, and replaceAllFleets swaps the whole set.
 */
package io.moj.mobile.android.fleet.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.admin2.FleetDB
import kotlinx.coroutines.flow.Flow

@Dao
abstract class CysaTix {
    @Query("SELECT * FROM fleets")
    abstract fun getFleetsFlow(): Flow<List<FleetDB>>

    /**
     * Returns null when no row matches. Otherwise it returns only the first match.
     */
    @Query("SELECT * FROM fleets WHERE fleet_id LIKE :id LIMIT 1")
    abstract suspend fun getFleetById(id: String): FleetDB?

    @Query("SELECT * FROM fleets")
    abstract suspend fun getAllFleets(): List<FleetDB>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertFleet(fleet: FleetDB)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertFleets(vararg fleets: FleetDB)

    @Query("DELETE FROM fleets WHERE fleet_id LIKE :id")
    abstract suspend fun deleteFleetById(id: String)

    @Query("DELETE FROM fleets")
    abstract suspend fun deleteAllFleets()

    @Transaction
    open suspend fun replaceAllFleets(fleets: Array<FleetDB>) {
        // Running both steps in one transaction makes the swap a single step. An empty array just
        // clears the table.
        deleteAllFleets()
        insertFleets(*fleets)
    }
}
