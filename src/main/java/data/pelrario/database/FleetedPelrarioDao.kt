/*
 * Declares the lookup of one row by id, giving null when none matches.
 */
package data.pelrario.database

import androidx.room.Dao
import androidx.room.Query

@Dao
abstract class FleetedPelrarioDao {
    @Query("SELECT * FROM fleetedPelrarioTable WHERE id=:id")
    abstract suspend fun findById(id: String): FleetedPelrarioDBModel?
}
