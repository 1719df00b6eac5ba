/*
 * Serves dashcam clips by fetching event pages from CalverelApi, turning each API clip into a
 * stored entity with CalverelClipMapper, writing it through ClipsDAO, and returning UI models
 * mapped from those entities. Paging state lives in a stored ClipPageDB row per fleet and vehicle.
 * The first-page methods replace that row and its clips with a fetch from offset zero, while the
 * next-page methods read the row's fetchedItems as the offset and append. Stored clips are exposed
 * as DAO flows, so writes from the paging and transfer methods reach existing observers.
 */
package io.moj.mobile.android.fleet.feature.calverel.data

import android.annotation.SuppressLint
import android.content.Context
import norratec.CalverelApi
import calverel.ClipPageDB
import io.moj.java.sdk.Environment
import io.moj.mobile.android.fleet.feature.calverel.data.database.ClipsDAO
import io.moj.mobile.android.fleet.feature.calverel.data.remote.model.ApiFleetCalverelVideoClip
import io.moj.mobile.android.fleet.feature.calverel.domain.model.ClipEventType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import logging.AppLogger
import app.calverel.mapper.CalverelClipMapper
import app.norratec.ClipsEntityPagedResult as ClipsPage
import app.norratec.ClipEntity as DashcamClip
import org.threeten.bp.Instant
import calverel.clips.ClipsRepository
import retrofit2.HttpException
import app.session.EnvironmentUrls
import app.util3.simpleClassName

@SuppressLint("NewApi")
class DefaultClipsRepository(
    internal val dao: ClipsDAO,
    internal val calverelAPI: CalverelApi,
    internal val environment: Environment,
    context: Context,
) : ClipsRepository {

    /**
     * Built by plain string concatenation on the environment's API base; for clip c1 and file
     * f.mp4 it gives the base followed by /calverel/video/download/c1/f.mp4, and a null fileName
     * is written as the text null.
     */
    override fun getClipUrl(
        clipId: String,
        fileName: String?,
    ): String = EnvironmentUrls.apiUrl(environment) + "/calverel/video/download/" + clipId + "/" + fileName

    /**
     * Emits null while no clip with this id is stored, and a freshly mapped model each time the
     * DAO flow emits.
     */
    override fun getStoredClip(clipId: String): Flow<DashcamClip?> {
        return dao.observePage(clipId)
            .map { clip -> clip?.let { CalverelClipMapper.toClipUiModel(it, environment) } }
    }

    override suspend fun getClip(
        fleetId: String,
        clipId: String,
    ): DashcamClip {
        // The clip is fetched and stored before it is mapped, and the !! throws
        // NullPointerException on a null API result before anything is written.
        val clip = CalverelClipMapper.toCalverelClip(
            calverelAPI.getClipEvent(clipId)!!,
            fleetId,
            environment,
        )
        dao.insertClips(clip)
        return CalverelClipMapper.toClipUiModel(clip, environment)
    }

    /**
     * Returns the API link as received; a null result throws NullPointerException.
     */
    override suspend fun getLocalClipPath(clipId: String): String = calverelAPI.getShareLink(clipId)!!

    /**
     * Same handling as the share link: the direct link is returned as is, and null throws.
     */
    override suspend fun downloadClip(
        clipId: String,
        videoId: String,
    ): String = calverelAPI.getDirectLink(clipId, videoId)!!

    /**
     * Each clip the transfer body emits is inserted into the DAO before it is mapped, so storage
     * is updated in emission order.
     */
    override fun transferEventClip(
        fleetId: String,
        clipId: String,
    ): Flow<DashcamClip> = flow {
        // The transfer runs only when the flow is collected: it asks for the upload, then emits and
        // stores the clip on every poll until both videos are uploaded.
        TransferEventClipBody(this@DefaultClipsRepository, clipId, fleetId).collectInto(this)
    }
        .onEach { clip -> dao.insertClips(clip) }
        .map { clip -> CalverelClipMapper.toClipUiModel(clip, environment) }

    override suspend fun getClipPage(
        fleetId: String,
        vehicleId: String,
        numItems: Int?,
    ): ClipsPage {
        val existingPage = dao.getPage(fleetId, vehicleId)
        // A missing page row, or a row whose clips are no longer stored, makes the call reload a
        // first page from now instead of continuing from an offset that no stored clips back.
        if (existingPage == null || dao.observeClipsByIds(fleetId, vehicleId).first().isEmpty()) {
            AppLogger.DEFAULT.d(
                simpleClassName(this),
                "Cannot find existing page while trying to load the next page of clips for vehicle " +
                    vehicleId + " in fleet " + fleetId + ", going to reload",
                null,
            )
            return getClipsInRange(
                fleetId,
                vehicleId,
                Instant.now().toEpochMilli(),
                numItems ?: DEFAULT_NUM_ITEMS,
            )
        }
        // The batch starts at the stored fetchedItems; with fetchedItems 10 and 10 items asked
        // for, the API is asked for items 10 to 19.
        val (clips, hasMore, nextOffset) = getAPIClipsForVehicle(
            fleetId,
            vehicleId,
            existingPage.fetchedItems,
            numItems ?: DEFAULT_NUM_ITEMS,
        )
        val entities = clips.map { clip -> CalverelClipMapper.toCalverelClip(clip, fleetId, environment) }
        // The row moves on to nextOffset and the new clips join the ones already stored, unlike
        // the replace used by first-page loads.
        dao.putPageWithClips(existingPage.withFetchedItems(nextOffset), entities.toTypedArray())
        return ClipsPage(entities.map { CalverelClipMapper.toClipUiModel(it, environment) }, hasMore)
    }

    override suspend fun getClipsForEventTypes(
        fleetId: String,
        filters: List<ClipEventType>,
        date: Long?,
        numItems: Int?,
    ): ClipsPage {
        // date only sets the page's fromTimestamp; the request itself always starts at offset 0.
        val timestamp = date ?: Instant.now().toEpochMilli()
        val (clips, hasMore, nextOffset) = getAPIClips(
            fleetId,
            filters,
            0,
            numItems ?: DEFAULT_NUM_ITEMS,
        )
        val entities = clips.map { clip -> CalverelClipMapper.toCalverelClip(clip, fleetId, environment) }
        // Replacing drops the fleet's earlier page and clips, so a later next-page call continues
        // from this batch's offset.
        dao.replacePageWithClips(
            ClipPageDB(fleetId = fleetId, fromTimestamp = timestamp, fetchedItems = nextOffset),
            entities.toTypedArray(),
        )
        return ClipsPage(entities.map { CalverelClipMapper.toClipUiModel(it, environment) }, hasMore)
    }

    override suspend fun getClipsInRange(
        fleetId: String,
        vehicleId: String,
        date: Long?,
        numItems: Int?,
    ): ClipsPage {
        // The fallback timestamp is taken once, before the request, and is the value stored as
        // fromTimestamp.
        val timestamp = date ?: Instant.now().toEpochMilli()
        val (clips, hasMore, nextOffset) = getAPIClipsForVehicle(
            fleetId,
            vehicleId,
            0,
            numItems ?: DEFAULT_NUM_ITEMS,
        )
        val entities = clips.map { clip -> CalverelClipMapper.toCalverelClip(clip, fleetId, environment) }
        // The vehicle's previous page and clips are replaced by this first batch.
        dao.replacePageWithClips(
            ClipPageDB(fleetId, vehicleId, timestamp, nextOffset),
            entities.toTypedArray(),
        )
        return ClipsPage(entities.map { CalverelClipMapper.toClipUiModel(it, environment) }, hasMore)
    }

    override suspend fun getFileSize(url: String): Long {
        // Reads the Content-Length header of the response; a missing header throws
        // NullPointerException and a non-numeric one throws NumberFormatException.
        return calverelAPI
            .fetchUrl(url)
            .headers()[CONTENT_LENGTH]!!
            .toLong()
    }

    override suspend fun getClipPageForVehicle(
        fleetId: String,
        vehicleId: String,
        numItems: Int?,
    ): ClipsPage {
        val existingPage = dao.getPage(fleetId, vehicleId)
        // The same fallback test as getClipPage: a missing row or an empty stored list reloads
        // from the first page.
        if (existingPage == null || dao.observeClipsByIds(fleetId, vehicleId).first().isEmpty()) {
            AppLogger.DEFAULT.d(
                simpleClassName(this),
                "Cannot find existing page while trying to load the next page of clips for vehicle " +
                    vehicleId + " in fleet " + fleetId + ", going to reload",
                null,
            )
            return getClipsInRange(
                fleetId,
                vehicleId,
                Instant.now().toEpochMilli(),
                numItems ?: DEFAULT_NUM_ITEMS,
            )
        }
        // The next clips are requested from the stored page's offset.
        val (clips, hasMore, nextOffset) = getAPIClipsForVehicle(
            fleetId,
            vehicleId,
            existingPage.fetchedItems,
            numItems ?: DEFAULT_NUM_ITEMS,
        )
        val entities = clips.map { clip -> CalverelClipMapper.toCalverelClip(clip, fleetId, environment) }
        // Fetched clips are appended to the existing page, and the cursor is set to the offset
        // after this batch.
        dao.putPageWithClips(existingPage.withFetchedItems(nextOffset), entities.toTypedArray())
        return ClipsPage(entities.map { CalverelClipMapper.toClipUiModel(it, environment) }, hasMore)
    }

    override suspend fun getClipPageForEventTypes(
        fleetId: String,
        filters: List<ClipEventType>,
        numItems: Int?,
    ): ClipsPage {
        // Fleet-wide pages are looked up under NO_VEHICLE, and their clips are checked through
        // observePageClips rather than the vehicle query.
        val existingPage = dao.getPage(fleetId, NO_VEHICLE)
        if (existingPage == null || dao.observePageClips(fleetId).first().isEmpty()) {
            AppLogger.DEFAULT.d(
                simpleClassName(this),
                "Cannot find existing page while trying to load the next page of clips for fleet " +
                    fleetId + ", going to reload",
                null,
            )
            return getClipsForEventTypes(
                fleetId,
                filters,
                Instant.now().toEpochMilli(),
                DEFAULT_NUM_ITEMS,
            )
        }
        // Continues the fleet-wide page from its stored offset with the caller's filters, which
        // are not kept in the page row.
        val (clips, hasMore, nextOffset) = getAPIClips(
            fleetId,
            filters,
            existingPage.fetchedItems,
            numItems ?: DEFAULT_NUM_ITEMS,
        )
        val entities = clips.map { clip -> CalverelClipMapper.toCalverelClip(clip, fleetId, environment) }
        dao.putPageWithClips(existingPage.withFetchedItems(nextOffset), entities.toTypedArray())
        return ClipsPage(entities.map { CalverelClipMapper.toClipUiModel(it, environment) }, hasMore)
    }

    override fun getClipsStoredForVehicle(
        fleetId: String,
        vehicleId: String?,
    ): Flow<List<DashcamClip>> {
        // A null vehicleId observes the clips stored under NO_VEHICLE.
        return dao.observeClipsByIds(fleetId, vehicleId ?: NO_VEHICLE)
            .map { clips -> clips.map { CalverelClipMapper.toClipUiModel(it, environment) } }
    }

    override fun getClipsStoredForFleet(
        fleetId: String,
        filters: List<ClipEventType>,
    ): Flow<List<DashcamClip>> {
        // Filtering runs on the mapped model's eventType; an empty filter list keeps every stored
        // clip.
        return dao.observePageClips(fleetId)
            .map { clips ->
                clips.map { CalverelClipMapper.toClipUiModel(it, environment) }
                    .filter { videoClip -> filters.isEmpty() || videoClip.eventType in filters }
            }
    }

    /**
     * Returns the available clips, whether the server reports more items, and the offset for the
     * next request.
     */
    suspend fun getAPIClips(
        fleetId: String,
        filters: List<ClipEventType>,
        offset: Int,
        limit: Int,
    ): Triple<List<ApiFleetCalverelVideoClip>, Boolean, Int> {
        // An empty filter list requests every event type.
        val isNoTypes = filters.isEmpty()

        // One flag per event type in this fixed order, each true when filters is empty; the last
        // argument is always true.
        val response = calverelAPI.getFleetEvents(
            fleetId,
            limit,
            offset,
            isNoTypes or filters.contains(ClipEventType.LIVE_VIEW),
            isNoTypes or filters.contains(ClipEventType.USER_CREATED),
            isNoTypes or filters.contains(ClipEventType.HARSH_BRAKE),
            isNoTypes or filters.contains(ClipEventType.DISTURBANCE),
            isNoTypes or filters.contains(ClipEventType.ACCIDENT),
            isNoTypes or filters.contains(ClipEventType.CAMERA_RECORDING),
            isNoTypes or filters.contains(ClipEventType.MINUTES_SPEEDING),
            isNoTypes or filters.contains(ClipEventType.RAPID_ACCEL),
            isNoTypes or filters.contains(ClipEventType.UNPLUG),
            true,
        )
        val responseCode = response.code()
        // Any status from 400 up throws, so callers never store anything from an error response.
        if (responseCode >= HTTP_BAD_REQUEST) {
            throw HttpException(response)
        }
        val body = response.body()
        // A 204 gives no clips even if a body object is present.
        val clips = if (responseCode == HTTP_NO_CONTENT) {
            emptyList()
        } else {
            body?.a() ?: emptyList()
        }
        // Clips whose clipAvailable is false or null are dropped after paging, so a batch can hold
        // fewer items than limit.
        val availableClips = clips.filter { clip -> clip.clipAvailable == true }
        // For example, offset 10, count 10 and totalCount 25 give 20 < 25, so hasMore is true; a
        // null body gives offset < 0, which is false.
        val hasMore = (body?.count ?: 0) + offset < (body?.totalCount ?: 0)
        // The offset moves by the server's count, not by the filtered size, so unavailable clips
        // are skipped rather than fetched again; with no count it moves by the number of available
        // clips.
        return Triple(availableClips, hasMore, offset + (body?.count ?: availableClips.size))
    }

    suspend fun getAPIClipsForVehicle(
        fleetId: String,
        vehicleId: String,
        offset: Int,
        limit: Int,
    ): Triple<List<ApiFleetCalverelVideoClip>, Boolean, Int> {
        // The vehicle request has no event-type flags; the last argument is always true.
        val response = calverelAPI.getVehicleEvents(
            fleetId,
            vehicleId,
            limit,
            offset,
            true,
        )
        val responseCode = response.code()
        // Error handling, 204 handling and offset arithmetic match getAPIClips.
        if (responseCode >= HTTP_BAD_REQUEST) {
            throw HttpException(response)
        }
        val body = response.body()
        val clips = if (responseCode == HTTP_NO_CONTENT) {
            emptyList()
        } else {
            body?.a() ?: emptyList()
        }
        val availableClips = clips.filter { clip -> clip.clipAvailable == true }
        val hasMore = (body?.count ?: 0) + offset < (body?.totalCount ?: 0)
        return Triple(availableClips, hasMore, offset + (body?.count ?: availableClips.size))
    }

    private companion object {
        const val CONTENT_LENGTH = "Content-Length"
        /** The vehicle id of a page that holds the whole fleet. */
        const val NO_VEHICLE = "00000000-0000-0000-0000-000000000000"
        /**
         * Page size used whenever numItems is null.
         */
        const val DEFAULT_NUM_ITEMS = 10
        const val HTTP_BAD_REQUEST = 400
        const val HTTP_NO_CONTENT = 204
    }
}
