/*
 * Keeps admin profile rows in currentAdminTable through Room and turns them back into objects.
 * insertAdapter spreads an AdminProfile and its optional PlatformImage over fifteen columns.
 * getUser reads the first row back and rebuilds the same nested objects, treating an image with
 * every column null as no image. Writes go through CoroutinesRoom.execute in a transaction or
 * through withTransaction, and the read runs outside a transaction with a cancellation signal.
 * Both prepared statements are built against the one database passed to the constructor, so every
 * method here works on that same database.
 */
package app.admin2

import android.database.Cursor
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
import profile.AdminProfile
import io.moj.mobile.android.fleet.core.model.remote.PlatformImage
import io.moj.mobile.android.fleet.data.database.CurrentAdminDAO
import java.util.concurrent.Callable

/**
 * Holds the RoomDatabase that every statement, query and transaction in this class runs against.
 */
class CurrentAdminDaoImpl(
    @JvmField val database: RoomDatabase,
) : CurrentAdminDAO() {
    /**
     * Writes one CurrentAdminDB as a single row with INSERT OR REPLACE, so a row that hits a
     * constraint is overwritten rather than rejected. nullif(?, 0) sends the default _id of 0 as
     * NULL, which leaves the key for the database to choose instead of storing 0.
     */
    val insertAdapter: EntityInsertionAdapter<CurrentAdminDB> =
        object : EntityInsertionAdapter<CurrentAdminDB>(database) {
            // The column order in this statement fixes the bind indexes used below: _id is 1, the
            // profile fields are 2 to 9, and the profileImage_ columns are 10 to 15.
            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `currentAdminTable` (`_id`,`id`,`fleetRole`,`firstName`,`lastName`,`organizationId`,`email`,`phone`,`isOwner`,`profileImage_id`,`profileImage_ownerId`,`profileImage_tenantId`,`profileImage_url`,`profileImage_contentType`,`profileImage_deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Binds each nullable field as either NULL or its value, so a null property is stored
            // as SQL NULL and never as an empty string or zero.
            public override fun bind(statement: SupportSQLiteStatement, `entity`: CurrentAdminDB) {
                // An _id of 0 is bound here and then turned into NULL by nullif in the statement.
                // Any other value, such as 7, is used as the row key as given.
                statement.bindLong(1, `entity`._id.toLong())
                val _tmpAdminProfile: AdminProfile = `entity`.adminProfile
                val _tmpId: String? = _tmpAdminProfile.id
                if (_tmpId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpId)
                }
                val _tmpFleetRole: String? = _tmpAdminProfile.fleetRole
                if (_tmpFleetRole == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpFleetRole)
                }
                val _tmpFirstName: String? = _tmpAdminProfile.firstName
                if (_tmpFirstName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpFirstName)
                }
                val _tmpLastName: String? = _tmpAdminProfile.lastName
                if (_tmpLastName == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpLastName)
                }
                val _tmpOrganizationId: String? = _tmpAdminProfile.organizationId
                if (_tmpOrganizationId == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmpOrganizationId)
                }
                val _tmpEmail: String? = _tmpAdminProfile.email
                if (_tmpEmail == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmpEmail)
                }
                val _tmpPhone: String? = _tmpAdminProfile.phone
                if (_tmpPhone == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, _tmpPhone)
                }
                // Stores the nullable Boolean as an integer: true becomes 1, false becomes 0, and
                // null stays NULL. getUser reverses this mapping.
                val _tmp: Int? = _tmpAdminProfile.isOwner?.let { if (it) 1 else 0 }
                if (_tmp == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, _tmp.toLong())
                }
                // The embedded image has no table of its own. Its six fields are spread over the
                // profileImage_ columns 10 to 15 of the same row.
                val _tmpProfileImage: PlatformImage? = _tmpAdminProfile.profileImage
                if (_tmpProfileImage != null) {
                    val _tmpId_1: String? = _tmpProfileImage.id
                    if (_tmpId_1 == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindString(10, _tmpId_1)
                    }
                    val _tmpOwnerId: String? = _tmpProfileImage.ownerId
                    if (_tmpOwnerId == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindString(11, _tmpOwnerId)
                    }
                    val _tmpTenantId: String? = _tmpProfileImage.tenantId
                    if (_tmpTenantId == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindString(12, _tmpTenantId)
                    }
                    val _tmpUrl: String? = _tmpProfileImage.url
                    if (_tmpUrl == null) {
                        statement.bindNull(13)
                    } else {
                        statement.bindString(13, _tmpUrl)
                    }
                    val _tmpContentType: String? = _tmpProfileImage.contentType
                    if (_tmpContentType == null) {
                        statement.bindNull(14)
                    } else {
                        statement.bindString(14, _tmpContentType)
                    }
                    val _tmp_1: Int? = _tmpProfileImage.deleted?.let { if (it) 1 else 0 }
                    if (_tmp_1 == null) {
                        statement.bindNull(15)
                    } else {
                        statement.bindLong(15, _tmp_1.toLong())
                    }
                } else {
                    // With no image, all six image columns are NULL. getUser reads that back as a
                    // null image. An image whose six fields are all null is stored the same way,
                    // so it also comes back as null instead of as an empty PlatformImage.
                    statement.bindNull(10)
                    statement.bindNull(11)
                    statement.bindNull(12)
                    statement.bindNull(13)
                    statement.bindNull(14)
                    statement.bindNull(15)
                }
            }
        }

    /**
     * A SharedSQLiteStatement reuses one compiled statement across calls. This one removes every
     * row in the table, not only the current admin.
     */
    @JvmField
    val clearStatement: SharedSQLiteStatement =
        object : SharedSQLiteStatement(database) {
            public override fun createQuery(): String =
                "DELETE FROM currentAdminTable"
        }

    /**
     * Runs TableDeleteCallable against this DAO in a write transaction.
     */
    public override suspend fun deleteUser() {
        CoroutinesRoom.execute(database, true, TableDeleteCallable(this))
    }

    /**
     * Returns the first row as a CurrentAdminDB, or null when the table is empty.
     */
    public override suspend fun getUser(): CurrentAdminDB? {
        // The query has no ORDER BY, so if the table holds several rows it does not fix which of
        // them is returned.
        val _sql: String = "SELECT * FROM currentAdminTable LIMIT 1"
        // Takes a query object with zero bind arguments from Room's pool. The finally block gives
        // it back, so it must not be used after the call ends.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // false runs the read without a transaction. The cancellation signal lets a cancelled
        // coroutine stop the running query.
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), object :
                Callable<CurrentAdminDB?> {
            public override fun call(): CurrentAdminDB? {
                val _cursor: Cursor = query(database, _statement, false, null)
                try {
                    // Every column index is resolved before any row is read. If a column name is
                    // missing from the table, the call throws here instead of reading a wrong
                    // column.
                    val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "_id")
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfFleetRole: Int = getColumnIndexOrThrow(_cursor, "fleetRole")
                    val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "firstName")
                    val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "lastName")
                    val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor,
                            "organizationId")
                    val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
                    val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
                    val _cursorIndexOfIsOwner: Int = getColumnIndexOrThrow(_cursor, "isOwner")
                    val _cursorIndexOfId_1: Int = getColumnIndexOrThrow(_cursor, "profileImage_id")
                    val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor,
                            "profileImage_ownerId")
                    val _cursorIndexOfTenantId: Int = getColumnIndexOrThrow(_cursor,
                            "profileImage_tenantId")
                    val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "profileImage_url")
                    val _cursorIndexOfContentType: Int = getColumnIndexOrThrow(_cursor,
                            "profileImage_contentType")
                    val _cursorIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor,
                            "profileImage_deleted")
                    val _result: CurrentAdminDB?
                    if (_cursor.moveToFirst()) {
                        val _tmpRowId: Int
                        // _id is read without a null check because it is the one column this code
                        // always expects to hold a value.
                        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId)
                        val _tmpId: String?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                        }
                        val _tmpFleetRole: String?
                        if (_cursor.isNull(_cursorIndexOfFleetRole)) {
                            _tmpFleetRole = null
                        } else {
                            _tmpFleetRole = _cursor.getString(_cursorIndexOfFleetRole)
                        }
                        val _tmpFirstName: String?
                        if (_cursor.isNull(_cursorIndexOfFirstName)) {
                            _tmpFirstName = null
                        } else {
                            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
                        }
                        val _tmpLastName: String?
                        if (_cursor.isNull(_cursorIndexOfLastName)) {
                            _tmpLastName = null
                        } else {
                            _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
                        }
                        val _tmpOrganizationId: String?
                        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = null
                        } else {
                            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId)
                        }
                        val _tmpEmail: String?
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
                        }
                        val _tmpPhone: String?
                        if (_cursor.isNull(_cursorIndexOfPhone)) {
                            _tmpPhone = null
                        } else {
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
                        }
                        val _tmp: Int?
                        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsOwner)
                        }
                        val _tmpIsOwner: Boolean?
                        _tmpIsOwner = _tmp?.let { it != 0 }
                        val _tmpProfileImage: PlatformImage?
                        // The embedded image is absent only when all of its columns are null
                        if (!_cursor.isNull(_cursorIndexOfId_1) ||
                                !_cursor.isNull(_cursorIndexOfOwnerId) ||
                                !_cursor.isNull(_cursorIndexOfTenantId) ||
                                !_cursor.isNull(_cursorIndexOfUrl) ||
                                !_cursor.isNull(_cursorIndexOfContentType) ||
                                !_cursor.isNull(_cursorIndexOfDeleted)) {
                            // If at least one image column holds a value, an image is built with
                            // the others left null. For example, a row with only profileImage_url
                            // set gives PlatformImage(null, null, null, url, null, null).
                            val _tmpId_1: String?
                            if (_cursor.isNull(_cursorIndexOfId_1)) {
                                _tmpId_1 = null
                            } else {
                                _tmpId_1 = _cursor.getString(_cursorIndexOfId_1)
                            }
                            val _tmpOwnerId: String?
                            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                                _tmpOwnerId = null
                            } else {
                                _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId)
                            }
                            val _tmpTenantId: String?
                            if (_cursor.isNull(_cursorIndexOfTenantId)) {
                                _tmpTenantId = null
                            } else {
                                _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId)
                            }
                            val _tmpUrl: String?
                            if (_cursor.isNull(_cursorIndexOfUrl)) {
                                _tmpUrl = null
                            } else {
                                _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                            }
                            val _tmpContentType: String?
                            if (_cursor.isNull(_cursorIndexOfContentType)) {
                                _tmpContentType = null
                            } else {
                                _tmpContentType = _cursor.getString(_cursorIndexOfContentType)
                            }
                            val _tmp_1: Int?
                            if (_cursor.isNull(_cursorIndexOfDeleted)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted)
                            }
                            val _tmpDeleted: Boolean?
                            _tmpDeleted = _tmp_1?.let { it != 0 }
                            _tmpProfileImage = PlatformImage(_tmpId_1, _tmpOwnerId, _tmpTenantId,
                                _tmpUrl, _tmpContentType, _tmpDeleted)
                        } else {
                            _tmpProfileImage = null
                        }
                        // The constructor takes its arguments in a different order from the
                        // columns: profileImage comes before isOwner. Keep this order if
                        // AdminProfile's parameters change.
                        val _tmpAdminProfile: AdminProfile = AdminProfile(_tmpId, _tmpFleetRole,
                            _tmpFirstName, _tmpLastName, _tmpOrganizationId, _tmpEmail, _tmpPhone,
                            _tmpProfileImage, _tmpIsOwner)
                        // The row key is kept beside the profile, so a later insertUser call with
                        // the same _id targets this row.
                        _result = CurrentAdminDB(_tmpRowId, _tmpAdminProfile)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    // Runs the base implementation inside a single transaction
    public override suspend fun putUser(user: CurrentAdminDB?): Unit = database.withTransaction {
        // Inside withTransaction, any DAO calls that the base implementation makes join this one
        // transaction. If one of them throws, all of its writes are rolled back together.
        super.putUser(user)
    }

    /**
     * Runs as a write through CoroutinesRoom.execute. A null user writes nothing, but the empty
     * transaction still commits normally.
     */
    public override suspend fun insertUser(user: CurrentAdminDB?): Unit = CoroutinesRoom.execute(database, true,
            object : Callable<Unit> {
        override fun call() {
            // The insert is committed only once setTransactionSuccessful has run. If insert
            // throws, endTransaction rolls the write back.
            database.beginTransaction()
            try {
                // The null check lets callers pass a missing user without a separate branch.
                if (user != null) insertAdapter.insert(user)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    })
}
