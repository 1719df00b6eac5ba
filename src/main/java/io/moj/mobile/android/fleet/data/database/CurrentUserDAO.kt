/*
 * Room DAO that uses current_user as a single-record store. getUserLiveData emits again after each
 * change to the table. putUser swaps the record inside one transaction.
 */
package io.moj.mobile.android.fleet.data.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.admin2.CurrentUserDB

@Dao
abstract class CurrentUserDAO {
    @Query("SELECT * FROM current_user LIMIT 1")
    abstract suspend fun getUser(): CurrentUserDB?

    @Query("SELECT * FROM current_user LIMIT 1")
    abstract fun getUserLiveData(): LiveData<CurrentUserDB?>

    @Query("DELETE FROM current_user")
    abstract suspend fun deleteUser()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertUser(user: CurrentUserDB?)

    @Transaction
    open suspend fun putUser(user: CurrentUserDB?) {
        // Clearing the table first leaves just the new row, so the LIMIT 1 reads return it
        // whatever its key.
        deleteUser()
        insertUser(user)
    }
}
