package data.pelrario.database

import O3.d_2
import O3.e_2
import O3.n_2
import S3.k_2
import W8.i_2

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
    val __locationConverter = LocationConverter()

    val __connectedStateConverter = ConnectedStateConverter()

    private val __insertAdapterOfFleetedPelrarioDbModel: e_2 =
        object : e_2(__db) {
            // INSERT OR REPLACE means inserting a row with an existing id overwrites it instead of
            // failing.
            override fun createQuery() = "INSERT OR REPLACE INTO `fleetedPelrarioTable` (`id`,`imei`,`name`,`location`,`connectedState`,`vehicleId`,`hardwareType`) VALUES (?,?,?,?,?,?,?)"

            // Binds the seven columns in the order of the VALUES list; indexes are 1-based, so
            // index 1 is id.
            override fun e(
                statement: k_2,
                entity: Any?,
            ) {
                // Any entity that is not FleetedPelrarioDBModel throws ClassCastException here.
                entity as FleetedPelrarioDBModel
                statement.w(1, entity.id)
                val _tmpImei: String? = entity.imei
                if (_tmpImei == null) {
                    statement.B0(2)
                } else {
                    statement.w(2, _tmpImei)
                }
                val _tmpName: String? = entity.name
                if (_tmpName == null) {
                    statement.B0(3)
                } else {
                    statement.w(3, _tmpName)
                }
                // Location is serialized with the injected i_2 instance, while reads use
                // LocationConverter; both sides must keep the same JSON shape.
                val _tmp: String? = getKoinInstance<i_2>().h(entity.location)
                if (_tmp == null) {
                    statement.B0(4)
                } else {
                    statement.w(4, _tmp)
                }
                // Connected state is written the same way as location and read back through
                // ConnectedStateConverter.
                val _tmp_1: String? = getKoinInstance<i_2>().h(entity.connectedState)
                if (_tmp_1 == null) {
                    statement.B0(5)
                } else {
                    statement.w(5, _tmp_1)
                }
                val _tmpVehicleId: String? = entity.vehicleId
                if (_tmpVehicleId == null) {
                    statement.B0(6)
                } else {
                    statement.w(6, _tmpVehicleId)
                }
                val _tmpHardwareType: HardwareType? = entity.hardwareType
                if (_tmpHardwareType == null) {
                    statement.B0(7)
                } else {
                    // An enum value other than Obd2 or Obd2Calverel throws here and the whole
                    // insert fails.
                    val _tmp_2: String = __HardwareType_enumToString(_tmpHardwareType)
                    statement.w(7, _tmp_2)
                }
            }
        }

    private val __updateAdapterOfFleetedPelrarioDbModel: d_2<FleetedPelrarioDBModel> =
        object : d_2<FleetedPelrarioDBModel>(__db) {
            // The id is bound twice, once in SET and once in WHERE, so binding needs eight
            // parameters.
            override fun createQuery() = "UPDATE OR REPLACE `fleetedPelrarioTable` SET `id` = ?,`imei` = ?,`name` = ?,`location` = ?,`connectedState` = ?,`vehicleId` = ?,`hardwareType` = ? WHERE `id` = ?"
        }

    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement =
        object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String {
                val _query: String = "DELETE FROM fleetedPelrarioTable"
                return _query
            }
        }

    // Stored column value of the hardware type.
    fun __HardwareType_enumToString(_value: HardwareType): String {
        return when (_value) {
            HardwareType.Obd2 -> "Obd2"
            HardwareType.Obd2Calverel -> "Obd2Calverel"
            else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value)
        }
    }

    /**
     * Returns the first row with this id, or null when no row matches.
     */
    override suspend fun findById(id: String): FleetedPelrarioDBModel? {
        val _sql: String = "SELECT * FROM fleetedPelrarioTable WHERE id=?"
        val _statement: n_2 = n_2.k(1, _sql)
        _statement.w(1, id)
        // The cancellation signal lets a cancelled coroutine abort the running query.
        val _cancellationSignal: CancellationSignal = Q3.b_2.a()
        return androidx.room.a_2.b(__db, _cancellationSignal, Callable<FleetedPelrarioDBModel?> {
            val _cursor: Cursor = Q3.b_2.c(__db, _statement)
            try {
                // Columns are looked up by name, so the SELECT * column order does not matter.
                val _columnIndexOfId: Int = Q3.a_2.a(_cursor, "id")
                val _columnIndexOfImei: Int = Q3.a_2.a(_cursor, "imei")
                val _columnIndexOfName: Int = Q3.a_2.a(_cursor, "name")
                val _columnIndexOfLocation: Int = Q3.a_2.a(_cursor, "location")
                val _columnIndexOfConnectedState: Int = Q3.a_2.a(_cursor, "connectedState")
                val _columnIndexOfVehicleId: Int = Q3.a_2.a(_cursor, "vehicleId")
                val _columnIndexOfHardwareType: Int = Q3.a_2.a(_cursor, "hardwareType")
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
                    // A NULL location column throws NullPointerException at the !! before the
                    // converter is called; malformed JSON gives a null location instead.
                    val _tmpLocation: Location? = __locationConverter.fromJson(_tmp!!)
                    val _tmp_1: String?
                    if (_cursor.isNull(_columnIndexOfConnectedState)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getString(_columnIndexOfConnectedState)
                    }
                    // connectedState must be non-null, so both a NULL column and JSON the
                    // converter rejects end in an exception.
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
                        // Must accept exactly the strings written by __HardwareType_enumToString,
                        // or stored rows stop loading.
                        _tmpHardwareType =
                            when (_tmp_2) {
                                "Obd2" -> HardwareType.Obd2
                                "Obd2Calverel" -> HardwareType.Obd2Calverel
                                else -> {
                                    throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_2)
                                }
                            }
                    }
                    // id and name are non-null in the model, so a NULL in either column throws
                    // here.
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
                _cursor.close()
                _statement.l()
            }
        })
    }
}
