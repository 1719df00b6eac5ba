/*
 * Room DAO that uses the users table as a single-record store. getUser reads one row, and putUser
 * replaces the stored record.
 */
package io.moj.mobile.android.fleet.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.admin2.CurrentAdminDB

@Dao
abstract class CurrentAdminDAO {
    @Query("SELECT * FROM users LIMIT 1")
    abstract suspend fun getUser(): CurrentAdminDB?

    @Query("DELETE FROM users")
    abstract suspend fun deleteUser()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertUser(user: CurrentAdminDB?)

    @Transaction
    open suspend fun putUser(user: CurrentAdminDB?) {
        // Deleting first leaves only the new row, whatever its key. The transaction makes the
        // delete and insert happen as one step.
        deleteUser()
        insertUser(user)
    }
}
