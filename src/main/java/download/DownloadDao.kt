/*
 * Room DAO for download_db: read all rows, insert or replace by id, delete by id.
 */
package download

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class DownloadDao {
    @Query("SELECT * FROM download_db")
    abstract suspend fun getAll(): List<DownloadDB>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(downloads: Array<DownloadDB>)

    /**
     * Deleting an id that has no row changes nothing and does not fail.
     */
    @Query("DELETE FROM download_db WHERE id=:id")
    abstract suspend fun deleteById(id: String?)

}
