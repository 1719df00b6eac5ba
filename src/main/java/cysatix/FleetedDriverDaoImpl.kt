/*
 * Persists fleet-driver records in one Room table and rebuilds them on read, flattening each
 * FleetedDriverItem's driver, its nested driver's licence with licence image, and its average
 * speed into 28 columns. Writes go through insertAdapter, whose bind method fills the 28
 * placeholders in column order; updateAdapter reuses that binding and adds the id for its WHERE
 * clause. The three readers look up every column index by name, then rebuild the nested objects,
 * turning a group of columns that are all NULL back into a null object. The synchronous methods
 * assert they are not inside a suspending transaction, while the suspend ones hand their work to
 * CoroutinesRoom. replaceDrivers runs deleteAll and then insertDrivers inside one transaction, so
 * the clearing and the refill commit or roll back together.
 */
package cysatix

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import driver.DriversLicense
import driver.Speed
import app.admin2.FleetedDriverItem
import app.eldavex.FleetedDriver
import io.moj.mobile.android.fleet.core.model.remote.PlatformImage
import io.moj.mobile.android.fleet.data.database.FleetedDriverDAO
import io.moj.mobile.android.fleet.util.gson.RoomConverters
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Implementation of FleetedDriverDAO
 */
class FleetedDriverDaoImpl(
    @JvmField val database: RoomDatabase,
) : FleetedDriverDAO() {

    /**
     * Room compiles the SQL from createQuery into one statement and calls bind once per entity
     * before executing it. Because of INSERT OR REPLACE, a row that conflicts with an existing row
     * on a unique constraint makes SQLite delete the old row and insert this one, instead of
     * failing the call.
     */
    private val insertAdapter = object : EntityInsertionAdapter<FleetedDriverItem>(database) {
        // The column order here fixes the bind positions: the first column is position 1 and the
        // last is position 28. There are exactly 28 question marks. Adding a column means adding a
        // placeholder here and a bind call at the matching position in bind, in the update SQL,
        // and in the readers.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `fleetedDriverTable` (" +
                    "`fleeted_driver_id`," +
                    "`fleeted_driver_birthday`," +
                    "`fleeted_driver_currentFleetVehicle`," +
                    "`fleeted_driver_email`," +
                    "`fleeted_driver_firstName`," +
                    "`fleeted_driver_fleetIds`," +
                    "`fleeted_driver_lastName`," +
                    "`fleeted_driver_phone`," +
                    "`fleeted_driver_profileImageUrl`," +
                    "`fleeted_driver_averageDriverScore`," +
                    "`fleeted_driver_totalHoursDriven`," +
                    "`fleeted_driver_totalTripsDriven`," +
                    "`fleeted_driver_invitationStatus`," +
                    "`fleeted_driver_drivers_license_name`," +
                    "`fleeted_driver_drivers_license_licenseNumber`," +
                    "`fleeted_driver_drivers_license_state`," +
                    "`fleeted_driver_drivers_license_expirationDate`," +
                    "`fleeted_driver_drivers_license_driversLicenseImage_id`," +
                    "`fleeted_driver_drivers_license_driversLicenseImage_ownerId`," +
                    "`fleeted_driver_drivers_license_driversLicenseImage_tenantId`," +
                    "`fleeted_driver_drivers_license_driversLicenseImage_url`," +
                    "`fleeted_driver_drivers_license_driversLicenseImage_contentType`," +
                    "`fleeted_driver_drivers_license_driversLicenseImage_deleted`," +
                    "`fleeted_driver_average_speed_timestamp`," +
                    "`fleeted_driver_average_speed_unit`," +
                    "`fleeted_driver_average_speed_value`," +
                    "`fleeted_driver_average_speed_baseUnit`," +
                    "`fleeted_driver_average_speed_baseValue`" +
                    ") VALUES (" +
                    "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?" +
                    ")"

        // Every one of the 28 positions is bound on every path, including explicit NULLs when a
        // nested licence, image or speed is absent. When a batch insert reuses one compiled
        // statement, a position left unbound would keep the value bound for the previous entity.
        // updateAdapter also calls this method to fill its first 28 positions.
        public override fun bind(statement: SupportSQLiteStatement, entity: FleetedDriverItem) {
            val d = entity.fleetedDriver
            // A null String is bound with bindNull rather than bindString, and the readers map a
            // NULL column back to null. The same pattern is repeated for every nullable text field
            // below.
            if (d.driverId == null) statement.bindNull(1) else statement.bindString(1, d.driverId)
            if (d.birthday == null) statement.bindNull(2) else statement.bindString(2, d.birthday)
            if (d.currentFleetVehicle == null) statement.bindNull(3) else statement.bindString(
                3,
                d.currentFleetVehicle
            )
            if (d.email == null) statement.bindNull(4) else statement.bindString(4, d.email)
            if (d.firstName == null) statement.bindNull(5) else statement.bindString(5, d.firstName)
            // A null fleetIds list is turned into an empty list before conversion, so this column
            // is never bound NULL from here. The readers only return a null list for a NULL
            // column, so a driver saved with null fleetIds reads back as whatever
            // RoomConverters.fromString makes of the text stored for an empty list.
            statement.bindString(6, RoomConverters.fromList(d.fleetIds.orEmpty()))
            if (d.lastName == null) statement.bindNull(7) else statement.bindString(7, d.lastName)
            if (d.phone == null) statement.bindNull(8) else statement.bindString(8, d.phone)
            if (d.profileImageUrl == null) statement.bindNull(9) else statement.bindString(
                9,
                d.profileImageUrl
            )
            // The score is stored as an integer column. For example, a score of 87 is bound as
            // 87L, and the readers read it back with getInt. A null score binds NULL through the
            // elvis branch.
            d.averageDriverScore?.let { statement.bindLong(10, it.toLong()) } ?: statement.bindNull(
                10
            )
            // Hours are bound as a REAL. For example, 12.5 hours is stored as 12.5, and the
            // readers read it back with getDouble.
            d.totalHoursDriven?.let { statement.bindDouble(11, it) } ?: statement.bindNull(11)
            // The trip count is widened to Long for binding and narrowed back with getInt on read.
            d.totalTripsDriven?.let { statement.bindLong(12, it.toLong()) } ?: statement.bindNull(12)
            if (d.invitationStatus == null) statement.bindNull(13) else statement.bindString(
                13,
                d.invitationStatus
            )
            // Positions 14 to 17 hold the licence's own fields, and positions 18 to 23 hold its
            // nested image. A missing licence or image is written as NULLs across its whole range,
            // because the readers treat an all-NULL range as an absent object.
            val dl = d.driversLicense
            if (dl != null) {
                if (dl.name == null) statement.bindNull(14) else statement.bindString(14, dl.name)
                if (dl.licenseNumber == null) statement.bindNull(15) else statement.bindString(
                    15,
                    dl.licenseNumber
                )
                if (dl.state == null) statement.bindNull(16) else statement.bindString(16, dl.state)
                if (dl.expirationDate == null) statement.bindNull(17) else statement.bindString(
                    17,
                    dl.expirationDate
                )
                val img = dl.driversLicenseImage
                if (img != null) {
                    if (img.id == null) statement.bindNull(18) else statement.bindString(18, img.id)
                    if (img.ownerId == null) statement.bindNull(19) else statement.bindString(
                        19,
                        img.ownerId
                    )
                    if (img.tenantId == null) statement.bindNull(20) else statement.bindString(
                        20,
                        img.tenantId
                    )
                    if (img.url == null) statement.bindNull(21) else statement.bindString(21, img.url)
                    if (img.contentType == null) statement.bindNull(22) else statement.bindString(
                        22,
                        img.contentType
                    )
                    // The Boolean is stored as an integer. true becomes 1 and false becomes 0, and
                    // the readers treat any non-zero value as true. A null flag binds NULL.
                    img.deleted?.let { statement.bindLong(23, if (it) 1L else 0L) }
                        ?: statement.bindNull(23)
                } else {
                    // A licence without an image still gets all six image positions bound NULL, so
                    // the reader rebuilds this licence with a null driversLicenseImage.
                    statement.bindNull(18); statement.bindNull(19); statement.bindNull(20); statement.bindNull(
                    21
                ); statement.bindNull(22); statement.bindNull(23)
                }
            } else {
                // With no licence, all ten licence and image positions, 14 through 23, are bound
                // NULL. A licence whose fields are all null is written the same way, so on read
                // both cases come back as a null driversLicense.
                statement.bindNull(14); statement.bindNull(15); statement.bindNull(16); statement.bindNull(
                17
            ); statement.bindNull(18); statement.bindNull(19); statement.bindNull(20); statement.bindNull(
                21
            ); statement.bindNull(22); statement.bindNull(23)
            }
            // The average speed occupies positions 24 to 28. Its text fields go through
            // bindString, and its two numeric fields go through bindDouble.
            val avgSpeed = d.averageSpeed
            if (avgSpeed != null) {
                if (avgSpeed.timestamp == null) statement.bindNull(24) else statement.bindString(
                    24,
                    avgSpeed.timestamp
                )
                if (avgSpeed.unit == null) statement.bindNull(25) else statement.bindString(
                    25,
                    avgSpeed.unit
                )
                // A null speed value binds NULL. Otherwise it is stored as a REAL and read back
                // with getDouble.
                avgSpeed.value?.let { statement.bindDouble(26, it) } ?: statement.bindNull(26)
                if (avgSpeed.baseUnit == null) statement.bindNull(27) else statement.bindString(
                    27,
                    avgSpeed.baseUnit
                )
                avgSpeed.baseValue?.let { statement.bindDouble(28, it) } ?: statement.bindNull(28)
            } else {
                // With no average speed, columns 24 to 28 are bound NULL. The reader maps that
                // back to a null Speed.
                statement.bindNull(24); statement.bindNull(25); statement.bindNull(26); statement.bindNull(
                27
            ); statement.bindNull(28)
            }
        }
    }

    /**
     * The SET list names the same 28 columns in the same order as the insert SQL, followed by a
     * 29th placeholder for the WHERE id. This shared order is what lets bind reuse the insert
     * binding.
     */
    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<FleetedDriverItem>(database) {
        override fun createQuery(): String =
            "UPDATE OR REPLACE `fleetedDriverTable` SET " +
                    "`fleeted_driver_id` = ?," +
                    "`fleeted_driver_birthday` = ?," +
                    "`fleeted_driver_currentFleetVehicle` = ?," +
                    "`fleeted_driver_email` = ?," +
                    "`fleeted_driver_firstName` = ?," +
                    "`fleeted_driver_fleetIds` = ?," +
                    "`fleeted_driver_lastName` = ?," +
                    "`fleeted_driver_phone` = ?," +
                    "`fleeted_driver_profileImageUrl` = ?," +
                    "`fleeted_driver_averageDriverScore` = ?," +
                    "`fleeted_driver_totalHoursDriven` = ?," +
                    "`fleeted_driver_totalTripsDriven` = ?," +
                    "`fleeted_driver_invitationStatus` = ?," +
                    "`fleeted_driver_drivers_license_name` = ?," +
                    "`fleeted_driver_drivers_license_licenseNumber` = ?," +
                    "`fleeted_driver_drivers_license_state` = ?," +
                    "`fleeted_driver_drivers_license_expirationDate` = ?," +
                    "`fleeted_driver_drivers_license_driversLicenseImage_id` = ?," +
                    "`fleeted_driver_drivers_license_driversLicenseImage_ownerId` = ?," +
                    "`fleeted_driver_drivers_license_driversLicenseImage_tenantId` = ?," +
                    "`fleeted_driver_drivers_license_driversLicenseImage_url` = ?," +
                    "`fleeted_driver_drivers_license_driversLicenseImage_contentType` = ?," +
                    "`fleeted_driver_drivers_license_driversLicenseImage_deleted` = ?," +
                    "`fleeted_driver_average_speed_timestamp` = ?," +
                    "`fleeted_driver_average_speed_unit` = ?," +
                    "`fleeted_driver_average_speed_value` = ?," +
                    "`fleeted_driver_average_speed_baseUnit` = ?," +
                    "`fleeted_driver_average_speed_baseValue` = ?" +
                    " WHERE `fleeted_driver_id` = ?"

        public override fun bind(statement: SupportSQLiteStatement, entity: FleetedDriverItem) {
            // The insert binder fills positions 1 to 28, which line up one to one with the SET
            // list. Reordering columns in only one of the two SQL strings would write values into
            // the wrong columns here.
            insertAdapter.bind(statement, entity) // reuse full bind then bind PK again
            val d = entity.fleetedDriver
            // Position 29 is the WHERE key. If driverId is null, NULL is bound, and `= NULL`
            // matches no row in SQL, so such an update changes nothing.
            if (d.driverId == null) statement.bindNull(29) else statement.bindString(29, d.driverId)
        }
    }

    /**
     * This statement has no WHERE clause, so executing it removes every row in the table. Callers
     * must acquire the statement and release it again, as deleteAll does.
     */
    @JvmField
    val deleteAdapter: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM fleetedDriverTable"
    }

    /**
     * Runs synchronously on the calling thread and returns the first row whose id matches, or null
     * when no row matches. A null queryDriverId binds NULL, which the `=` comparison never
     * matches, so the result is null.
     */
    override fun getDriver(queryDriverId: String?): FleetedDriverItem? {
        val sql = "SELECT * FROM fleetedDriverTable " +
                "WHERE fleeted_driver_id=?"
        // Takes a pooled query object sized for one argument. The finally block releases it
        // however the read ends.
        val st = RoomSQLiteQuery.acquire(sql, 1)
        if (queryDriverId == null) st.bindNull(1) else st.bindString(1, queryDriverId)
        // Throws if the calling thread is inside a suspending Room transaction, because this
        // blocking read must not run there.
        database.assertNotSuspendingTransaction()
        // The read runs without a cancellation signal, so it cannot be interrupted once started.
        val c = query(database, st, false, null)
        return try {
            c.use {
                // Each index is resolved by column name once, before any row is read. This makes
                // the reader independent of the column order returned by SELECT *, and it throws
                // if a column is missing.
                val colId = getColumnIndexOrThrow(c, "fleeted_driver_id")
                val colBirthday =
                    getColumnIndexOrThrow(c, "fleeted_driver_birthday")
                val colCurrentFleet = getColumnIndexOrThrow(
                    c,
                    "fleeted_driver_currentFleetVehicle"
                )
                val colEmail = getColumnIndexOrThrow(c, "fleeted_driver_email")
                val colFirstName =
                    getColumnIndexOrThrow(c, "fleeted_driver_firstName")
                val colFleetIds =
                    getColumnIndexOrThrow(c, "fleeted_driver_fleetIds")
                val colLastName =
                    getColumnIndexOrThrow(c, "fleeted_driver_lastName")
                val colPhone = getColumnIndexOrThrow(c, "fleeted_driver_phone")
                val colProfile =
                    getColumnIndexOrThrow(c, "fleeted_driver_profileImageUrl")
                val colAvgScore = getColumnIndexOrThrow(
                    c,
                    "fleeted_driver_averageDriverScore"
                )
                val colHours =
                    getColumnIndexOrThrow(c, "fleeted_driver_totalHoursDriven")
                val colTrips =
                    getColumnIndexOrThrow(c, "fleeted_driver_totalTripsDriven")
                val colInviteStatus = getColumnIndexOrThrow(
                    c,
                    "fleeted_driver_invitationStatus"
                )
                // license
                val licNameIdx =
                    getColumnIndexOrThrow(c, "fleeted_driver_drivers_license_name")
                val licNumberIdx =
                    getColumnIndexOrThrow(c, "fleeted_driver_drivers_license_licenseNumber")
                val licStateIdx =
                    getColumnIndexOrThrow(c, "fleeted_driver_drivers_license_state")
                val licExpIdx =
                    getColumnIndexOrThrow(c, "fleeted_driver_drivers_license_expirationDate")
                val imgIdIdx =
                    getColumnIndexOrThrow(c, "fleeted_driver_drivers_license_driversLicenseImage_id")
                val imgOwnerIdx =
                    getColumnIndexOrThrow(c, "fleeted_driver_drivers_license_driversLicenseImage_ownerId")
                val imgTenantIdx = getColumnIndexOrThrow(
                    c,
                    "fleeted_driver_drivers_license_driversLicenseImage_tenantId"
                )
                val imgUrlIdx =
                    getColumnIndexOrThrow(c, "fleeted_driver_drivers_license_driversLicenseImage_url")
                val imgTypeIdx = getColumnIndexOrThrow(
                    c,
                    "fleeted_driver_drivers_license_driversLicenseImage_contentType"
                )
                val imgDeletedIdx = getColumnIndexOrThrow(
                    c,
                    "fleeted_driver_drivers_license_driversLicenseImage_deleted"
                )
                // average speed
                val speedTsIdx =
                    getColumnIndexOrThrow(c, "fleeted_driver_average_speed_timestamp")
                val speedUnitIdx =
                    getColumnIndexOrThrow(c, "fleeted_driver_average_speed_unit")
                val speedValIdx =
                    getColumnIndexOrThrow(c, "fleeted_driver_average_speed_value")
                val speedBaseUnitIdx =
                    getColumnIndexOrThrow(c, "fleeted_driver_average_speed_baseUnit")
                val speedBaseValIdx =
                    getColumnIndexOrThrow(c, "fleeted_driver_average_speed_baseValue")

                // Only the first row is read; any further rows are ignored. An empty cursor makes
                // the whole method return null.
                if (c.moveToFirst()) {
                    val driverId = if (c.isNull(colId)) null else c.getString(colId)
                    val birthday = if (c.isNull(colBirthday)) null else c.getString(colBirthday)
                    val currentFleet =
                        if (c.isNull(colCurrentFleet)) null else c.getString(colCurrentFleet)
                    val email = if (c.isNull(colEmail)) null else c.getString(colEmail)
                    val firstName = if (c.isNull(colFirstName)) null else c.getString(colFirstName)
                    val fleetIdsStr = if (c.isNull(colFleetIds)) null else c.getString(colFleetIds)
                    // A null column means the row has no fleet ids, which read back as null.
                    val fleetIds = fleetIdsStr?.let { RoomConverters.fromString(it) }
                    val lastName = if (c.isNull(colLastName)) null else c.getString(colLastName)
                    val phone = if (c.isNull(colPhone)) null else c.getString(colPhone)
                    val profileUrl = if (c.isNull(colProfile)) null else c.getString(colProfile)
                    // The score column is read as an Int, matching the Long written by bind.
                    val avgScore = if (c.isNull(colAvgScore)) null else c.getInt(colAvgScore)
                    val hours = if (c.isNull(colHours)) null else c.getDouble(colHours)
                    val trips = if (c.isNull(colTrips)) null else c.getInt(colTrips)
                    val inviteStatus =
                        if (c.isNull(colInviteStatus)) null else c.getString(colInviteStatus)

                    // license
                    val allNullLic =
                        c.isNull(licNameIdx) && c.isNull(licNumberIdx) && c.isNull(licStateIdx) && c.isNull(
                            licExpIdx
                        ) &&
                                c.isNull(imgIdIdx) && c.isNull(imgOwnerIdx) && c.isNull(imgTenantIdx) && c.isNull(
                            imgUrlIdx
                        ) &&
                                c.isNull(imgTypeIdx) && c.isNull(imgDeletedIdx)
                    // A licence is rebuilt when at least one of its ten columns, the image columns
                    // included, is non-NULL. For example, a row with only the image url set yields
                    // a licence whose name, number, state and expiry are null and whose image
                    // holds only that url.
                    val driversLicense = if (allNullLic) null else {
                        val name = if (c.isNull(licNameIdx)) null else c.getString(licNameIdx)
                        val number = if (c.isNull(licNumberIdx)) null else c.getString(licNumberIdx)
                        val state = if (c.isNull(licStateIdx)) null else c.getString(licStateIdx)
                        val exp = if (c.isNull(licExpIdx)) null else c.getString(licExpIdx)
                        // The image is null only when all six of its columns are NULL. One
                        // non-NULL column is enough to create a PlatformImage whose other fields
                        // are null.
                        val imageAllNull =
                            c.isNull(imgIdIdx) && c.isNull(imgOwnerIdx) && c.isNull(imgTenantIdx) &&
                                    c.isNull(imgUrlIdx) && c.isNull(imgTypeIdx) && c.isNull(imgDeletedIdx)
                        // The deleted flag is read as an integer: 1 gives true, 0 gives false, and
                        // NULL gives null.
                        val image = if (imageAllNull) null else PlatformImage(
                            id = if (c.isNull(imgIdIdx)) null else c.getString(imgIdIdx),
                            ownerId = if (c.isNull(imgOwnerIdx)) null else c.getString(imgOwnerIdx),
                            tenantId = if (c.isNull(imgTenantIdx)) null else c.getString(imgTenantIdx),
                            url = if (c.isNull(imgUrlIdx)) null else c.getString(imgUrlIdx),
                            contentType = if (c.isNull(imgTypeIdx)) null else c.getString(imgTypeIdx),
                            deleted = if (c.isNull(imgDeletedIdx)) null else (c.getInt(imgDeletedIdx) != 0)
                        )
                        DriversLicense(
                            name = name,
                            licenseNumber = number,
                            state = state,
                            expirationDate = exp,
                            driversLicenseImage = image
                        )
                    }

                    // average speed
                    val avgSpeed = if (c.isNull(speedTsIdx) && c.isNull(speedUnitIdx) &&
                        c.isNull(speedValIdx) && c.isNull(speedBaseUnitIdx) && c.isNull(speedBaseValIdx)
                    ) {
                        null
                    } else {
                        // A Speed is created as soon as any of its five columns is non-NULL. For
                        // example, a row holding only a value of 42.0 yields a Speed whose
                        // timestamp, unit, baseUnit and baseValue are null.
                        Speed(
                            timestamp = if (c.isNull(speedTsIdx)) null else c.getString(speedTsIdx),
                            unit = if (c.isNull(speedUnitIdx)) null else c.getString(speedUnitIdx),
                            value = if (c.isNull(speedValIdx)) null else c.getDouble(speedValIdx),
                            baseUnit = if (c.isNull(speedBaseUnitIdx)) null else c.getString(
                                speedBaseUnitIdx
                            ),
                            baseValue = if (c.isNull(speedBaseValIdx)) null else c.getDouble(
                                speedBaseValIdx
                            )
                        )
                    }

                    // A NULL id column becomes an empty string here, and a NULL invitation status
                    // does too, so neither field comes back null from this reader.
                    FleetedDriverItem(
                        fleetedDriver = FleetedDriver(
                            id = driverId.orEmpty(),
                            birthday = birthday,
                            currentFleetVehicle = currentFleet,
                            driversLicense = driversLicense,
                            email = email,
                            firstName = firstName,
                            fleetIds = fleetIds,
                            lastName = lastName,
                            phone = phone,
                            profileImageUrl = profileUrl,
                            averageDriverScore = avgScore,
                            averageSpeed = avgSpeed,
                            totalHoursDriven = hours,
                            totalTripsDriven = trips,
                            invitationStatus = inviteStatus.orEmpty()
                        )
                    )
                } else null
            }
        } finally {
            // Returns the query object to Room's pool. It must not be touched after this call.
            st.release()
        }
    }

    /**
     * Reads every row off the caller's thread through CoroutinesRoom.execute, outside a
     * transaction, and returns them in cursor order. An empty table gives an empty list.
     */
    override suspend fun getAllDrivers(): List<FleetedDriverItem> {
        val sql = "SELECT * FROM fleetedDriverTable"
        val st = RoomSQLiteQuery.acquire(sql, 0)
        // The signal is tied to the coroutine, so cancelling the caller can stop the running
        // query.
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(database, false, signal, object : Callable<List<FleetedDriverItem>> {
            override fun call(): List<FleetedDriverItem> {
                // The signal is passed into the query so that coroutine cancellation reaches the
                // database read.
                val c = query(database, st, false, signal)
                return try {
                    c.use {
                        val colId = getColumnIndexOrThrow(c, "fleeted_driver_id")
                        val colBirthday = getColumnIndexOrThrow(c, "fleeted_driver_birthday")
                        val colCurrentFleet = getColumnIndexOrThrow(c, "fleeted_driver_currentFleetVehicle")
                        val colEmail = getColumnIndexOrThrow(c, "fleeted_driver_email")
                        val colFirstName = getColumnIndexOrThrow(c, "fleeted_driver_firstName")
                        val colFleetIds = getColumnIndexOrThrow(c, "fleeted_driver_fleetIds")
                        val colLastName = getColumnIndexOrThrow(c, "fleeted_driver_lastName")
                        val colPhone = getColumnIndexOrThrow(c, "fleeted_driver_phone")
                        val colProfile = getColumnIndexOrThrow(c, "fleeted_driver_profileImageUrl")
                        val colAvgScore = getColumnIndexOrThrow(c, "fleeted_driver_averageDriverScore")
                        val colHours = getColumnIndexOrThrow(c, "fleeted_driver_totalHoursDriven")
                        val colTrips = getColumnIndexOrThrow(c, "fleeted_driver_totalTripsDriven")
                        val colInviteStatus = getColumnIndexOrThrow(c, "fleeted_driver_invitationStatus")
                        val licNameIdx = getColumnIndexOrThrow(c, "fleeted_driver_drivers_license_name")
                        val licNumberIdx = getColumnIndexOrThrow(c, "fleeted_driver_drivers_license_licenseNumber")
                        val licStateIdx = getColumnIndexOrThrow(c, "fleeted_driver_drivers_license_state")
                        val licExpIdx = getColumnIndexOrThrow(c, "fleeted_driver_drivers_license_expirationDate")
                        val imgIdIdx = getColumnIndexOrThrow(c, "fleeted_driver_drivers_license_driversLicenseImage_id")
                        val imgOwnerIdx = getColumnIndexOrThrow(c, "fleeted_driver_drivers_license_driversLicenseImage_ownerId")
                        val imgTenantIdx = getColumnIndexOrThrow(c, "fleeted_driver_drivers_license_driversLicenseImage_tenantId")
                        val imgUrlIdx = getColumnIndexOrThrow(c, "fleeted_driver_drivers_license_driversLicenseImage_url")
                        val imgTypeIdx = getColumnIndexOrThrow(c, "fleeted_driver_drivers_license_driversLicenseImage_contentType")
                        val imgDeletedIdx = getColumnIndexOrThrow(c, "fleeted_driver_drivers_license_driversLicenseImage_deleted")
                        val speedTsIdx = getColumnIndexOrThrow(c, "fleeted_driver_average_speed_timestamp")
                        val speedUnitIdx = getColumnIndexOrThrow(c, "fleeted_driver_average_speed_unit")
                        val speedValIdx = getColumnIndexOrThrow(c, "fleeted_driver_average_speed_value")
                        val speedBaseUnitIdx = getColumnIndexOrThrow(c, "fleeted_driver_average_speed_baseUnit")
                        val speedBaseValIdx = getColumnIndexOrThrow(c, "fleeted_driver_average_speed_baseValue")
                        // The list is pre-sized to the cursor's row count to avoid growing it
                        // while rows are added.
                        val list = ArrayList<FleetedDriverItem>(c.count)
                        // The cursor starts before the first row, so moveToNext visits each row
                        // once and stops after the last.
                        while (c.moveToNext()) {
                            val driverId = if (c.isNull(colId)) null else c.getString(colId)
                            val birthday = if (c.isNull(colBirthday)) null else c.getString(colBirthday)
                            val currentFleet = if (c.isNull(colCurrentFleet)) null else c.getString(colCurrentFleet)
                            val email = if (c.isNull(colEmail)) null else c.getString(colEmail)
                            val firstName = if (c.isNull(colFirstName)) null else c.getString(colFirstName)
                            val fleetIdsStr = if (c.isNull(colFleetIds)) null else c.getString(colFleetIds)
                            val fleetIds = fleetIdsStr?.let { RoomConverters.fromString(it) }
                            val lastName = if (c.isNull(colLastName)) null else c.getString(colLastName)
                            val phone = if (c.isNull(colPhone)) null else c.getString(colPhone)
                            val profileUrl = if (c.isNull(colProfile)) null else c.getString(colProfile)
                            val avgScore = if (c.isNull(colAvgScore)) null else c.getInt(colAvgScore)
                            val hours = if (c.isNull(colHours)) null else c.getDouble(colHours)
                            val trips = if (c.isNull(colTrips)) null else c.getInt(colTrips)
                            val inviteStatus = if (c.isNull(colInviteStatus)) null else c.getString(colInviteStatus)
                            // The null handling matches getDriver: a licence, image or speed is
                            // null only when every one of its columns is NULL.
                            val allNullLic = c.isNull(licNameIdx) && c.isNull(licNumberIdx) && c.isNull(licStateIdx) && c.isNull(licExpIdx) &&
                                    c.isNull(imgIdIdx) && c.isNull(imgOwnerIdx) && c.isNull(imgTenantIdx) && c.isNull(imgUrlIdx) &&
                                    c.isNull(imgTypeIdx) && c.isNull(imgDeletedIdx)
                            val driversLicense = if (allNullLic) null else {
                                val name = if (c.isNull(licNameIdx)) null else c.getString(licNameIdx)
                                val number = if (c.isNull(licNumberIdx)) null else c.getString(licNumberIdx)
                                val state = if (c.isNull(licStateIdx)) null else c.getString(licStateIdx)
                                val exp = if (c.isNull(licExpIdx)) null else c.getString(licExpIdx)
                                val imageAllNull = c.isNull(imgIdIdx) && c.isNull(imgOwnerIdx) && c.isNull(imgTenantIdx) &&
                                        c.isNull(imgUrlIdx) && c.isNull(imgTypeIdx) && c.isNull(imgDeletedIdx)
                                val image = if (imageAllNull) null else PlatformImage(
                                    id = if (c.isNull(imgIdIdx)) null else c.getString(imgIdIdx),
                                    ownerId = if (c.isNull(imgOwnerIdx)) null else c.getString(imgOwnerIdx),
                                    tenantId = if (c.isNull(imgTenantIdx)) null else c.getString(imgTenantIdx),
                                    url = if (c.isNull(imgUrlIdx)) null else c.getString(imgUrlIdx),
                                    contentType = if (c.isNull(imgTypeIdx)) null else c.getString(imgTypeIdx),
                                    deleted = if (c.isNull(imgDeletedIdx)) null else (c.getInt(imgDeletedIdx) != 0)
                                )
                                DriversLicense(name = name, licenseNumber = number, state = state, expirationDate = exp, driversLicenseImage = image)
                            }
                            val avgSpeed = if (c.isNull(speedTsIdx) && c.isNull(speedUnitIdx) && c.isNull(speedValIdx) &&
                                c.isNull(speedBaseUnitIdx) && c.isNull(speedBaseValIdx)
                            ) null else Speed(
                                timestamp = if (c.isNull(speedTsIdx)) null else c.getString(speedTsIdx),
                                unit = if (c.isNull(speedUnitIdx)) null else c.getString(speedUnitIdx),
                                value = if (c.isNull(speedValIdx)) null else c.getDouble(speedValIdx),
                                baseUnit = if (c.isNull(speedBaseUnitIdx)) null else c.getString(speedBaseUnitIdx),
                                baseValue = if (c.isNull(speedBaseValIdx)) null else c.getDouble(speedBaseValIdx)
                            )
                            list.add(
                                FleetedDriverItem(
                                    fleetedDriver = FleetedDriver(
                                        id = driverId.orEmpty(),
                                        birthday = birthday,
                                        currentFleetVehicle = currentFleet,
                                        driversLicense = driversLicense,
                                        email = email,
                                        firstName = firstName,
                                        fleetIds = fleetIds,
                                        lastName = lastName,
                                        phone = phone,
                                        profileImageUrl = profileUrl,
                                        averageDriverScore = avgScore,
                                        averageSpeed = avgSpeed,
                                        totalHoursDriven = hours,
                                        totalTripsDriven = trips,
                                        invitationStatus = inviteStatus.orEmpty()
                                    )
                                )
                            )
                        }
                        // Becomes the value of use, which closes the cursor before the list is
                        // returned.
                        list
                    }
                } finally {
                    // The query object is released after this single run, because execute calls
                    // this callable once.
                    st.release()
                }
            }
        })
    }

    /**
     * Returns a Flow that runs the query once per collection and again whenever Room invalidates
     * fleetedDriverTable, emitting a freshly built list each time. The single query object
     * acquired here is shared by all those runs.
     */
    override fun observeDrivers(): Flow<List<FleetedDriverItem>> {
        val sql = "SELECT * FROM fleetedDriverTable"
        val st = RoomSQLiteQuery.acquire(sql, 0)
        return CoroutinesRoom.createFlow(database, false, arrayOf("fleetedDriverTable"),
            object : Callable<List<FleetedDriverItem>> {
                override fun call(): List<FleetedDriverItem> {
                    // There is no cancellation signal here, so a run already in progress finishes
                    // even if collection stops.
                    val c = query(database, st, false, null)
                    // The cursor is closed after each run, but the query object is not released,
                    // because the same callable is invoked again on every table change.
                    return c.use {
                        val colId = getColumnIndexOrThrow(c, "fleeted_driver_id")
                        val colBirthday = getColumnIndexOrThrow(c, "fleeted_driver_birthday")
                        val colCurrentFleet = getColumnIndexOrThrow(c, "fleeted_driver_currentFleetVehicle")
                        val colEmail = getColumnIndexOrThrow(c, "fleeted_driver_email")
                        val colFirstName = getColumnIndexOrThrow(c, "fleeted_driver_firstName")
                        val colFleetIds = getColumnIndexOrThrow(c, "fleeted_driver_fleetIds")
                        val colLastName = getColumnIndexOrThrow(c, "fleeted_driver_lastName")
                        val colPhone = getColumnIndexOrThrow(c, "fleeted_driver_phone")
                        val colProfile = getColumnIndexOrThrow(c, "fleeted_driver_profileImageUrl")
                        val colAvgScore = getColumnIndexOrThrow(c, "fleeted_driver_averageDriverScore")
                        val colHours = getColumnIndexOrThrow(c, "fleeted_driver_totalHoursDriven")
                        val colTrips = getColumnIndexOrThrow(c, "fleeted_driver_totalTripsDriven")
                        val colInviteStatus = getColumnIndexOrThrow(c, "fleeted_driver_invitationStatus")
                        val licNameIdx = getColumnIndexOrThrow(c, "fleeted_driver_drivers_license_name")
                        val licNumberIdx = getColumnIndexOrThrow(c, "fleeted_driver_drivers_license_licenseNumber")
                        val licStateIdx = getColumnIndexOrThrow(c, "fleeted_driver_drivers_license_state")
                        val licExpIdx = getColumnIndexOrThrow(c, "fleeted_driver_drivers_license_expirationDate")
                        val imgIdIdx = getColumnIndexOrThrow(c, "fleeted_driver_drivers_license_driversLicenseImage_id")
                        val imgOwnerIdx = getColumnIndexOrThrow(c, "fleeted_driver_drivers_license_driversLicenseImage_ownerId")
                        val imgTenantIdx = getColumnIndexOrThrow(c, "fleeted_driver_drivers_license_driversLicenseImage_tenantId")
                        val imgUrlIdx = getColumnIndexOrThrow(c, "fleeted_driver_drivers_license_driversLicenseImage_url")
                        val imgTypeIdx = getColumnIndexOrThrow(c, "fleeted_driver_drivers_license_driversLicenseImage_contentType")
                        val imgDeletedIdx = getColumnIndexOrThrow(c, "fleeted_driver_drivers_license_driversLicenseImage_deleted")
                        val speedTsIdx = getColumnIndexOrThrow(c, "fleeted_driver_average_speed_timestamp")
                        val speedUnitIdx = getColumnIndexOrThrow(c, "fleeted_driver_average_speed_unit")
                        val speedValIdx = getColumnIndexOrThrow(c, "fleeted_driver_average_speed_value")
                        val speedBaseUnitIdx = getColumnIndexOrThrow(c, "fleeted_driver_average_speed_baseUnit")
                        val speedBaseValIdx = getColumnIndexOrThrow(c, "fleeted_driver_average_speed_baseValue")
                        val list = ArrayList<FleetedDriverItem>(c.count)
                        while (c.moveToNext()) {
                            // itération identique à getAllDrivers
                            val driverId = if (c.isNull(colId)) null else c.getString(colId)
                            val birthday = if (c.isNull(colBirthday)) null else c.getString(colBirthday)
                            val currentFleet = if (c.isNull(colCurrentFleet)) null else c.getString(colCurrentFleet)
                            val email = if (c.isNull(colEmail)) null else c.getString(colEmail)
                            val firstName = if (c.isNull(colFirstName)) null else c.getString(colFirstName)
                            val fleetIdsStr = if (c.isNull(colFleetIds)) null else c.getString(colFleetIds)
                            val fleetIds = fleetIdsStr?.let { RoomConverters.fromString(it) }
                            val lastName = if (c.isNull(colLastName)) null else c.getString(colLastName)
                            val phone = if (c.isNull(colPhone)) null else c.getString(colPhone)
                            val profileUrl = if (c.isNull(colProfile)) null else c.getString(colProfile)
                            val avgScore = if (c.isNull(colAvgScore)) null else c.getInt(colAvgScore)
                            val hours = if (c.isNull(colHours)) null else c.getDouble(colHours)
                            val trips = if (c.isNull(colTrips)) null else c.getInt(colTrips)
                            val inviteStatus = if (c.isNull(colInviteStatus)) null else c.getString(colInviteStatus)
                            val allNullLic = c.isNull(licNameIdx) && c.isNull(licNumberIdx) && c.isNull(licStateIdx) && c.isNull(licExpIdx) &&
                                    c.isNull(imgIdIdx) && c.isNull(imgOwnerIdx) && c.isNull(imgTenantIdx) && c.isNull(imgUrlIdx) &&
                                    c.isNull(imgTypeIdx) && c.isNull(imgDeletedIdx)
                            val driversLicense = if (allNullLic) null else {
                                val name = if (c.isNull(licNameIdx)) null else c.getString(licNameIdx)
                                val number = if (c.isNull(licNumberIdx)) null else c.getString(licNumberIdx)
                                val state = if (c.isNull(licStateIdx)) null else c.getString(licStateIdx)
                                val exp = if (c.isNull(licExpIdx)) null else c.getString(licExpIdx)
                                val imageAllNull = c.isNull(imgIdIdx) && c.isNull(imgOwnerIdx) && c.isNull(imgTenantIdx) &&
                                        c.isNull(imgUrlIdx) && c.isNull(imgTypeIdx) && c.isNull(imgDeletedIdx)
                                val image = if (imageAllNull) null else PlatformImage(
                                    id = if (c.isNull(imgIdIdx)) null else c.getString(imgIdIdx),
                                    ownerId = if (c.isNull(imgOwnerIdx)) null else c.getString(imgOwnerIdx),
                                    tenantId = if (c.isNull(imgTenantIdx)) null else c.getString(imgTenantIdx),
                                    url = if (c.isNull(imgUrlIdx)) null else c.getString(imgUrlIdx),
                                    contentType = if (c.isNull(imgTypeIdx)) null else c.getString(imgTypeIdx),
                                    deleted = if (c.isNull(imgDeletedIdx)) null else (c.getInt(imgDeletedIdx) != 0)
                                )
                                DriversLicense(name = name, licenseNumber = number, state = state, expirationDate = exp, driversLicenseImage = image)
                            }
                            val avgSpeed = if (c.isNull(speedTsIdx) && c.isNull(speedUnitIdx) && c.isNull(speedValIdx) &&
                                c.isNull(speedBaseUnitIdx) && c.isNull(speedBaseValIdx)
                            ) null else Speed(
                                timestamp = if (c.isNull(speedTsIdx)) null else c.getString(speedTsIdx),
                                unit = if (c.isNull(speedUnitIdx)) null else c.getString(speedUnitIdx),
                                value = if (c.isNull(speedValIdx)) null else c.getDouble(speedValIdx),
                                baseUnit = if (c.isNull(speedBaseUnitIdx)) null else c.getString(speedBaseUnitIdx),
                                baseValue = if (c.isNull(speedBaseValIdx)) null else c.getDouble(speedBaseValIdx)
                            )
                            list.add(
                                FleetedDriverItem(
                                    fleetedDriver = FleetedDriver(
                                        id = driverId.orEmpty(),
                                        birthday = birthday,
                                        currentFleetVehicle = currentFleet,
                                        driversLicense = driversLicense,
                                        email = email,
                                        firstName = firstName,
                                        fleetIds = fleetIds,
                                        lastName = lastName,
                                        phone = phone,
                                        profileImageUrl = profileUrl,
                                        averageDriverScore = avgScore,
                                        averageSpeed = avgSpeed,
                                        totalHoursDriven = hours,
                                        totalTripsDriven = trips,
                                        invitationStatus = inviteStatus.orEmpty()
                                    )
                                )
                            )
                        }
                        list
                    }
                }

                // The query is re-run on every invalidation, so it is only released once the flow is gone
                protected fun finalize() {
                    // finalize runs when the JVM garbage-collects this callable, so the moment the
                    // query is returned to the pool is not fixed.
                    st.release()
                }
            })
    }

    /**
     * Inserts all given drivers synchronously inside one transaction, so an exception partway
     * through rolls back the items already written. An empty vararg opens and closes a transaction
     * that writes nothing.
     */
    override fun insertDrivers(vararg drivers: FleetedDriverItem) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // The adapter binds and executes each item in array order, using the INSERT OR REPLACE
            // statement.
            insertAdapter.insert(drivers)
            // Marks the transaction for commit. Without this line, endTransaction would roll back
            // every insert.
            database.setTransactionSuccessful()
        } finally {
            // Commits if setTransactionSuccessful was reached, and otherwise rolls back. It runs
            // in finally so the transaction is closed even when insert throws.
            database.endTransaction()
        }
    }

    /**
     * Inserts one driver from a coroutine. Passing true to execute runs the block on Room's
     * transaction executor, and the block still opens its own transaction around the write.
     */
    override suspend fun insertDriver(driver: FleetedDriverItem) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                // This runs INSERT OR REPLACE: a driver whose id has no row yet is added, and an
                // existing row with the same id is replaced.
                val statement = insertAdapter.acquire()
                // The finally block returns the statement to the adapter even if binding or
                // executing throws, so the next caller can acquire it.
                try {
                    insertAdapter.bind(statement, driver)
                    // The returned row id is not read.
                    statement.executeInsert()
                } finally {
                    insertAdapter.release(statement)
                }
                // Only reached when executeInsert did not throw, so a failed insert is rolled
                // back.
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /**
     * Replaces the whole table with the given drivers inside one Room transaction. An empty array
     * leaves the table empty, and an exception from either step rolls back both the delete and the
     * inserts.
     */
    override suspend fun replaceDrivers(drivers: Array<FleetedDriverItem>) {
        database.withTransaction {
            // The delete runs first, so the new rows are inserted into an empty table rather than
            // merged with the old ones.
            deleteAll()
            if (drivers.isNotEmpty()) insertDrivers(*drivers)
        }
    }

    /**
     * Removes every row from a coroutine through the shared DELETE statement, on Room's
     * transaction executor.
     */
    override suspend fun deleteAll() {
        val callable = Callable {
            // Takes the shared compiled statement. It has to be released afterwards so later calls
            // can acquire it again.
            val swState = deleteAdapter.acquire()
            // The number of deleted rows returned here is discarded.
            swState.executeUpdateDelete()
            deleteAdapter.release(swState)
            // The Callable has to return a value, so it returns null, and execute's result is not
            // used.
            null
        }
        // Passing true runs the delete on Room's transaction executor.
        CoroutinesRoom.execute(database, true, callable)
    }
}
