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
     * The stored clip with this id, if any.
     */
    @Query("SELECT * FROM calverel_clips WHERE clipId=:clipId LIMIT 1")
    abstract fun observePage(clipId: String): Flow<ClipDB?>

    /**
     * The clips of the fleet's pages, each listed once however many page rows match.
     */
    @Query("SELECT DISTINCT calverel_clips.* FROM calverel_clips_page JOIN calverel_clips ON (calverel_clips_page.fleetId = calverel_clips.fleetId) WHERE calverel_clips_page.fleetId=:fleetId")
    abstract fun observePageClips(fleetId: String): Flow<List<ClipDB>>

    /**
     * The clips whose page row and clip row match on both the fleet and the vehicle.
     */
    @Query("SELECT * FROM calverel_clips_page JOIN calverel_clips ON (calverel_clips_page.fleetId = calverel_clips.fleetId AND calverel_clips_page.fleetedVehicleId = calverel_clips.fleetedVehicleId) WHERE calverel_clips_page.fleetId=:fleetId AND calverel_clips_page.fleetedVehicleId=:fleetedVehicleId")
    abstract fun observeClipsByIds(fleetId: String, fleetedVehicleId: String): Flow<List<ClipDB>>

    /**
     * The stored page (paging cursor) of a fleet, or of one of its vehicles, if any.
     */
    @Query("SELECT * FROM calverel_clips_page WHERE fleetId=:fleetId AND fleetedVehicleId=:fleetedVehicleId LIMIT 1")
    abstract suspend fun getPage(fleetId: String, fleetedVehicleId: String): ClipPageDB?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertPage(clipPage: ClipPageDB)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertClips(vararg clips: ClipDB)

    @Query("DELETE FROM calverel_clips WHERE fleetId=:fleetId")
    abstract suspend fun deleteByFleetId(fleetId: String?)

    @Query("DELETE FROM calverel_clips WHERE fleetId=:fleetId AND fleetedVehicleId=:fleetedVehicleId")
    abstract suspend fun deleteFleetAndVehicle(fleetId: String?, fleetedVehicleId: String?)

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
            deleteByFleetId(fleetId = page.fleetId)
        } else {
            deleteFleetAndVehicle(fleetId = page.fleetId, fleetedVehicleId = page.fleetedVehicleId)
        }
        // REPLACE overwrites any existing row with the same key, so the page is always rewritten
        // after either branch.
        insertPage(page)
        insertClips(*clips)
    }

}
