/*
 * Room data access for the fleets table, written out by hand in the form Room generates. Reads
 * build a RoomSQLiteQuery and hand it to FleetListQueryCallable, either once through
 * CoroutinesRoom.execute or as a Flow that runs again whenever the table changes. Writes run in a
 * transaction through a reusable insert adapter or shared delete statements. The replace operation
 * wraps the base class logic in a single transaction.
 */
package app.admin2

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import io.moj.mobile.android.fleet.data.database.CysaTix
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Room implementation of [CysaTix] over the `fleets` table; rows are read by
 * [FleetListQueryCallable].
 */
class CysaTixImpl(@JvmField val database: RoomDatabase) : CysaTix() {

    /**
     * INSERT OR REPLACE means a row that clashes with an existing key is overwritten instead of
     * making the insert fail.
     */
    private val insertAdapter = object : EntityInsertionAdapter<FleetDB>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `fleets` (`fleet_id`,`fleet_name`,`fleet_fleetStatus`,`fleet_createdOn`,`fleet_lastModified`) VALUES (?,?,?,?,?)"

        // Bind positions 1 to 5 follow the column order of the INSERT. The id is always bound as
        // text, and each nullable field is bound as SQL NULL when it is absent.
        override fun bind(statement: SupportSQLiteStatement, entity: FleetDB) {
            val fleet = entity.fleet
            statement.bindString(1, fleet.id)
            fleet.name?.let { statement.bindString(2, it) } ?: statement.bindNull(2)
            fleet.fleetStatus?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
            fleet.createdOn?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
            fleet.lastModified?.let { statement.bindString(5, it) } ?: statement.bindNull(5)
        }
    }

    /**
     * The statement is compiled once and reused; each caller must acquire it and release it
     * afterwards.
     */
    private val deleteByIdStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM fleets WHERE fleet_id LIKE ?"
    }

    private val deleteAllStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM fleets"
    }

    /**
     * Room runs the callable again each time the fleets table is invalidated, and emits the new
     * list to collectors.
     */
    override fun getFleetsFlow(): Flow<List<FleetDB>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM fleets", 0)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.createFlow(
            database, false, arrayOf("fleets"), FleetListQueryCallable(this, query) as Callable<List<FleetDB>>
        )
    }

    /**
     * LIMIT 1 gives a list of at most one row, so firstOrNull returns null when nothing matches.
     */
    override suspend fun getFleetById(id: String): FleetDB? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM fleets WHERE fleet_id LIKE ? LIMIT 1", 1)
        query.bindString(1, id)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(
            database, false, null, FleetListQueryCallable(this, query) as Callable<List<FleetDB>>
        ).firstOrNull()
    }

    override suspend fun getAllFleets(): List<FleetDB> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM fleets", 0)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(
            database, false, null, FleetListQueryCallable(this, query) as Callable<List<FleetDB>>
        )
    }

    /**
     * The true flag runs the insert inside a transaction.
     */
    override suspend fun insertFleet(fleet: FleetDB) {
        CoroutinesRoom.execute(database, true, Callable { insertAdapter.insert(fleet) })
    }

    override suspend fun insertFleets(vararg fleets: FleetDB) {
        CoroutinesRoom.execute(database, true, Callable { insertAdapter.insert(fleets) })
    }

    /**
     * The finally block hands the statement back even if the update throws, so later deletes can
     * reuse it.
     */
    override suspend fun deleteFleetById(id: String) {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = deleteByIdStatement.acquire()
            try {
                statement.bindString(1, id)
                statement.executeUpdateDelete()
            } finally {
                deleteByIdStatement.release(statement)
            }
        })
    }

    override suspend fun deleteAllFleets() {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = deleteAllStatement.acquire()
            try {
                statement.executeUpdateDelete()
            } finally {
                deleteAllStatement.release(statement)
            }
        })
    }

    /**
     * Every write made by the base implementation commits together, and an exception rolls all of
     * them back.
     */
    override suspend fun replaceAllFleets(fleets: Array<FleetDB>) {
        database.withTransaction { super.replaceAllFleets(fleets) }
    }
}
