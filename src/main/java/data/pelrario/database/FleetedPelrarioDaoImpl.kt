/*
 * Stores and loads FleetedPelrarioDBModel rows in fleetedPelrarioTable through the given
 * RoomDatabase. The insert and update statements share bindRow, which fills the seven columns in
 * table order; update then binds the id again as its WHERE parameter. Location and connectedState
 * are written as JSON by the Koin-provided Gson and read back through the two Gson-based
 * converters. hardwareType is written and read as its enum name by two matching when blocks.
 * findById runs a pooled one-parameter query on Room's coroutine executor and turns at most one
 * cursor row into a model.
 */
package data.pelrario.database

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

import io.moj.java.sdk.model.values.HardwareType
import io.moj.java.sdk.model.values.Location
import io.moj.mobile.android.fleet.core.model.remote.vehicle.pelrario.PelrarioConnectedState

import java.util.concurrent.Callable

/**
 * Room DAO implementation that binds entity fields to SQL parameters and reads rows back into
 * FleetedPelrarioDBModel.
 */
class FleetedPelrarioDaoImpl(
    val __db: RoomDatabase,
) : FleetedPelrarioDao() {
    /**
     * Parser for the location column on reads only; writes bypass it and call Gson directly.
     */
    val __locationConverter = LocationConverter()

    /**
     * Parser for the connectedState column on reads, paired with the Gson write in bindRow.
     */
    val __connectedStateConverter = ConnectedStateConverter()

    /**
     * OR REPLACE makes inserting an existing id overwrite that row instead of failing on the
     * primary key.
     */
    private val __insertAdapterOfFleetedPelrarioDbModel: EntityInsertionAdapter<FleetedPelrarioDBModel> =
        object : EntityInsertionAdapter<FleetedPelrarioDBModel>(__db) {
            override fun createQuery() = "INSERT OR REPLACE INTO `fleetedPelrarioTable` (`id`,`imei`,`name`,`location`,`connectedState`,`vehicleId`,`hardwareType`) VALUES (?,?,?,?,?,?,?)"

            override fun bind(
                statement: SupportSQLiteStatement,
                entity: FleetedPelrarioDBModel,
            ) {
                bindRow(statement, entity)
            }
        }

    /** Binds the seven columns of [entity] in the order of the INSERT column list. */
    private fun bindRow(statement: SupportSQLiteStatement, entity: FleetedPelrarioDBModel) {
                // Parameter indices are 1-based and must follow the column list shared by the
                // INSERT and UPDATE statements; reordering the binds here breaks both.
                statement.bindString(1, entity.id)
                val _tmpImei: String? = entity.imei
                if (_tmpImei == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpImei)
                }
                val _tmpName: String? = entity.name
                if (_tmpName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpName)
                }
                // Location is serialized with the injected Gson instance, while reads use
                // LocationConverter; both sides must keep the same JSON shape.
                val _tmp: String? = getKoinInstance<Gson>().toJson(entity.location)
                // Gson turns a null location into the text null instead of returning null, so a
                // missing location is stored as that text and LocationConverter reads it back as
                // null.
                if (_tmp == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmp)
                }
                // Uses the same JSON path as location; ConnectedStateConverter must be able to
                // parse whatever is written here, or later reads of the row fail.
                val _tmp_1: String? = getKoinInstance<Gson>().toJson(entity.connectedState)
                if (_tmp_1 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmp_1)
                }
                val _tmpVehicleId: String? = entity.vehicleId
                if (_tmpVehicleId == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmpVehicleId)
                }
                // A null hardware type is stored as SQL NULL and read back as null without passing
                // through the enum mapping.
                val _tmpHardwareType: HardwareType? = entity.hardwareType
                if (_tmpHardwareType == null) {
                    statement.bindNull(7)
                } else {
                    // An enum value other than Obd2 or Obd2Calverel throws here and the whole
                    // insert fails.
                    val _tmp_2: String = __HardwareType_enumToString(_tmpHardwareType)
                    statement.bindString(7, _tmp_2)
                }
    }

    /**
     * Shares bindRow for parameters 1 to 7, then binds parameter 8, the WHERE id, to the same id,
     * so the row is matched and rewritten under its existing key.
     */
    private val __updateAdapterOfFleetedPelrarioDbModel: EntityDeletionOrUpdateAdapter<FleetedPelrarioDBModel> =
        object : EntityDeletionOrUpdateAdapter<FleetedPelrarioDBModel>(__db) {
            override fun createQuery() = "UPDATE OR REPLACE `fleetedPelrarioTable` SET `id` = ?,`imei` = ?,`name` = ?,`location` = ?,`connectedState` = ?,`vehicleId` = ?,`hardwareType` = ? WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: FleetedPelrarioDBModel) {
                bindRow(statement, entity)
                statement.bindString(8, entity.id)
            }
        }

    /**
     * One reusable statement that removes every row of the table; it takes no parameters.
     */
    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement =
        object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String {
                return "DELETE FROM fleetedPelrarioTable"
            }
        }

    // Stored column value of the hardware type.
    fun __HardwareType_enumToString(_value: HardwareType): String {
        // The stored strings are the constant names, and the when in findById maps them back, so a
        // new HardwareType needs a branch in both places.
        return when (_value) {
            HardwareType.Obd2 -> "Obd2"
            HardwareType.Obd2Calverel -> "Obd2Calverel"
            else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value)
        }
    }

    /**
     * Returns the row whose id equals the argument, or null when no row has that id.
     */
    override suspend fun findById(id: String): FleetedPelrarioDBModel? {
        val _sql: String = "SELECT * FROM fleetedPelrarioTable WHERE id=?"
        // Acquires a pooled query with one bind slot for id; the release call in the finally block
        // hands it back.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        _statement.bindString(1, id)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // Runs the Callable through Room's coroutine helper outside a transaction (the false
        // argument); the cancellation signal lets cancelling the calling coroutine also cancel the
        // running query.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<FleetedPelrarioDBModel?> {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                // Column indices are looked up by name, so a missing column throws instead of
                // reading the wrong data.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                val _columnIndexOfImei: Int = getColumnIndexOrThrow(_cursor, "imei")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
                val _columnIndexOfConnectedState: Int = getColumnIndexOrThrow(_cursor, "connectedState")
                val _columnIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
                val _columnIndexOfHardwareType: Int = getColumnIndexOrThrow(_cursor, "hardwareType")
                // Only the first cursor row is read; id is the primary key, so at most one row
                // matches, and an empty cursor yields null.
                val _result: FleetedPelrarioDBModel?
                if (_cursor.moveToFirst()) {
                    val _tmpId: String?
                    if (_cursor.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _cursor.getString(_columnIndexOfId)
                    }
                    val _tmpImei: String?
                    if (_cursor.isNull(_columnIndexOfImei)) {
                        _tmpImei = null
                    } else {
                        _tmpImei = _cursor.getString(_columnIndexOfImei)
                    }
                    val _tmpName: String?
                    if (_cursor.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _cursor.getString(_columnIndexOfName)
                    }
                    val _tmp: String?
                    if (_cursor.isNull(_columnIndexOfLocation)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getString(_columnIndexOfLocation)
                    }
                    // The column must not be SQL NULL here; rows written by bindRow hold Gson
                    // text, and the text null parses to a null location.
                    val _tmpLocation: Location? = __locationConverter.fromJson(_tmp!!)
                    val _tmp_1: String?
                    if (_cursor.isNull(_columnIndexOfConnectedState)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getString(_columnIndexOfConnectedState)
                    }
                    // If the column is NULL, holds malformed JSON or holds the text null, no state
                    // is produced, and the non-null assertion when building the model throws
                    // instead of returning a row.
                    val _tmpConnectedState: PelrarioConnectedState? = __connectedStateConverter.fromJson(_tmp_1!!)
                    val _tmpVehicleId: String?
                    if (_cursor.isNull(_columnIndexOfVehicleId)) {
                        _tmpVehicleId = null
                    } else {
                        _tmpVehicleId = _cursor.getString(_columnIndexOfVehicleId)
                    }
                    val _tmpHardwareType: HardwareType?
                    if (_cursor.isNull(_columnIndexOfHardwareType)) {
                        _tmpHardwareType = null
                    } else {
                        val _tmp_2: String = _cursor.getString(_columnIndexOfHardwareType)
                        // Reverses __HardwareType_enumToString: Obd2 and Obd2Calverel map back to
                        // their constants, and any other stored text throws
                        // IllegalArgumentException.
                        _tmpHardwareType =
                            when (_tmp_2) {
                                "Obd2" -> HardwareType.Obd2
                                "Obd2Calverel" -> HardwareType.Obd2Calverel
                                else -> {
                                    throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_2)
                                }
                            }
                    }
                    // id and name are asserted non-null to fit the non-null model fields; bindRow
                    // writes both as strings.
                    _result =
                        FleetedPelrarioDBModel(
                            id = _tmpId!!,
                            imei = _tmpImei,
                            name = _tmpName!!,
                            location = _tmpLocation,
                            connectedState = _tmpConnectedState!!,
                            vehicleId = _tmpVehicleId,
                            hardwareType = _tmpHardwareType,
                        )
                } else {
                    _result = null
                }
                _result
            } finally {
                // Runs even when a conversion throws, so the cursor is closed and the pooled query
                // returned; neither may be used after this point.
                _cursor.close()
                _statement.release()
            }
        })
    }
}
