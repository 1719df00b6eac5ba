/*
 * Room data access for fleetedVehicleTable, in the form Room generates. Reads acquire a
 * RoomSQLiteQuery and run it through query classes, or inline for the count, either once or as a
 * Flow tied to the table. Writes pass through a transactional insert adapter and a shared delete
 * statement. Each vehicle is stored as one converted string column next to its ids.
 */
package app.admin2

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import io.moj.mobile.android.fleet.data.database.FleetedVehicleDAO
import io.moj.mobile.android.fleet.data.database.FleetedVehicleRoomConverter
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of [FleetedVehicleDAO] over `fleetedVehicleTable`; rows are read by
 * [FleetedVehicleQuery] and [FleetedVehicleWithReleaseQuery], written by [InsertFleetedVehicles]
 * and cleared by [ClearFleetedVehicles].
 */
class FleetedVehicleDaoImpl(@JvmField val database: RoomDatabase) : FleetedVehicleDAO() {

    /**
     * The third column holds the text that FleetedVehicleRoomConverter makes from the vehicle; a
     * null result is bound as SQL NULL.
     */
    @JvmField
    val insertAdapter: EntityInsertionAdapter<FleetedVehicleItem> = object : EntityInsertionAdapter<FleetedVehicleItem>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `fleetedVehicleTable` (`id`,`vehicleId`,`fleetedVehicle`) VALUES (?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: FleetedVehicleItem) {
            statement.bindString(1, entity.id)
            entity.vehicleId?.let { statement.bindString(2, it) } ?: statement.bindNull(2)
            FleetedVehicleRoomConverter.fromFleetedVehicle(entity.fleetedVehicle)
                ?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
        }
    }

    @JvmField
    val deleteStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM fleetedVehicleTable"
    }

    override fun observeVehicles(): Flow<List<FleetedVehicleItem>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM fleetedVehicleTable", 0)
        return CoroutinesRoom.createFlow(database, false, arrayOf("fleetedVehicleTable"), FleetedVehicleQuery(this, query))
    }

    /**
     * COUNT(*) returns one row, so this reads column 0 of it, falling back to 0 if there is no
     * row. The finally block closes the cursor and returns the query to Room's pool.
     */
    override suspend fun countVehicles(): Int {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM fleetedVehicleTable", 0)
        return CoroutinesRoom.execute(database, false, null) {
            val cursor = database.query(query)
            try {
                if (cursor.moveToFirst()) cursor.getInt(0) else 0
            } finally {
                cursor.close()
                query.release()
            }
        }
    }

    /**
     * An exact match on id; firstOrNull gives null when no row has it.
     */
    override suspend fun getVehicle(id: String): FleetedVehicleItem? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM fleetedVehicleTable WHERE id = ?", 1)
        query.bindString(1, id)
        return CoroutinesRoom.execute(database, false, null, FleetedVehicleWithReleaseQuery(this, query)).firstOrNull()
    }

    /**
     * The key "ABC" becomes the pattern '%ABC%', which matches any row whose stored vehicle text
     * contains ABC anywhere in any of its serialized fields.
     */
    override suspend fun getVehiclesForKey(key: String): List<FleetedVehicleItem> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM fleetedVehicleTable WHERE fleetedVehicle LIKE '%' || ? || '%'", 1
        )
        query.bindString(1, key)
        return CoroutinesRoom.execute(database, false, null, FleetedVehicleWithReleaseQuery(this, query))
    }

    /**
     * The spread copies the varargs into a new array before passing it to the insert class.
     */
    override suspend fun insertVehicles(vararg vehicles: FleetedVehicleItem) {
        CoroutinesRoom.execute(database, true, InsertFleetedVehicles(this, arrayOf(*vehicles)))
    }

    override suspend fun deleteAll() {
        CoroutinesRoom.execute(database, true, ClearFleetedVehicles(this))
    }

    /**
     * The base replace steps run in one transaction and are rolled back together if one of them
     * fails.
     */
    override suspend fun replaceVehicles(vararg vehicles: FleetedVehicleItem) {
        database.withTransaction { super.replaceVehicles(*vehicles) }
    }
}
