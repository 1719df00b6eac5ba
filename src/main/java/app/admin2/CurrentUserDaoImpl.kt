/*
 * Maps CurrentUserDB rows of currentUserTable to and from Room with explicit SQL. On write,
 * insertAdapter flattens the entity into 38 bound parameters: the embedded DriverProfile, its
 * nested license, license image, profile image and average speed groups, and converter strings for
 * the list, map and vehicle fields. On read, getUser rebuilds the same object graph from a cursor,
 * column by column. Writes go through insertUser or deleteUser, and each runs in its own
 * transaction; putUser wraps the inherited logic in one outer transaction. Readers either suspend
 * on getUser or observe getUserLiveData, which Room re-queries when currentUserTable changes. The
 * INSERT column list, the bind indexes and the column names read in getUser must stay in step with
 * one another.
 */
package app.admin2

import android.database.Cursor
import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import driver.DriverProfile
import driver.DriversLicense
import driver.Speed
import io.moj.mobile.android.fleet.core.model.remote.PlatformImage
import io.moj.mobile.android.fleet.data.database.ApiVehicleResponseRoomConverter
import io.moj.mobile.android.fleet.data.database.CurrentUserDAO
import io.moj.mobile.android.fleet.util.gson.RoomConverters
import java.util.concurrent.Callable
import fleet.model2.ApiVehicleResponse

@Suppress("ktlint")
class CurrentUserDaoImpl(
    @JvmField val database: RoomDatabase,
) : CurrentUserDAO() {

    /**
     * Converter object used for two fields: it turns the fleetIds list and the fleetNames map into
     * single strings for parameters 3 and 4, and turns them back in getUser with fromString and
     * fromStringToMap.
     */
    val _stringListAdapter = RoomConverters
    /**
     * Stores the whole currentlyAssignedFleetVehicle as one string in a single column instead of
     * embedding its fields; getUser turns that string back with toApiVehicleResponse.
     */
    val _vehicleConverter = ApiVehicleResponseRoomConverter

    /**
     * One compiled INSERT is reused across calls: EntityInsertionAdapter.insert acquires the
     * statement, calls bind with the entity, executes it and releases it. Bound values can persist
     * on a reused statement, which is why bind sets every one of the 38 parameters on each call,
     * writing NULL explicitly instead of skipping an index.
     */
    val insertAdapter = object : EntityInsertionAdapter<CurrentUserDB>(database) {
        // INSERT OR REPLACE turns a key clash into a replacement of the existing row. nullif(?, 0)
        // turns an _id of 0 into NULL so SQLite assigns a fresh key. For example, a new
        // CurrentUserDB with the default _id 0 becomes a new row, while one read back with _id 3
        // overwrites row 3. The order of this column list fixes parameter indexes 1 to 38 as used
        // in bind.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `currentUserTable` (`_id`,`id`,`_fleetIds`,`_fleetNames`,`currentFleetVehicle`,`currentlyAssignedFleetVehicle`,`vehicleAssignmentStartTime`,`firstName`,`lastName`,`email`,`phone`,`birthday`,`organizationId`,`averageDriverScore`,`totalHoursDriven`,`totalTripsDriven`,`invitationStatus`,`driversLicense_name`,`driversLicense_licenseNumber`,`driversLicense_state`,`driversLicense_expirationDate`,`driversLicense_driversLicenseImage_id`,`driversLicense_driversLicenseImage_ownerId`,`driversLicense_driversLicenseImage_tenantId`,`driversLicense_driversLicenseImage_url`,`driversLicense_driversLicenseImage_contentType`,`driversLicense_driversLicenseImage_deleted`,`profileImage_id`,`profileImage_ownerId`,`profileImage_tenantId`,`profileImage_url`,`profileImage_contentType`,`profileImage_deleted`,`averageSpeed_timestamp`,`averageSpeed_unit`,`averageSpeed_value`,`averageSpeed_baseUnit`,`averageSpeed_baseValue`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Binds parameters in column-list order. Each nullable scalar uses the pattern `?.let {
        // bind } ?: bindNull`: the bind call returns Unit, never null, so the elvis branch runs
        // only when the field itself is null. Each embedded group binds its own fields when it is
        // present and binds NULL to its whole index range when it is absent.
        override fun bind(statement: SupportSQLiteStatement, entity: CurrentUserDB) {
            // The _id is bound even when it is 0; the nullif in the SQL, not this code, decides
            // that 0 means "assign a new key".
            statement.bindLong(1, entity._id.toLong())
            entity.driverProfile.id?.let { statement.bindString(2, it) } ?: statement.bindNull(2)
            // The converter results for fleetIds and fleetNames are bound directly with bindString
            // and have no null branch, unlike the plain string fields.
            statement.bindString(3, _stringListAdapter.fromList(entity.driverProfile.fleetIds))
            statement.bindString(
                4,
                _stringListAdapter.fromMapToString(entity.driverProfile.fleetNames),
            )
            entity.driverProfile.currentFleetVehicle?.let { statement.bindString(5, it) } ?: statement.bindNull(5)
            // The vehicle goes through the converter as a string in parameter 6, again with no
            // null branch here.
            statement.bindString(
                6,
                _vehicleConverter.fromApiVehicleResponse(entity.driverProfile.currentlyAssignedFleetVehicle),
            )
            entity.driverProfile.vehicleAssignmentStartTime?.let { statement.bindString(7, it) } ?: statement.bindNull(7)
            entity.driverProfile.firstName?.let { statement.bindString(8, it) } ?: statement.bindNull(8)
            entity.driverProfile.lastName?.let { statement.bindString(9, it) } ?: statement.bindNull(9)
            entity.driverProfile.email?.let { statement.bindString(10, it) } ?: statement.bindNull(10)
            entity.driverProfile.phone?.let { statement.bindString(11, it) } ?: statement.bindNull(11)
            entity.driverProfile.birthday?.let { statement.bindString(12, it) } ?: statement.bindNull(12)
            entity.driverProfile.organizationId?.let { statement.bindString(13, it) } ?: statement.bindNull(13)
            // averageDriverScore and totalHoursDriven are bound as doubles, and totalTripsDriven
            // is widened from Int to Long; getUser reads these back with getDouble and getInt.
            entity.driverProfile.averageDriverScore?.let {
                statement.bindDouble(
                    14,
                    it,
                )
            } ?: statement.bindNull(14)
            entity.driverProfile.totalHoursDriven?.let {
                statement.bindDouble(
                    15,
                    it,
                )
            } ?: statement.bindNull(15)
            entity.driverProfile.totalTripsDriven?.let {
                statement.bindLong(
                    16,
                    it.toLong(),
                )
            } ?: statement.bindNull(16)
            entity.driverProfile.invitationStatus?.let { statement.bindString(17, it) } ?: statement.bindNull(17)
            // Indexes 18 to 21 hold the license's own fields and 22 to 27 its nested image. A
            // present license with a null image binds NULL to 22 to 27 only. A null license binds
            // NULL to all ten, 18 to 27.
            entity.driverProfile.driversLicense?.let {
                it.name?.let { value -> statement.bindString(18, value) } ?: statement.bindNull(18)
                it.licenseNumber?.let { value -> statement.bindString(19, value) } ?: statement.bindNull(19)
                it.state?.let { value -> statement.bindString(20, value) } ?: statement.bindNull(20)
                it.expirationDate?.let { value -> statement.bindString(21, value) } ?: statement.bindNull(21)
                it.driversLicenseImage?.let { licenseImage ->
                    licenseImage.id?.let { value -> statement.bindString(22, value) } ?: statement.bindNull(22)
                    licenseImage.ownerId?.let { value -> statement.bindString(23, value) } ?: statement.bindNull(23)
                    licenseImage.tenantId?.let { value -> statement.bindString(24, value) } ?: statement.bindNull(24)
                    licenseImage.url?.let { value -> statement.bindString(25, value) } ?: statement.bindNull(25)
                    licenseImage.contentType?.let { value -> statement.bindString(26, value) } ?: statement.bindNull(26)
                    // A Boolean has no SQL binding here, so it is stored as an integer: true binds
                    // 1 and false binds 0. getUser maps any non-zero value back to true.
                    licenseImage.deleted?.let { deleted ->
                        val tmp = if (deleted) 1 else 0
                        statement.bindLong(27, tmp.toLong())
                    } ?: statement.bindNull(27)
                } ?: statement.bindNull(22).also {
                    // Together with bindNull(22), this sets all six license-image parameters, 22
                    // to 27, to NULL when the license exists but has no image.
                    statement.bindNull(23)
                    statement.bindNull(24)
                    statement.bindNull(25)
                    statement.bindNull(26)
                    statement.bindNull(27)
                }
            } ?: statement.bindNull(18).also {
                // Together with bindNull(18), this sets every license and license-image parameter,
                // 18 to 27, to NULL, so no index keeps a value from an earlier insert.
                statement.bindNull(19)
                statement.bindNull(20)
                statement.bindNull(21)
                statement.bindNull(22)
                statement.bindNull(23)
                statement.bindNull(24)
                statement.bindNull(25)
                statement.bindNull(26)
                statement.bindNull(27)
            }
            // The profile image occupies indexes 28 to 33, in the same field order as the license
            // image: id, ownerId, tenantId, url, contentType, deleted.
            entity.driverProfile.profileImage?.let {
                it.id?.let { value -> statement.bindString(28, value) } ?: statement.bindNull(28)
                it.ownerId?.let { value -> statement.bindString(29, value) } ?: statement.bindNull(29)
                it.tenantId?.let { value -> statement.bindString(30, value) } ?: statement.bindNull(30)
                it.url?.let { value -> statement.bindString(31, value) } ?: statement.bindNull(31)
                it.contentType?.let { value -> statement.bindString(32, value) } ?: statement.bindNull(32)
                // Same Boolean encoding as the license image: true binds 1, false binds 0, null
                // binds NULL.
                it.deleted?.let { deleted ->
                    val tmp = if (deleted) 1 else 0
                    statement.bindLong(33, tmp.toLong())
                } ?: statement.bindNull(33)
            } ?: statement.bindNull(28).also {
                // With bindNull(28), this sets all six profile-image parameters, 28 to 33, to NULL
                // when profileImage is null.
                statement.bindNull(29)
                statement.bindNull(30)
                statement.bindNull(31)
                statement.bindNull(32)
                statement.bindNull(33)
            }
            // Average speed fills indexes 34 to 38; value and baseValue are doubles, and the other
            // three are strings.
            entity.driverProfile.averageSpeed?.let {
                it.timestamp?.let { value -> statement.bindString(34, value) } ?: statement.bindNull(34)
                it.unit?.let { value -> statement.bindString(35, value) } ?: statement.bindNull(35)
                it.value?.let { value -> statement.bindDouble(36, value) } ?: statement.bindNull(36)
                it.baseUnit?.let { value -> statement.bindString(37, value) } ?: statement.bindNull(37)
                it.baseValue?.let { value -> statement.bindDouble(38, value) } ?: statement.bindNull(38)
            } ?: statement.bindNull(34).also {
                // With bindNull(34), this sets the five speed parameters to NULL when averageSpeed
                // is null, the last index of the statement.
                statement.bindNull(35)
                statement.bindNull(36)
                statement.bindNull(37)
                statement.bindNull(38)
            }
        }
    }

    /**
     * SharedSQLiteStatement compiles this DELETE once and hands the same statement to one caller
     * at a time, so each acquire must be paired with release, as deleteUser does. The SQL has no
     * WHERE clause, so it removes every row in the table.
     */
    val deleteAdapter = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM currentUserTable"
    }

    /**
     * CoroutinesRoom.execute runs the Callable off the calling coroutine; the true flag tells Room
     * that the callable does its work inside a transaction.
     */
    override suspend fun deleteUser() = CoroutinesRoom.execute(
        database,
        true,
        Callable<Unit> {
            // The statement is acquired before the transaction opens, so the outer finally can
            // release it even when beginTransaction or the delete throws.
            val statement = deleteAdapter.acquire()
            try {
                database.beginTransaction()
                try {
                    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                    // endTransaction rolls the delete back; otherwise endTransaction commits it.
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                // Returns the shared statement for the next caller; skipping this would keep other
                // users of deleteAdapter from getting the shared statement.
                deleteAdapter.release(statement)
            }
        },
    )

    /**
     * Suspends until the first row of currentUserTable has been mapped, or returns null when the
     * table is empty. The query object is taken from Room's pool before execute and released in
     * the callable's finally, so it goes back whether mapping succeeds or throws. The false flag
     * means no transaction, and the cancellation signal lets coroutine cancellation interrupt the
     * running query.
     */
    @Suppress("UNCHECKED_CAST", "LocalVariableName")
    override suspend fun getUser(): CurrentUserDB? {
        // LIMIT 1 reads at most one row; with no ORDER BY, the query itself does not choose which
        // row comes first when several exist.
        val _sql: String = "SELECT * FROM currentUserTable LIMIT 1"
        // 0 is the number of bind arguments, matching the SQL, which has no placeholders.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(
            database,
            false,
            _cancellationSignal,
            Callable<CurrentUserDB?> {
                // The cancellation signal is passed on so that a cancelled coroutine can abort the
                // cursor query.
                val _cursor: Cursor = query(database, _statement, false, _cancellationSignal)
                try {
                    // All 38 indexes are resolved by name before the cursor moves.
                    // getColumnIndexOrThrow throws when a name is absent, so a renamed or missing
                    // column fails here instead of reading the wrong data. These names must match
                    // the INSERT column list.
                    val _columnIndexOfRowId: Int = getColumnIndexOrThrow(
                        _cursor,
                        "_id",
                    )
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(
                        _cursor,
                        "id",
                    )
                    val _columnIndexOfFleetIds: Int = getColumnIndexOrThrow(
                        _cursor,
                        "_fleetIds",
                    )
                    val _columnIndexOfFleetNames: Int = getColumnIndexOrThrow(
                        _cursor,
                        "_fleetNames",
                    )
                    val _columnIndexOfCurrentFleetVehicle: Int = getColumnIndexOrThrow(
                        _cursor,
                        "currentFleetVehicle",
                    )
                    val _columnIndexOfCurrentlyAssignedFleetVehicle: Int = getColumnIndexOrThrow(
                        _cursor,
                        "currentlyAssignedFleetVehicle",
                    )
                    val _columnIndexOfVehicleAssignmentStartTime: Int = getColumnIndexOrThrow(
                        _cursor,
                        "vehicleAssignmentStartTime",
                    )
                    val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(
                        _cursor,
                        "firstName",
                    )
                    val _columnIndexOfLastName: Int = getColumnIndexOrThrow(
                        _cursor,
                        "lastName",
                    )
                    val _columnIndexOfEmail: Int = getColumnIndexOrThrow(
                        _cursor,
                        "email",
                    )
                    val _columnIndexOfPhone: Int = getColumnIndexOrThrow(
                        _cursor,
                        "phone",
                    )
                    val _columnIndexOfBirthday: Int = getColumnIndexOrThrow(
                        _cursor,
                        "birthday",
                    )
                    val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(
                        _cursor,
                        "organizationId",
                    )
                    val _columnIndexOfAverageDriverScore: Int = getColumnIndexOrThrow(
                        _cursor,
                        "averageDriverScore",
                    )
                    val _columnIndexOfTotalHoursDriven: Int = getColumnIndexOrThrow(
                        _cursor,
                        "totalHoursDriven",
                    )
                    val _columnIndexOfTotalTripsDriven: Int = getColumnIndexOrThrow(
                        _cursor,
                        "totalTripsDriven",
                    )
                    val _columnIndexOfInvitationStatus: Int = getColumnIndexOrThrow(
                        _cursor,
                        "invitationStatus",
                    )
                    val _columnIndexOfDriversLicenseName: Int = getColumnIndexOrThrow(
                        _cursor,
                        "driversLicense_name",
                    )
                    val _columnIndexOfDriversLicenseLicenseNumber: Int = getColumnIndexOrThrow(
                        _cursor,
                        "driversLicense_licenseNumber",
                    )
                    val _columnIndexOfDriversLicenseState: Int = getColumnIndexOrThrow(
                        _cursor,
                        "driversLicense_state",
                    )
                    val _columnIndexOfDriversLicenseExpirationDate: Int = getColumnIndexOrThrow(
                        _cursor,
                        "driversLicense_expirationDate",
                    )
                    val _columnIndexOfDriversLicenseDriversLicenseImageId: Int = getColumnIndexOrThrow(
                        _cursor,
                        "driversLicense_driversLicenseImage_id",
                    )
                    val _columnIndexOfDriversLicenseDriversLicenseImageOwnerId: Int = getColumnIndexOrThrow(
                        _cursor,
                        "driversLicense_driversLicenseImage_ownerId",
                    )
                    val _columnIndexOfDriversLicenseDriversLicenseImageTenantId: Int = getColumnIndexOrThrow(
                        _cursor,
                        "driversLicense_driversLicenseImage_tenantId",
                    )
                    val _columnIndexOfDriversLicenseDriversLicenseImageUrl: Int = getColumnIndexOrThrow(
                        _cursor,
                        "driversLicense_driversLicenseImage_url",
                    )
                    val _columnIndexOfDriversLicenseDriversLicenseImageContentType: Int = getColumnIndexOrThrow(
                        _cursor,
                        "driversLicense_driversLicenseImage_contentType",
                    )
                    val _columnIndexOfDriversLicenseDriversLicenseImageDeleted: Int = getColumnIndexOrThrow(
                        _cursor,
                        "driversLicense_driversLicenseImage_deleted",
                    )
                    val _columnIndexOfProfileImageId: Int = getColumnIndexOrThrow(
                        _cursor,
                        "profileImage_id",
                    )
                    val _columnIndexOfProfileImageOwnerId: Int = getColumnIndexOrThrow(
                        _cursor,
                        "profileImage_ownerId",
                    )
                    val _columnIndexOfProfileImageTenantId: Int = getColumnIndexOrThrow(
                        _cursor,
                        "profileImage_tenantId",
                    )
                    val _columnIndexOfProfileImageUrl: Int = getColumnIndexOrThrow(
                        _cursor,
                        "profileImage_url",
                    )
                    val _columnIndexOfProfileImageContentType: Int = getColumnIndexOrThrow(
                        _cursor,
                        "profileImage_contentType",
                    )
                    val _columnIndexOfProfileImageDeleted: Int = getColumnIndexOrThrow(
                        _cursor,
                        "profileImage_deleted",
                    )
                    val _columnIndexOfAverageSpeedTimestamp: Int = getColumnIndexOrThrow(
                        _cursor,
                        "averageSpeed_timestamp",
                    )
                    val _columnIndexOfAverageSpeedUnit: Int = getColumnIndexOrThrow(
                        _cursor,
                        "averageSpeed_unit",
                    )
                    val _columnIndexOfAverageSpeedValue: Int = getColumnIndexOrThrow(
                        _cursor,
                        "averageSpeed_value",
                    )
                    val _columnIndexOfAverageSpeedBaseUnit: Int = getColumnIndexOrThrow(
                        _cursor,
                        "averageSpeed_baseUnit",
                    )
                    val _columnIndexOfAverageSpeedBaseValue: Int = getColumnIndexOrThrow(
                        _cursor,
                        "averageSpeed_baseValue",
                    )
                    val _result: CurrentUserDB?
                    if (_cursor.moveToFirst()) {
                        val _tmpRowId: Int
                        _tmpRowId = _cursor.getInt(_columnIndexOfRowId)
                        val _tmpDriverProfile: DriverProfile
                        val _tmpId: String?
                        if (_cursor.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getString(_columnIndexOfId)
                        }
                        val _tmpFleetIds: String?
                        if (_cursor.isNull(_columnIndexOfFleetIds)) {
                            _tmpFleetIds = null
                        } else {
                            _tmpFleetIds = _cursor.getString(_columnIndexOfFleetIds)
                        }
                        // The column string is handed to the converter even when it is null, so
                        // how a null string becomes a list is left to fromString.
                        val _tmpFleetIds2: List<String>? = _stringListAdapter.fromString(_tmpFleetIds)
                        val _tmpFleetNames: Map<String, String>?
                        val _tmpFleetNames2: String?
                        if (_cursor.isNull(_columnIndexOfFleetNames)) {
                            _tmpFleetNames2 = null
                        } else {
                            _tmpFleetNames2 = _cursor.getString(_columnIndexOfFleetNames)
                        }
                        // The fleetNames column is turned back into a map by the same converter
                        // object, with fromStringToMap mirroring fromMapToString.
                        _tmpFleetNames = _stringListAdapter.fromStringToMap(_tmpFleetNames2)
                        val _tmpCurrentFleetVehicle: String?
                        if (_cursor.isNull(_columnIndexOfCurrentFleetVehicle)) {
                            _tmpCurrentFleetVehicle = null
                        } else {
                            _tmpCurrentFleetVehicle = _cursor.getString(_columnIndexOfCurrentFleetVehicle)
                        }
                        val _tmpCurrentlyAssignedFleetVehicle: ApiVehicleResponse?
                        val _tmpCurrentlyAssignedFleetVehicle2: String?
                        if (_cursor.isNull(_columnIndexOfCurrentlyAssignedFleetVehicle)) {
                            _tmpCurrentlyAssignedFleetVehicle2 = null
                        } else {
                            _tmpCurrentlyAssignedFleetVehicle2 = _cursor.getString(_columnIndexOfCurrentlyAssignedFleetVehicle)
                        }
                        // The stored vehicle string, or null, is turned back into an
                        // ApiVehicleResponse by the same converter used in bind.
                        _tmpCurrentlyAssignedFleetVehicle =
                            _vehicleConverter.toApiVehicleResponse(_tmpCurrentlyAssignedFleetVehicle2)
                        val _tmpVehicleAssignmentStartTime: String?
                        if (_cursor.isNull(_columnIndexOfVehicleAssignmentStartTime)) {
                            _tmpVehicleAssignmentStartTime = null
                        } else {
                            _tmpVehicleAssignmentStartTime = _cursor.getString(_columnIndexOfVehicleAssignmentStartTime)
                        }
                        val _tmpFirstName: String?
                        if (_cursor.isNull(_columnIndexOfFirstName)) {
                            _tmpFirstName = null
                        } else {
                            _tmpFirstName = _cursor.getString(_columnIndexOfFirstName)
                        }
                        val _tmpLastName: String?
                        if (_cursor.isNull(_columnIndexOfLastName)) {
                            _tmpLastName = null
                        } else {
                            _tmpLastName = _cursor.getString(_columnIndexOfLastName)
                        }
                        val _tmpEmail: String?
                        if (_cursor.isNull(_columnIndexOfEmail)) {
                            _tmpEmail = null
                        } else {
                            _tmpEmail = _cursor.getString(_columnIndexOfEmail)
                        }
                        val _tmpPhone: String?
                        if (_cursor.isNull(_columnIndexOfPhone)) {
                            _tmpPhone = null
                        } else {
                            _tmpPhone = _cursor.getString(_columnIndexOfPhone)
                        }
                        val _tmpBirthday: String?
                        if (_cursor.isNull(_columnIndexOfBirthday)) {
                            _tmpBirthday = null
                        } else {
                            _tmpBirthday = _cursor.getString(_columnIndexOfBirthday)
                        }
                        val _tmpOrganizationId: String?
                        if (_cursor.isNull(_columnIndexOfOrganizationId)) {
                            _tmpOrganizationId = null
                        } else {
                            _tmpOrganizationId = _cursor.getString(_columnIndexOfOrganizationId)
                        }
                        val _tmpAverageDriverScore: Double?
                        if (_cursor.isNull(_columnIndexOfAverageDriverScore)) {
                            _tmpAverageDriverScore = null
                        } else {
                            _tmpAverageDriverScore = _cursor.getDouble(_columnIndexOfAverageDriverScore)
                        }
                        val _tmpTotalHoursDriven: Double?
                        if (_cursor.isNull(_columnIndexOfTotalHoursDriven)) {
                            _tmpTotalHoursDriven = null
                        } else {
                            _tmpTotalHoursDriven = _cursor.getDouble(_columnIndexOfTotalHoursDriven)
                        }
                        val _tmpTotalTripsDriven: Int?
                        if (_cursor.isNull(_columnIndexOfTotalTripsDriven)) {
                            _tmpTotalTripsDriven = null
                        } else {
                            // totalTripsDriven was stored as a Long widened from an Int, so
                            // reading it with getInt returns the original value.
                            _tmpTotalTripsDriven = _cursor.getInt(_columnIndexOfTotalTripsDriven)
                        }
                        val _tmpInvitationStatus: String?
                        if (_cursor.isNull(_columnIndexOfInvitationStatus)) {
                            _tmpInvitationStatus = null
                        } else {
                            _tmpInvitationStatus = _cursor.getString(_columnIndexOfInvitationStatus)
                        }
                        // The license is rebuilt only if at least one of its ten columns, its own
                        // fields plus its image, is non-null; this mirrors bind, which stores a
                        // null license as ten NULLs. For example, a license with only state set
                        // has column 20 non-null, so it becomes DriversLicense(null, null, state,
                        // null, null) with a null image. A license whose fields and image are all
                        // null reads back as null, not as an empty object.
                        val _tmpDriversLicense: DriversLicense?
                        if (_cursor.isNull(_columnIndexOfDriversLicenseName) &&
                            _cursor.isNull(_columnIndexOfDriversLicenseLicenseNumber) &&
                            _cursor.isNull(_columnIndexOfDriversLicenseState) &&
                            _cursor.isNull(_columnIndexOfDriversLicenseExpirationDate) &&
                            _cursor.isNull(_columnIndexOfDriversLicenseDriversLicenseImageId) &&
                            _cursor.isNull(_columnIndexOfDriversLicenseDriversLicenseImageOwnerId) &&
                            _cursor.isNull(_columnIndexOfDriversLicenseDriversLicenseImageTenantId) &&
                            _cursor.isNull(_columnIndexOfDriversLicenseDriversLicenseImageUrl) &&
                            _cursor.isNull(_columnIndexOfDriversLicenseDriversLicenseImageContentType) &&
                            _cursor.isNull(_columnIndexOfDriversLicenseDriversLicenseImageDeleted)
                        ) {
                            _tmpDriversLicense = null
                        } else {
                            val _tmpName: String?
                            if (_cursor.isNull(_columnIndexOfDriversLicenseName)) {
                                _tmpName = null
                            } else {
                                _tmpName = _cursor.getString(_columnIndexOfDriversLicenseName)
                            }
                            val _tmpLicenseNumber: String?
                            if (_cursor.isNull(_columnIndexOfDriversLicenseLicenseNumber)) {
                                _tmpLicenseNumber = null
                            } else {
                                _tmpLicenseNumber = _cursor.getString(_columnIndexOfDriversLicenseLicenseNumber)
                            }
                            val _tmpState: String?
                            if (_cursor.isNull(_columnIndexOfDriversLicenseState)) {
                                _tmpState = null
                            } else {
                                _tmpState = _cursor.getString(_columnIndexOfDriversLicenseState)
                            }
                            val _tmpExpirationDate: String?
                            if (_cursor.isNull(_columnIndexOfDriversLicenseExpirationDate)) {
                                _tmpExpirationDate = null
                            } else {
                                _tmpExpirationDate = _cursor.getString(_columnIndexOfDriversLicenseExpirationDate)
                            }
                            // The nested image uses the same rule on its six columns alone, so a
                            // license can come back present while its image is null.
                            val _tmpDriversLicenseImage: PlatformImage?
                            if (_cursor.isNull(_columnIndexOfDriversLicenseDriversLicenseImageId) &&
                                _cursor.isNull(_columnIndexOfDriversLicenseDriversLicenseImageOwnerId) &&
                                _cursor.isNull(_columnIndexOfDriversLicenseDriversLicenseImageTenantId) &&
                                _cursor.isNull(_columnIndexOfDriversLicenseDriversLicenseImageUrl) &&
                                _cursor.isNull(_columnIndexOfDriversLicenseDriversLicenseImageContentType) &&
                                _cursor.isNull(_columnIndexOfDriversLicenseDriversLicenseImageDeleted)
                            ) {
                                _tmpDriversLicenseImage = null
                            } else {
                                val _tmpId_1: String?
                                if (_cursor.isNull(_columnIndexOfDriversLicenseDriversLicenseImageId)) {
                                    _tmpId_1 = null
                                } else {
                                    _tmpId_1 = _cursor.getString(_columnIndexOfDriversLicenseDriversLicenseImageId)
                                }
                                val _tmpOwnerId: String?
                                if (_cursor.isNull(_columnIndexOfDriversLicenseDriversLicenseImageOwnerId)) {
                                    _tmpOwnerId = null
                                } else {
                                    _tmpOwnerId = _cursor.getString(_columnIndexOfDriversLicenseDriversLicenseImageOwnerId)
                                }
                                val _tmpTenantId: String?
                                if (_cursor.isNull(_columnIndexOfDriversLicenseDriversLicenseImageTenantId)) {
                                    _tmpTenantId = null
                                } else {
                                    _tmpTenantId = _cursor.getString(_columnIndexOfDriversLicenseDriversLicenseImageTenantId)
                                }
                                val _tmpUrl: String?
                                if (_cursor.isNull(_columnIndexOfDriversLicenseDriversLicenseImageUrl)) {
                                    _tmpUrl = null
                                } else {
                                    _tmpUrl = _cursor.getString(_columnIndexOfDriversLicenseDriversLicenseImageUrl)
                                }
                                val _tmpContentType: String?
                                if (_cursor.isNull(_columnIndexOfDriversLicenseDriversLicenseImageContentType)) {
                                    _tmpContentType = null
                                } else {
                                    _tmpContentType = _cursor.getString(_columnIndexOfDriversLicenseDriversLicenseImageContentType)
                                }
                                val _tmpDeleted: Boolean?
                                val _tmp: Int?
                                if (_cursor.isNull(_columnIndexOfDriversLicenseDriversLicenseImageDeleted)) {
                                    _tmp = null
                                } else {
                                    _tmp = _cursor.getInt(_columnIndexOfDriversLicenseDriversLicenseImageDeleted)
                                }
                                // Turns the stored integer back into a Boolean: 1 gives true, 0
                                // gives false, any other non-zero value gives true, and NULL stays
                                // null.
                                _tmpDeleted = _tmp?.let { it != 0 }
                                // PlatformImage and DriversLicense are built with positional
                                // arguments, so these arguments must follow their constructors'
                                // parameter order; swapping two String parameters there would
                                // silently swap the values.
                                _tmpDriversLicenseImage =
                                    PlatformImage(_tmpId_1, _tmpOwnerId, _tmpTenantId, _tmpUrl, _tmpContentType, _tmpDeleted)
                            }
                            _tmpDriversLicense =
                                DriversLicense(
                                    _tmpName,
                                    _tmpLicenseNumber,
                                    _tmpState,
                                    _tmpExpirationDate,
                                    _tmpDriversLicenseImage,
                                )
                        }
                        // The profile image is null only when all six of its columns are NULL,
                        // matching the null range that bind writes for a missing profileImage.
                        val _tmpProfileImage: PlatformImage?
                        if (_cursor.isNull(_columnIndexOfProfileImageId) &&
                            _cursor.isNull(_columnIndexOfProfileImageOwnerId) &&
                            _cursor.isNull(_columnIndexOfProfileImageTenantId) &&
                            _cursor.isNull(_columnIndexOfProfileImageUrl) &&
                            _cursor.isNull(_columnIndexOfProfileImageContentType) &&
                            _cursor.isNull(_columnIndexOfProfileImageDeleted)
                        ) {
                            _tmpProfileImage = null
                        } else {
                            val _tmpId_2: String?
                            if (_cursor.isNull(_columnIndexOfProfileImageId)) {
                                _tmpId_2 = null
                            } else {
                                _tmpId_2 = _cursor.getString(_columnIndexOfProfileImageId)
                            }
                            val _tmpOwnerId_1: String?
                            if (_cursor.isNull(_columnIndexOfProfileImageOwnerId)) {
                                _tmpOwnerId_1 = null
                            } else {
                                _tmpOwnerId_1 = _cursor.getString(_columnIndexOfProfileImageOwnerId)
                            }
                            val _tmpTenantId_1: String?
                            if (_cursor.isNull(_columnIndexOfProfileImageTenantId)) {
                                _tmpTenantId_1 = null
                            } else {
                                _tmpTenantId_1 = _cursor.getString(_columnIndexOfProfileImageTenantId)
                            }
                            val _tmpUrl_1: String?
                            if (_cursor.isNull(_columnIndexOfProfileImageUrl)) {
                                _tmpUrl_1 = null
                            } else {
                                _tmpUrl_1 = _cursor.getString(_columnIndexOfProfileImageUrl)
                            }
                            val _tmpContentType_1: String?
                            if (_cursor.isNull(_columnIndexOfProfileImageContentType)) {
                                _tmpContentType_1 = null
                            } else {
                                _tmpContentType_1 = _cursor.getString(_columnIndexOfProfileImageContentType)
                            }
                            val _tmpDeleted_1: Boolean?
                            val _tmp_1: Int?
                            if (_cursor.isNull(_columnIndexOfProfileImageDeleted)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = _cursor.getInt(_columnIndexOfProfileImageDeleted)
                            }
                            // Same integer-to-Boolean mapping as for the license image: non-zero
                            // is true, 0 is false, NULL stays null.
                            _tmpDeleted_1 = _tmp_1?.let { it != 0 }
                            _tmpProfileImage =
                                PlatformImage(_tmpId_2, _tmpOwnerId_1, _tmpTenantId_1, _tmpUrl_1, _tmpContentType_1, _tmpDeleted_1)
                        }
                        // Speed is null only when all five of its columns are NULL; a row with
                        // only a unit, for example, still yields a Speed with null numbers.
                        val _tmpAverageSpeed: Speed?
                        if (_cursor.isNull(_columnIndexOfAverageSpeedTimestamp) &&
                            _cursor.isNull(_columnIndexOfAverageSpeedUnit) &&
                            _cursor.isNull(_columnIndexOfAverageSpeedValue) &&
                            _cursor.isNull(_columnIndexOfAverageSpeedBaseUnit) &&
                            _cursor.isNull(_columnIndexOfAverageSpeedBaseValue)
                        ) {
                            _tmpAverageSpeed = null
                        } else {
                            val _tmpTimestamp: String?
                            if (_cursor.isNull(_columnIndexOfAverageSpeedTimestamp)) {
                                _tmpTimestamp = null
                            } else {
                                _tmpTimestamp = _cursor.getString(_columnIndexOfAverageSpeedTimestamp)
                            }
                            val _tmpUnit: String?
                            if (_cursor.isNull(_columnIndexOfAverageSpeedUnit)) {
                                _tmpUnit = null
                            } else {
                                _tmpUnit = _cursor.getString(_columnIndexOfAverageSpeedUnit)
                            }
                            val _tmpValue: Double?
                            if (_cursor.isNull(_columnIndexOfAverageSpeedValue)) {
                                _tmpValue = null
                            } else {
                                _tmpValue = _cursor.getDouble(_columnIndexOfAverageSpeedValue)
                            }
                            val _tmpBaseUnit: String?
                            if (_cursor.isNull(_columnIndexOfAverageSpeedBaseUnit)) {
                                _tmpBaseUnit = null
                            } else {
                                _tmpBaseUnit = _cursor.getString(_columnIndexOfAverageSpeedBaseUnit)
                            }
                            val _tmpBaseValue: Double?
                            if (_cursor.isNull(_columnIndexOfAverageSpeedBaseValue)) {
                                _tmpBaseValue = null
                            } else {
                                _tmpBaseValue = _cursor.getDouble(_columnIndexOfAverageSpeedBaseValue)
                            }
                            // Positional arguments again; the order must match Speed's
                            // constructor: timestamp, unit, value, baseUnit, baseValue.
                            _tmpAverageSpeed =
                                Speed(
                                    _tmpTimestamp,
                                    _tmpUnit,
                                    _tmpValue,
                                    _tmpBaseUnit,
                                    _tmpBaseValue,
                                )
                        }
                        // Named arguments let the constructor's parameter order differ from the
                        // column order. Fleet ids and names go into the _fleetIds and _fleetNames
                        // parameters.
                        _tmpDriverProfile =
                            DriverProfile(
                                id = _tmpId,
                                _fleetIds = _tmpFleetIds2,
                                _fleetNames = _tmpFleetNames,
                                currentFleetVehicle = _tmpCurrentFleetVehicle,
                                currentlyAssignedFleetVehicle = _tmpCurrentlyAssignedFleetVehicle,
                                vehicleAssignmentStartTime = _tmpVehicleAssignmentStartTime,
                                firstName = _tmpFirstName,
                                lastName = _tmpLastName,
                                email = _tmpEmail,
                                phone = _tmpPhone,
                                birthday = _tmpBirthday,
                                organizationId = _tmpOrganizationId,
                                driversLicense = _tmpDriversLicense,
                                profileImage = _tmpProfileImage,
                                averageDriverScore = _tmpAverageDriverScore,
                                averageSpeed = _tmpAverageSpeed,
                                totalHoursDriven = _tmpTotalHoursDriven,
                                totalTripsDriven = _tmpTotalTripsDriven,
                                invitationStatus = _tmpInvitationStatus,
                            )
                        // The row's _id is carried into the result, so writing this object back
                        // through insertUser replaces the same row instead of adding one.
                        _result = CurrentUserDB(_tmpRowId, _tmpDriverProfile)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    // The cursor is closed and the pooled query is released in finally, so both
                    // are freed even when a column lookup throws.
                    _cursor.close()
                    _statement.release()
                }
            },
        )
    }

    /**
     * Returns a LiveData that Room's invalidation tracker refreshes whenever currentUserTable is
     * reported as changed, for example after insertUser or deleteUser, while the LiveData is
     * observed. The callable passed here is what Room invokes for each refresh, and false means it
     * runs outside a transaction. The statement is acquired once here and handed to that callable
     * rather than being released in this method.
     */
    @Suppress("UNCHECKED_CAST", "LocalVariableName")
    override fun getUserLiveData(): LiveData<CurrentUserDB?> {
        val _sql: String = "SELECT * FROM currentUserTable LIMIT 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return database.invalidationTracker.createLiveData(
            arrayOf("currentUserTable"),
            false,
            CurrentUserQueryCallable(this@CurrentUserDaoImpl, _statement) as Callable<CurrentUserDB?>,
        )
    }

    // Runs the inherited implementation inside a single database transaction.
    override suspend fun putUser(user: CurrentUserDB?) {
        // withTransaction lets the inherited putUser suspend while its database work through this
        // database joins one transaction; an exception from it rolls back every write made inside
        // the block.
        database.withTransaction {
            super.putUser(user)
        }
    }

    /**
     * A null user still opens and commits an empty transaction and inserts nothing. A non-null
     * user goes through insertAdapter, whose INSERT OR REPLACE replaces any row with the same _id
     * instead of failing on the key.
     */
    override suspend fun insertUser(user: CurrentUserDB?) = CoroutinesRoom.execute(
        database,
        true,
        Callable<Unit> {
            database.beginTransaction()
            try {
                // insertAdapter.insert binds the entity and executes the shared INSERT inside the
                // transaction that was opened just before it.
                if (user != null) insertAdapter.insert(user)
                database.setTransactionSuccessful()
            } finally {
                // endTransaction commits only if setTransactionSuccessful was reached; if the
                // insert throws, the row is rolled back and the exception propagates to the
                // caller.
                database.endTransaction()
            }
        },
    )
}
