/*
 * Persists clip pages and clips in two Room tables and reads them back. Writes go through INSERT
 * OR REPLACE adapters or pooled DELETE statements, and CoroutinesRoom runs each one inside its own
 * transaction. replacePageWithClips and putPageWithClips instead run the inherited ClipsDAO logic
 * inside one surrounding transaction. Reads either run once, as getPage does, or return Flows that
 * Room re-runs whenever a listed table is invalidated; each run maps cursor rows to ClipDB by
 * column name. Statuses cross the database boundary as name strings through the private toDbString
 * and toContentStatus pair, so the two must stay exact inverses.
 */
package calverel

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import io.moj.mobile.android.fleet.feature.calverel.data.database.ClipsDAO
import io.moj.mobile.android.fleet.feature.calverel.data.remote.model.ApiCalverelContent.ContentStatus
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Room DAO implementation. It holds the prepared insert adapters and shared delete statements for
 * the calverel_clips and calverel_clips_page tables.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "NAME_SHADOWING")
class ClipsDAO_Impl(
    __db: RoomDatabase,
) : ClipsDAO() {
    /**
     * Every adapter, shared statement, query and transaction in this class is bound to this one
     * database, so all reads and writes share its connection pool and its invalidation tracker.
     */
    private val __db: RoomDatabase

    /**
     * Writes one ClipPageDB per insert call. Because the SQL is INSERT OR REPLACE, a row that
     * collides with the table's primary key or a unique constraint is deleted and rewritten rather
     * than raising an error. A repeated insertPage therefore overwrites fromTimestamp and
     * fetchedItems in place.
     */
    private val __insertAdapterOfClipPageDB: EntityInsertionAdapter<ClipPageDB>

    /**
     * Writes ClipDB rows with the same replace-on-conflict rule, so storing a clip again
     * overwrites every one of its 19 columns, including turning non-null values back into NULL.
     */
    private val __insertionAdapterOfClipDB: EntityInsertionAdapter<ClipDB>

    /**
     * A pooled DELETE for calverel_clips keyed by both fleetId and fleetedVehicleId. Room compiles
     * it on first acquire and reuses it while no other caller holds it, so each acquire must be
     * paired with a release.
     */
    private val __preparedStmtOfDeleteByFleetAndVehicle: SharedSQLiteStatement

    /**
     * The same kind of pooled DELETE, keyed by fleetId alone, so it spans every vehicle of the
     * fleet.
     */
    private val __preparedStmtOfDeleteByFleetId: SharedSQLiteStatement

    /**
     * __db is assigned before any adapter or statement is built because each of them captures it
     * in its constructor.
     */
    init {
        this.__db = __db
        this.__insertAdapterOfClipPageDB = object : EntityInsertionAdapter<ClipPageDB>(__db) {
            protected override fun createQuery(): String {
                // The column order in this list fixes the bind indexes used below: fleetId is 1,
                // fleetedVehicleId 2, fromTimestamp 3 and fetchedItems 4.
                return "INSERT OR REPLACE INTO `calverel_clips_page` (`fleetId`,`fleetedVehicleId`,`fromTimestamp`,`fetchedItems`) VALUES (?,?,?,?)"
            }

            // Fills the four placeholders from one page; Room calls this once per entity before
            // executing the insert.
            protected override fun bind(
                statement: SupportSQLiteStatement,
                entity: ClipPageDB,
            ) {
                if (entity.fleetId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.fleetId)
                }
                if (entity.fleetedVehicleId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.fleetedVehicleId)
                }
                // The timestamp is stored as a 64-bit SQLite integer with no unit conversion, so
                // the value read back by getPage is exactly the value written.
                statement.bindLong(3, entity.fromTimestamp)
                // The Int count is widened to Long because SQLite binds integers only as 64-bit
                // values; for example 25 is stored as integer 25 and read back by getInt as 25.
                statement.bindLong(4, entity.fetchedItems.toLong())
            }
        }
        this.__insertionAdapterOfClipDB = object : EntityInsertionAdapter<ClipDB>(__db) {
            protected override fun createQuery(): String {
                // There are 19 placeholders and 19 columns; the column order here is the index
                // order that bind below must follow one for one.
                return "INSERT OR REPLACE INTO `calverel_clips` (`fleetId`,`fleetedVehicleId`,`vehicleId`,`clipId`,`eventTypeKey`,`externalVideoId`,`internalVideoId`,`vehicleName`,`driverName`,`driverPhoneNumber`,`createdDateUnixMS`,`thumbnailUrl`,`address`,`locationLat`,`locationLng`,`externalStatus`,`internalStatus`,`note`,`clipAvailable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }

            // Nullable ClipDB fields become SQL NULL, so the readers below can tell "absent" from
            // an empty string or zero via isNull.
            protected override fun bind(
                statement: SupportSQLiteStatement,
                entity: ClipDB,
            ) {
                if (entity.fleetId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.fleetId)
                }
                if (entity.fleetedVehicleId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.fleetedVehicleId)
                }
                if (entity.vehicleId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.vehicleId)
                }
                if (entity.clipId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, entity.clipId)
                }
                if (entity.eventTypeKey == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, entity.eventTypeKey)
                }
                if (entity.externalVideoId == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, entity.externalVideoId)
                }
                if (entity.internalVideoId == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, entity.internalVideoId)
                }
                if (entity.vehicleName == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, entity.vehicleName)
                }
                if (entity.driverName == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, entity.driverName)
                }
                if (entity.driverPhoneNumber == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, entity.driverPhoneNumber)
                }
                // The creation time is bound as a raw integer, and the readers fetch it with
                // getLong without a null check.
                statement.bindLong(11, entity.createdDateUnixMS)
                if (entity.thumbnailUrl == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, entity.thumbnailUrl)
                }
                if (entity.address == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, entity.address)
                }
                if (entity.locationLat == null) {
                    statement.bindNull(14)
                } else {
                    // Float is widened to Double because SQLite stores REAL as 64-bit. Readers
                    // narrow it back with getFloat, and widening then narrowing a Float yields the
                    // same Float, so coordinates round-trip unchanged.
                    statement.bindDouble(14, entity.locationLat.toDouble())
                }
                if (entity.locationLng == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindDouble(15, entity.locationLng.toDouble())
                }
                // Statuses are stored as name strings through toDbString. A constant that function
                // does not list throws IllegalArgumentException here, which aborts the insert;
                // inside insertClips that rolls back the whole batch.
                val _tmpExternalStatus: ContentStatus? = entity.externalStatus
                if (_tmpExternalStatus == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindString(16, _tmpExternalStatus.toDbString())
                }
                val _tmpInternalStatus: ContentStatus? = entity.internalStatus
                if (_tmpInternalStatus == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, _tmpInternalStatus.toDbString())
                }
                if (entity.note == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindString(18, entity.note)
                }
                // clipAvailable is stored as three states: true becomes 1, false becomes 0 and
                // null becomes NULL. Readers map any non-zero value back to true.
                val _tmp: Int?
                val _tmpClipAvailable: Boolean? = entity.clipAvailable
                _tmp =
                    if (_tmpClipAvailable == null) {
                        null
                    } else {
                        if (_tmpClipAvailable) 1 else 0
                    }
                if (_tmp == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindLong(19, _tmp.toLong())
                }
            }
        }
        object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                return "DELETE FROM calverel_clips_page"
            }
        }
        object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                return "DELETE FROM calverel_clips"
            }
        }
        // Deletes clip rows only; matching rows in calverel_clips_page stay until replaced or
        // removed by other code.
        this.__preparedStmtOfDeleteByFleetAndVehicle =
            object : SharedSQLiteStatement(__db) {
                public override fun createQuery(): String {
                    return "DELETE FROM calverel_clips WHERE fleetId=? AND fleetedVehicleId=?"
                }
            }
        // Matches on fleetId only, so one call clears clips of every vehicle in that fleet; page
        // rows are left alone.
        this.__preparedStmtOfDeleteByFleetId =
            object : SharedSQLiteStatement(__db) {
                public override fun createQuery(): String {
                    return "DELETE FROM calverel_clips WHERE fleetId=?"
                }
            }
    }

    /**
     * Returns the single page row for the fleet and vehicle pair, or null when none exists. The
     * lookup binds both keys into a pooled query and reads the four columns by name.
     */
    public override suspend fun getPage(fleetId: String, fleetedVehicleId: String): ClipPageDB? {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM calverel_clips_page WHERE fleetId=? AND fleetedVehicleId=? LIMIT 1", 2)
        _statement.bindString(1, fleetId)
        _statement.bindString(2, fleetedVehicleId)
        // false means no transaction is opened for this read. The cancellation signal lets
        // cancelling the calling coroutine interrupt the query.
        return CoroutinesRoom.execute(__db, false, androidx.room.util.createCancellationSignal(), object : Callable<ClipPageDB?> {
            public override fun call(): ClipPageDB? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // An empty result yields null, so a caller can tell "no page stored yet" apart
                    // from a page with fetchedItems of 0.
                    if (!_cursor.moveToFirst()) return null
                    // Columns are looked up by name, so a missing column throws
                    // IllegalArgumentException rather than reading the wrong slot.
                    return ClipPageDB(
                        fleetId = _cursor.getString(getColumnIndexOrThrow(_cursor, "fleetId")),
                        fleetedVehicleId = _cursor.getString(getColumnIndexOrThrow(_cursor, "fleetedVehicleId")),
                        fromTimestamp = _cursor.getLong(getColumnIndexOrThrow(_cursor, "fromTimestamp")),
                        fetchedItems = _cursor.getInt(getColumnIndexOrThrow(_cursor, "fetchedItems")),
                    )
                } finally {
                    // Closing the cursor and releasing the pooled query happen even when mapping
                    // throws. The query is used for exactly one run and must not be touched after
                    // release.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * true marks the call as transactional, so Room runs it on its transaction executor. If the
     * insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write back.
     */
    public override suspend fun insertPage(clipPage: ClipPageDB): Unit =
        CoroutinesRoom.execute(
            __db,
            true,
            object : Callable<Unit> {
                public override fun call() {
                    __db.beginTransaction()
                    try {
                        __insertAdapterOfClipPageDB.insert(clipPage)
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                }
            },
        )

    /**
     * Inserts every clip of the vararg array in one transaction, so either all rows are written or
     * none are. An empty array opens and commits a transaction that changes nothing.
     */
    public override suspend fun insertClips(vararg clips: ClipDB): Unit =
        CoroutinesRoom.execute(
            __db,
            true,
            object : Callable<Unit> {
                public override fun call() {
                    __db.beginTransaction()
                    try {
                        // The adapter binds and executes the same compiled statement once per
                        // element, in array order. With INSERT OR REPLACE, a later element that
                        // collides with an earlier one wins.
                        __insertionAdapterOfClipDB.insert(clips)
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                }
            },
        )

    /**
     * Runs the inherited ClipsDAO body of this method inside one transaction, so every write it
     * makes commits together or, if any step throws, none of them do.
     */
    public override suspend fun replacePageWithClips(
        page: ClipPageDB,
        clips: Array<ClipDB>,
    ) {
        // withTransaction suspends until Room's transaction thread is free. DAO calls made inside
        // the block detect the open transaction and run inline instead of opening their own.
        __db.withTransaction {
            super@ClipsDAO_Impl.replacePageWithClips(page, clips)
        }
    }

    /**
     * Wraps the inherited putPageWithClips body in one transaction in the same way, so its page
     * write and clip writes are observed together by the Flows below.
     */
    public override suspend fun putPageWithClips(
        page: ClipPageDB,
        clips: Array<ClipDB>,
    ) {
        __db.withTransaction {
            super@ClipsDAO_Impl.putPageWithClips(page, clips)
        }
    }

    /**
     * Deletes clips of one fleet and vehicle. A null argument binds SQL NULL, and because
     * fleetId=NULL is never true in SQL, a null in either argument deletes nothing.
     */
    public override suspend fun deleteFleetAndVehicle(
        fleetId: String?,
        fleetedVehicleId: String?,
    ): Unit =
        CoroutinesRoom.execute(
            __db,
            true,
            object : Callable<Unit> {
                public override fun call() {
                    // acquire hands out the shared compiled statement, or a fresh one if another
                    // caller holds it. The finally block below returns it, so it must not be kept
                    // past this call.
                    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByFleetAndVehicle.acquire()
                    var _argIndex: Int = 1
                    if (fleetId == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindString(_argIndex, fleetId)
                    }
                    // Index 2 is the placeholder for fleetedVehicleId in the WHERE clause.
                    _argIndex = 2
                    if (fleetedVehicleId == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindString(_argIndex, fleetedVehicleId)
                    }
                    // The outer finally releases the statement even when the delete or the
                    // transaction throws; the inner one ends the transaction first.
                    try {
                        __db.beginTransaction()
                        try {
                            // The number of deleted rows that executeUpdateDelete returns is
                            // discarded, so zero matching rows is not reported to the caller.
                            _stmt.executeUpdateDelete()
                            __db.setTransactionSuccessful()
                        } finally {
                            __db.endTransaction()
                        }
                    } finally {
                        __preparedStmtOfDeleteByFleetAndVehicle.release(_stmt)
                    }
                }
            },
        )

    /**
     * Removes every clip of the fleet across all of its vehicles in one statement. As above, null
     * binds SQL NULL and matches no row.
     */
    public override suspend fun deleteByFleetId(fleetId: String?): Unit =
        CoroutinesRoom.execute(
            __db,
            true,
            object : Callable<Unit> {
                public override fun call() {
                    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByFleetId.acquire()
                    var _argIndex: Int = 1
                    if (fleetId == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindString(_argIndex, fleetId)
                    }
                    try {
                        __db.beginTransaction()
                        try {
                            _stmt.executeUpdateDelete()
                            __db.setTransactionSuccessful()
                        } finally {
                            __db.endTransaction()
                        }
                    } finally {
                        __preparedStmtOfDeleteByFleetId.release(_stmt)
                    }
                }
            },
        )

    /**
     * Emits the first calverel_clips row whose clipId matches, or null if there is none. It re-runs
     * the query whenever calverel_clips changes, so a deleted clip produces null.
     */
    public override fun observePage(clipId: String): Flow<ClipDB?> {
        val _sql: String = "SELECT * FROM calverel_clips WHERE clipId=? LIMIT 1"
        // The query is acquired once and reused for every re-run of the Flow, so it is not
        // released after each run but only in finalize below.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        if (clipId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, clipId)
        }
        // false means no transaction for the read. Room registers an observer on calverel_clips,
        // runs the Callable once on collection and again after each invalidation of that table.
        return CoroutinesRoom.createFlow(
            __db,
            false,
            arrayOf("calverel_clips"),
            object : Callable<ClipDB?> {
                public override fun call(): ClipDB? {
                    // Each run opens a fresh cursor and closes it in the finally, while keeping
                    // the bound query alive for the next run.
                    val _cursor: Cursor = query(__db, _statement, false, null)
                    try {
                        // Indexes are resolved by name on every run because SELECT * returns
                        // columns in table order, which this code does not assume.
                        val _cursorIndexOfFleetId: Int = getColumnIndexOrThrow(_cursor, "fleetId")
                        val _cursorIndexOfFleetedVehicleId: Int = getColumnIndexOrThrow(
                            _cursor,
                            "fleetedVehicleId",
                        )
                        val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
                        val _cursorIndexOfClipId: Int = getColumnIndexOrThrow(_cursor, "clipId")
                        val _cursorIndexOfEventTypeKey: Int = getColumnIndexOrThrow(_cursor, "eventTypeKey")
                        val _cursorIndexOfExternalVideoId: Int = getColumnIndexOrThrow(
                            _cursor,
                            "externalVideoId",
                        )
                        val _cursorIndexOfInternalVideoId: Int = getColumnIndexOrThrow(
                            _cursor,
                            "internalVideoId",
                        )
                        val _cursorIndexOfVehicleName: Int = getColumnIndexOrThrow(_cursor, "vehicleName")
                        val _cursorIndexOfDriverName: Int = getColumnIndexOrThrow(_cursor, "driverName")
                        val _cursorIndexOfDriverPhoneNumber: Int = getColumnIndexOrThrow(
                            _cursor,
                            "driverPhoneNumber",
                        )
                        val _cursorIndexOfCreatedDateUnixMS: Int = getColumnIndexOrThrow(
                            _cursor,
                            "createdDateUnixMS",
                        )
                        val _cursorIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_cursor, "thumbnailUrl")
                        val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
                        val _cursorIndexOfLocationLat: Int = getColumnIndexOrThrow(_cursor, "locationLat")
                        val _cursorIndexOfLocationLng: Int = getColumnIndexOrThrow(_cursor, "locationLng")
                        val _cursorIndexOfExternalStatus: Int = getColumnIndexOrThrow(
                            _cursor,
                            "externalStatus",
                        )
                        val _cursorIndexOfInternalStatus: Int = getColumnIndexOrThrow(
                            _cursor,
                            "internalStatus",
                        )
                        val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
                        val _cursorIndexOfClipAvailable: Int = getColumnIndexOrThrow(
                            _cursor,
                            "clipAvailable",
                        )
                        val _result: ClipDB?
                        if (_cursor.moveToFirst()) {
                            // Non-null ClipDB fields are read directly, while nullable ones are
                            // checked with isNull first. A status string that toContentStatus does
                            // not recognise throws, and the exception reaches the Flow's
                            // collector.
                            _result =
                                ClipDB(
                                    fleetId = _cursor.getString(_cursorIndexOfFleetId),
                                    fleetedVehicleId = _cursor.getString(_cursorIndexOfFleetedVehicleId),
                                    vehicleId = _cursor.getString(_cursorIndexOfVehicleId),
                                    clipId = _cursor.getString(_cursorIndexOfClipId),
                                    eventTypeKey = _cursor.getString(_cursorIndexOfEventTypeKey),
                                    externalVideoId = if (_cursor.isNull(_cursorIndexOfExternalVideoId)) {
                                        null
                                    } else {
                                        _cursor.getString(
                                            _cursorIndexOfExternalVideoId,
                                        )
                                    },
                                    internalVideoId = if (_cursor.isNull(_cursorIndexOfInternalVideoId)) {
                                        null
                                    } else {
                                        _cursor.getString(
                                            _cursorIndexOfInternalVideoId,
                                        )
                                    },
                                    vehicleName = if (_cursor.isNull(_cursorIndexOfVehicleName)) null else _cursor.getString(_cursorIndexOfVehicleName),
                                    driverName = if (_cursor.isNull(_cursorIndexOfDriverName)) null else _cursor.getString(_cursorIndexOfDriverName),
                                    driverPhoneNumber = if (_cursor.isNull(_cursorIndexOfDriverPhoneNumber)) {
                                        null
                                    } else {
                                        _cursor.getString(
                                            _cursorIndexOfDriverPhoneNumber,
                                        )
                                    },
                                    createdDateUnixMS = _cursor.getLong(_cursorIndexOfCreatedDateUnixMS),
                                    thumbnailUrl = if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) null else _cursor.getString(_cursorIndexOfThumbnailUrl),
                                    address = if (_cursor.isNull(_cursorIndexOfAddress)) null else _cursor.getString(_cursorIndexOfAddress),
                                    locationLat =
                                        if (_cursor.isNull(_cursorIndexOfLocationLat)) {
                                            null
                                        } else {
                                            // getFloat narrows the stored REAL back to Float, the
                                            // inverse of the widening done in bind.
                                            _cursor.getFloat(
                                                _cursorIndexOfLocationLat,
                                            )
                                        },
                                    locationLng =
                                        if (_cursor.isNull(_cursorIndexOfLocationLng)) {
                                            null
                                        } else {
                                            _cursor.getFloat(
                                                _cursorIndexOfLocationLng,
                                            )
                                        },
                                    externalStatus = if (_cursor.isNull(_cursorIndexOfExternalStatus)) null else _cursor.getString(_cursorIndexOfExternalStatus).toContentStatus(),
                                    internalStatus = if (_cursor.isNull(_cursorIndexOfInternalStatus)) null else _cursor.getString(_cursorIndexOfInternalStatus).toContentStatus(),
                                    note = if (_cursor.isNull(_cursorIndexOfNote)) null else _cursor.getString(_cursorIndexOfNote),
                                    clipAvailable =
                                        if (_cursor.isNull(_cursorIndexOfClipAvailable)) {
                                            null
                                        } else {
                                            // Any non-zero stored value maps to true: 1 gives
                                            // true, 0 gives false, and a stray 2 would also give
                                            // true.
                                            _cursor.getLong(
                                                _cursorIndexOfClipAvailable,
                                            ).toInt() != 0
                                        },
                                )
                        } else {
                            // No row yields null, which the collector receives both when the clip
                            // was never stored and after it is deleted.
                            _result = null
                        }
                        return _result
                    } finally {
                        _cursor.close()
                    }
                }

                // The Flow can re-run its query any number of times and has no single end point,
                // so the pooled query is returned only when this Callable is garbage-collected.
                protected fun finalize() {
                    _statement.release()
                }
            },
        )
    }

    /**
     * The join matches on fleetId alone, so DISTINCT lists every clip row of the fleet once however
     * many page rows that fleet has.
     */
    public override fun observePageClips(fleetId: String): Flow<List<ClipDB>> {
        val _sql: String =
            "SELECT DISTINCT calverel_clips.* FROM calverel_clips_page JOIN calverel_clips ON (calverel_clips_page.fleetId = calverel_clips.fleetId) WHERE calverel_clips_page.fleetId=?"
        // One placeholder carries fleetId, bound to the page table's fleetId column in the WHERE
        // clause.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        if (fleetId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, fleetId)
        }
        // Both tables are observed, so inserting or deleting a page row re-runs the query even if
        // no clip changed. A fleet with no page row yields an empty list, since the join needs a
        // page row to match.
        return CoroutinesRoom.createFlow(
            __db,
            false,
            arrayOf("calverel_clips_page", "calverel_clips"),
            object : Callable<List<ClipDB>> {
                public override fun call(): List<ClipDB> {
                    val _cursor: Cursor = query(__db, _statement, false, null)
                    try {
                        val _cursorIndexOfFleetId: Int = getColumnIndexOrThrow(_cursor, "fleetId")
                        val _cursorIndexOfFleetedVehicleId: Int = getColumnIndexOrThrow(
                            _cursor,
                            "fleetedVehicleId",
                        )
                        val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
                        val _cursorIndexOfClipId: Int = getColumnIndexOrThrow(_cursor, "clipId")
                        val _cursorIndexOfEventTypeKey: Int = getColumnIndexOrThrow(_cursor, "eventTypeKey")
                        val _cursorIndexOfExternalVideoId: Int = getColumnIndexOrThrow(
                            _cursor,
                            "externalVideoId",
                        )
                        val _cursorIndexOfInternalVideoId: Int = getColumnIndexOrThrow(
                            _cursor,
                            "internalVideoId",
                        )
                        val _cursorIndexOfVehicleName: Int = getColumnIndexOrThrow(_cursor, "vehicleName")
                        val _cursorIndexOfDriverName: Int = getColumnIndexOrThrow(_cursor, "driverName")
                        val _cursorIndexOfDriverPhoneNumber: Int = getColumnIndexOrThrow(
                            _cursor,
                            "driverPhoneNumber",
                        )
                        val _cursorIndexOfCreatedDateUnixMS: Int = getColumnIndexOrThrow(
                            _cursor,
                            "createdDateUnixMS",
                        )
                        val _cursorIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_cursor, "thumbnailUrl")
                        val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
                        val _cursorIndexOfLocationLat: Int = getColumnIndexOrThrow(_cursor, "locationLat")
                        val _cursorIndexOfLocationLng: Int = getColumnIndexOrThrow(_cursor, "locationLng")
                        val _cursorIndexOfExternalStatus: Int = getColumnIndexOrThrow(
                            _cursor,
                            "externalStatus",
                        )
                        val _cursorIndexOfInternalStatus: Int = getColumnIndexOrThrow(
                            _cursor,
                            "internalStatus",
                        )
                        val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
                        val _cursorIndexOfClipAvailable: Int = getColumnIndexOrThrow(
                            _cursor,
                            "clipAvailable",
                        )
                        // The list is pre-sized to the row count; an empty result returns an empty
                        // list, never null.
                        val _result: MutableList<ClipDB> = ArrayList<ClipDB>(_cursor.getCount())
                        // The cursor starts before the first row, so moveToNext visits every row
                        // once, including the first.
                        while (_cursor.moveToNext()) {
                            val _item: ClipDB
                            _item =
                                ClipDB(
                                    fleetId = _cursor.getString(_cursorIndexOfFleetId),
                                    fleetedVehicleId = _cursor.getString(_cursorIndexOfFleetedVehicleId),
                                    vehicleId = _cursor.getString(_cursorIndexOfVehicleId),
                                    clipId = _cursor.getString(_cursorIndexOfClipId),
                                    eventTypeKey = _cursor.getString(_cursorIndexOfEventTypeKey),
                                    externalVideoId = if (_cursor.isNull(_cursorIndexOfExternalVideoId)) {
                                        null
                                    } else {
                                        _cursor.getString(
                                            _cursorIndexOfExternalVideoId,
                                        )
                                    },
                                    internalVideoId = if (_cursor.isNull(_cursorIndexOfInternalVideoId)) {
                                        null
                                    } else {
                                        _cursor.getString(
                                            _cursorIndexOfInternalVideoId,
                                        )
                                    },
                                    vehicleName = if (_cursor.isNull(_cursorIndexOfVehicleName)) null else _cursor.getString(_cursorIndexOfVehicleName),
                                    driverName = if (_cursor.isNull(_cursorIndexOfDriverName)) null else _cursor.getString(_cursorIndexOfDriverName),
                                    driverPhoneNumber = if (_cursor.isNull(_cursorIndexOfDriverPhoneNumber)) {
                                        null
                                    } else {
                                        _cursor.getString(
                                            _cursorIndexOfDriverPhoneNumber,
                                        )
                                    },
                                    createdDateUnixMS = _cursor.getLong(_cursorIndexOfCreatedDateUnixMS),
                                    thumbnailUrl = if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) null else _cursor.getString(_cursorIndexOfThumbnailUrl),
                                    address = if (_cursor.isNull(_cursorIndexOfAddress)) null else _cursor.getString(_cursorIndexOfAddress),
                                    locationLat =
                                        if (_cursor.isNull(_cursorIndexOfLocationLat)) {
                                            null
                                        } else {
                                            _cursor.getFloat(
                                                _cursorIndexOfLocationLat,
                                            )
                                        },
                                    locationLng =
                                        if (_cursor.isNull(_cursorIndexOfLocationLng)) {
                                            null
                                        } else {
                                            _cursor.getFloat(
                                                _cursorIndexOfLocationLng,
                                            )
                                        },
                                    externalStatus = if (_cursor.isNull(_cursorIndexOfExternalStatus)) null else _cursor.getString(_cursorIndexOfExternalStatus).toContentStatus(),
                                    internalStatus = if (_cursor.isNull(_cursorIndexOfInternalStatus)) null else _cursor.getString(_cursorIndexOfInternalStatus).toContentStatus(),
                                    note = if (_cursor.isNull(_cursorIndexOfNote)) null else _cursor.getString(_cursorIndexOfNote),
                                    clipAvailable =
                                        if (_cursor.isNull(_cursorIndexOfClipAvailable)) {
                                            null
                                        } else {
                                            _cursor.getLong(
                                                _cursorIndexOfClipAvailable,
                                            ).toInt() != 0
                                        },
                                )
                            // Rows keep the order SQLite returns them in, since the query has no
                            // ORDER BY.
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        _cursor.close()
                    }
                }

                protected fun finalize() {
                    _statement.release()
                }
            },
        )
    }

    /**
     * Joins on both fleetId and fleetedVehicleId, so only clips of that exact fleet and vehicle
     * come back. There is no DISTINCT, so each clip appears once per matching page row.
     */
    public override fun observeClipsByIds(
        fleetId: String,
        fleetedVehicleId: String,
    ): Flow<List<ClipDB>> {
        // SELECT * returns the columns of both tables, so fleetId and fleetedVehicleId appear
        // twice. Either copy holds the same value because the join equates them, and fromTimestamp
        // and fetchedItems are ignored by the mapping.
        val _sql: String =
            "SELECT * FROM calverel_clips_page JOIN calverel_clips ON (calverel_clips_page.fleetId = calverel_clips.fleetId AND calverel_clips_page.fleetedVehicleId = calverel_clips.fleetedVehicleId) WHERE calverel_clips_page.fleetedVehicleId=? AND calverel_clips_page.fleetId=?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        // Argument 1 fills the first ?, which is calverel_clips_page.fleetedVehicleId.
        if (fleetedVehicleId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, fleetedVehicleId)
        }
        // Index 2 fills the second placeholder, calverel_clips_page.fleetId, which is the reverse
        // of the parameter order of this method.
        _argIndex = 2
        if (fleetId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, fleetId)
        }
        // Both joined tables are observed, so a new page row or a changed clip for this pair
        // re-emits the full list.
        return CoroutinesRoom.createFlow(
            __db,
            false,
            arrayOf("calverel_clips_page", "calverel_clips"),
            object : Callable<List<ClipDB>> {
                public override fun call(): List<ClipDB> {
                    val _cursor: Cursor = query(__db, _statement, false, null)
                    try {
                        // With the same column name present from both tables,
                        // getColumnIndexOrThrow picks one of them; the join condition guarantees
                        // both carry the same key value.
                        val _cursorIndexOfFleetId: Int = getColumnIndexOrThrow(_cursor, "fleetId")
                        val _cursorIndexOfFleetedVehicleId: Int = getColumnIndexOrThrow(
                            _cursor,
                            "fleetedVehicleId",
                        )
                        val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
                        val _cursorIndexOfClipId: Int = getColumnIndexOrThrow(_cursor, "clipId")
                        val _cursorIndexOfEventTypeKey: Int = getColumnIndexOrThrow(_cursor, "eventTypeKey")
                        val _cursorIndexOfExternalVideoId: Int = getColumnIndexOrThrow(
                            _cursor,
                            "externalVideoId",
                        )
                        val _cursorIndexOfInternalVideoId: Int = getColumnIndexOrThrow(
                            _cursor,
                            "internalVideoId",
                        )
                        val _cursorIndexOfVehicleName: Int = getColumnIndexOrThrow(_cursor, "vehicleName")
                        val _cursorIndexOfDriverName: Int = getColumnIndexOrThrow(_cursor, "driverName")
                        val _cursorIndexOfDriverPhoneNumber: Int = getColumnIndexOrThrow(
                            _cursor,
                            "driverPhoneNumber",
                        )
                        val _cursorIndexOfCreatedDateUnixMS: Int = getColumnIndexOrThrow(
                            _cursor,
                            "createdDateUnixMS",
                        )
                        val _cursorIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_cursor, "thumbnailUrl")
                        val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
                        val _cursorIndexOfLocationLat: Int = getColumnIndexOrThrow(_cursor, "locationLat")
                        val _cursorIndexOfLocationLng: Int = getColumnIndexOrThrow(_cursor, "locationLng")
                        val _cursorIndexOfExternalStatus: Int = getColumnIndexOrThrow(
                            _cursor,
                            "externalStatus",
                        )
                        val _cursorIndexOfInternalStatus: Int = getColumnIndexOrThrow(
                            _cursor,
                            "internalStatus",
                        )
                        val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
                        val _cursorIndexOfClipAvailable: Int = getColumnIndexOrThrow(
                            _cursor,
                            "clipAvailable",
                        )
                        // Pre-sized to the row count, and an empty result returns an empty list.
                        val _result: MutableList<ClipDB> = ArrayList<ClipDB>(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _item: ClipDB
                            _item =
                                ClipDB(
                                    fleetId = _cursor.getString(_cursorIndexOfFleetId),
                                    fleetedVehicleId = _cursor.getString(_cursorIndexOfFleetedVehicleId),
                                    vehicleId = _cursor.getString(_cursorIndexOfVehicleId),
                                    clipId = _cursor.getString(_cursorIndexOfClipId),
                                    eventTypeKey = _cursor.getString(_cursorIndexOfEventTypeKey),
                                    externalVideoId = if (_cursor.isNull(_cursorIndexOfExternalVideoId)) {
                                        null
                                    } else {
                                        _cursor.getString(
                                            _cursorIndexOfExternalVideoId,
                                        )
                                    },
                                    internalVideoId = if (_cursor.isNull(_cursorIndexOfInternalVideoId)) {
                                        null
                                    } else {
                                        _cursor.getString(
                                            _cursorIndexOfInternalVideoId,
                                        )
                                    },
                                    vehicleName = if (_cursor.isNull(_cursorIndexOfVehicleName)) null else _cursor.getString(_cursorIndexOfVehicleName),
                                    driverName = if (_cursor.isNull(_cursorIndexOfDriverName)) null else _cursor.getString(_cursorIndexOfDriverName),
                                    driverPhoneNumber = if (_cursor.isNull(_cursorIndexOfDriverPhoneNumber)) {
                                        null
                                    } else {
                                        _cursor.getString(
                                            _cursorIndexOfDriverPhoneNumber,
                                        )
                                    },
                                    createdDateUnixMS = _cursor.getLong(_cursorIndexOfCreatedDateUnixMS),
                                    thumbnailUrl = if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) null else _cursor.getString(_cursorIndexOfThumbnailUrl),
                                    address = if (_cursor.isNull(_cursorIndexOfAddress)) null else _cursor.getString(_cursorIndexOfAddress),
                                    locationLat =
                                        if (_cursor.isNull(_cursorIndexOfLocationLat)) {
                                            null
                                        } else {
                                            _cursor.getFloat(
                                                _cursorIndexOfLocationLat,
                                            )
                                        },
                                    locationLng =
                                        if (_cursor.isNull(_cursorIndexOfLocationLng)) {
                                            null
                                        } else {
                                            _cursor.getFloat(
                                                _cursorIndexOfLocationLng,
                                            )
                                        },
                                    externalStatus = if (_cursor.isNull(_cursorIndexOfExternalStatus)) null else _cursor.getString(_cursorIndexOfExternalStatus).toContentStatus(),
                                    internalStatus = if (_cursor.isNull(_cursorIndexOfInternalStatus)) null else _cursor.getString(_cursorIndexOfInternalStatus).toContentStatus(),
                                    note = if (_cursor.isNull(_cursorIndexOfNote)) null else _cursor.getString(_cursorIndexOfNote),
                                    clipAvailable =
                                        if (_cursor.isNull(_cursorIndexOfClipAvailable)) {
                                            null
                                        } else {
                                            _cursor.getLong(
                                                _cursorIndexOfClipAvailable,
                                            ).toInt() != 0
                                        },
                                )
                            // Each joined row becomes one ClipDB, in the order SQLite returns the
                            // rows.
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        _cursor.close()
                    }
                }

                // As in the other Flows, the pooled query is released only when the Callable is
                // collected, since the query is reused on every re-run.
                protected fun finalize() {
                    _statement.release()
                }
            },
        )
    }

    /**
     * Maps each listed constant to its exact name. Any other ContentStatus value throws
     * IllegalArgumentException, so a clip carrying it cannot be inserted.
     */
    private fun ContentStatus.toDbString(): String =
        when (this) {
            ContentStatus.Unknown -> "Unknown"
            ContentStatus.OnDevice -> "OnDevice"
            ContentStatus.Requested -> "Requested"
            ContentStatus.Uploaded -> "Uploaded"
            ContentStatus.RequestExpired -> "RequestExpired"
            ContentStatus.RequestFailed -> "RequestFailed"
            else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + this)
        }

    /**
     * The inverse of toDbString, and the match is case-sensitive: "Uploaded" maps to Uploaded,
     * while "uploaded" or an empty string throws IllegalArgumentException.
     */
    private fun String.toContentStatus(): ContentStatus = when(this) {
            "Requested" -> ContentStatus.Requested
            "RequestExpired" -> ContentStatus.RequestExpired
            "OnDevice" -> ContentStatus.OnDevice
            "Unknown" -> ContentStatus.Unknown
            "Uploaded" -> ContentStatus.Uploaded
            "RequestFailed" -> ContentStatus.RequestFailed
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + this)
        }
}
