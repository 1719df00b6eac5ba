package io.moj.mobile.android.fleet.feature.calverel.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import calverel.ClipDB
import calverel.ClipPageDB
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ClipsDAO {

    /**
     * At most one page row per fleet is read.
     */
    @Query("SELECT * FROM clip_pages WHERE fleetId = :fleetId LIMIT 1")
    abstract fun observePage(fleetId: String): Flow<ClipPageDB?>

    /**
     * Newest clips come first.
     */
    @Query("SELECT * FROM clips WHERE fleetId = :fleetId ORDER BY startTime DESC")
    abstract fun observePageClips(fleetId: String): Flow<List<ClipDB>>

    @Query("SELECT * FROM clips WHERE fleetId = :fleetId AND id IN (:clipIds) ORDER BY startTime DESC")
    abstract fun observeClipsByIds(fleetId: String, clipIds: String): Flow<List<ClipDB>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertPage(entity: ClipPageDB)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertClips(vararg entity: ClipDB)

    @Query("DELETE FROM clips WHERE fleetId = :fleetId")
    abstract suspend fun deleteClipsByPage(fleetId: String)

    @Query("UPDATE clip_pages SET fleetedVehicleId = :fleetedVehicleId WHERE fleetId = :fleetId")
    abstract suspend fun replacePage(fleetId: String, fleetedVehicleId: String)

    /**
     * One transaction, so readers never see the page without its clips or the clips without their
     * page.
     */
    @Transaction
    open suspend fun putPageWithClips(page: ClipPageDB, clips: Array<ClipDB>) {
        insertPage(page)
        insertClips(*clips)
    }

    /**
     * Runs as one transaction, so the branch and both inserts commit together or not at all.
     */
    @Transaction
    open suspend fun replacePageWithClips(page: ClipPageDB, clips: Array<ClipDB>) {
        // An all-zero UUID means the page has no vehicle set
        if (page.fleetedVehicleId == "00000000-0000-0000-0000-000000000000") {
            deleteClipsByPage(fleetId = page.fleetId)
        } else {
            replacePage(fleetId = page.fleetId, fleetedVehicleId = page.fleetedVehicleId)
        }
        // REPLACE overwrites any existing row with the same key, so the page is always rewritten
        // after either branch.
        insertPage(page)
        insertClips(*clips)
    }

}
