/*
 * Implements ClipsRemoteDataSource by delegating every call to ClipsRepository. Suspending calls
 * are wrapped in runCatching and turned into Resource values through exceptionMapper, so a caller
 * gets a failure as a value rather than as a thrown exception. Methods that return a Flow pass the
 * repository streams through, and transferEventClip maps exceptions inside its stream.
 * getStoredVideoPlaybackUrl waits for a stored clip to be fully uploaded and only then resolves
 * download links for its two video ids. The class holds no mutable state of its own beyond its two
 * constructor dependencies.
 */
package io.moj.mobile.android.fleet.feature.calverel.domain

import app.norratec.ClipsEntityPagedResult as ClipsPage
import app.norratec.CalverelClipChannel
import app.norratec.ClipEntity
import calverel.clips.ClipsRemoteDataSource
import calverel.clips.ClipsRepository
import app.error.ExceptionMapper
import io.moj.mobile.android.fleet.domain.mapper.exception.mapExceptions
import io.moj.mobile.android.fleet.feature.calverel.data.remote.model.CalverelChannel
import io.moj.mobile.android.fleet.feature.calverel.domain.model.ClipEventType
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import logging.AppLogger
import app.state.Resource2 as Resource
import app.result2.toResult
import app.util3.simpleClassName

class DefaultClipsInteractor(
    private val clipsRepository: ClipsRepository,
    private val exceptionMapper: ExceptionMapper,
) : ClipsRemoteDataSource {
    override suspend fun reloadClipsForVehicle(
        fleetId: String,
        vehicleId: String,
        page: Int,
    ): Resource<ClipsPage> =
        runCatching {
            // The current time is passed as the range argument, so each reload is anchored to the
            // moment of the call. The page-fetching methods pass only the page number.
            clipsRepository.getClipsInRange(fleetId, vehicleId, System.currentTimeMillis(), page)
        }.toResult(exceptionMapper)

    override suspend fun getNextClipsPageForVehicle(
        fleetId: String,
        vehicleId: String,
        page: Int,
    ): Resource<ClipsPage> =
        runCatching {
            clipsRepository.getClipPage(fleetId, vehicleId, page)
        }.toResult(exceptionMapper)

    override suspend fun getNextClipsPageForFleet(
        fleetId: String,
        page: Int,
        eventTypes: List<ClipEventType>,
    ): Resource<ClipsPage> =
        runCatching {
            clipsRepository.getClipPageForEventTypes(fleetId, eventTypes, page)
        }.toResult(exceptionMapper)

    override suspend fun getTopClipsForVehicle(
        fleetId: String,
        vehicleId: String,
        page: Int,
    ): Resource<ClipsPage> =
        runCatching {
            clipsRepository.getClipPageForVehicle(fleetId, vehicleId, page)
        }.toResult(exceptionMapper)

    override suspend fun reloadClipsForFleet(
        fleetId: String,
        page: Int,
        eventTypes: List<ClipEventType>,
    ): Resource<ClipsPage> =
        runCatching {
            // Same anchoring as reloadClipsForVehicle, here filtered by event types across the
            // whole fleet.
            clipsRepository.getClipsForEventTypes(fleetId, eventTypes, System.currentTimeMillis(), page)
        }.toResult(exceptionMapper)

    override suspend fun getClip(
        fleetId: String,
        clipId: String,
    ): Resource<ClipEntity> =
        runCatching {
            clipsRepository.getClip(fleetId, clipId)
        }.toResult(exceptionMapper)

    override suspend fun getVideoPlaybackUrl(
        clipId: String,
        videoId: String,
    ): Resource<String> =
        runCatching {
            clipsRepository.downloadClip(clipId, videoId)
        }.toResult(exceptionMapper)

    /**
     * Null emissions and clips not yet fully uploaded are dropped. The log runs before
     * distinctUntilChanged, so an equal clip emitted again is still logged. flatMapLatest cancels
     * unfinished link lookups when a new distinct clip arrives. Each inner flow emits exactly
     * once, so combine yields one pair per distinct clip. A missing video id gives a null URL
     * without calling downloadClip. Exceptions from downloadClip are not mapped here and reach the
     * collector.
     */
    override fun getStoredVideoPlaybackUrl(clipId: String): Flow<Pair<CalverelClipChannel, CalverelClipChannel>> =
        clipsRepository.getStoredClip(clipId)
            .filterNotNull()
            .filter { it.isFullyUploaded }
            .onEach {
                AppLogger.log(
                    simpleClassName(),
                    "Videos for the clip $clipId was successfully uploaded to the cloud, fetching video links",
                    null,
                )
            }
            .distinctUntilChanged()
            .flatMapLatest { clip ->
                combine(
                    flow { emit(clip.externalVideoId?.let { clipsRepository.downloadClip(clipId, it) }) },
                    flow { emit(clip.internalVideoId?.let { clipsRepository.downloadClip(clipId, it) }) },
                ) { externalClipUrl: String?, internalClipUrl: String? ->
                    CalverelClipChannel(clip.internalVideoId, CalverelChannel.INTERNAL, externalClipUrl) to
                        CalverelClipChannel(clip.externalVideoId, CalverelChannel.EXTERNAL, internalClipUrl)
                }
            }

    override suspend fun shareClipLink(clipId: String): Resource<String> =
        runCatching { clipsRepository.getLocalClipPath(clipId) }.toResult(exceptionMapper)

    override fun getClipUrl(
        clipId: String,
        videoId: String?,
    ): String = clipsRepository.getClipUrl(clipId, videoId)

    override fun transferEventClip(
        fleetId: String,
        clipId: String,
    ): Flow<ClipEntity> =
        clipsRepository.transferEventClip(fleetId, clipId).mapExceptions(exceptionMapper)

    override fun observeClip(clipId: String): Flow<ClipEntity?> =
        clipsRepository.getStoredClip(clipId)

    override fun observeClips(
        fleetId: String,
        vehicleId: String?,
    ): Flow<List<ClipEntity>> =
        clipsRepository.getClipsStoredForVehicle(fleetId, vehicleId)

    override fun observeClipsByType(
        fleetId: String,
        typeFilters: List<ClipEventType>,
    ): Flow<List<ClipEntity>> =
        clipsRepository.getClipsStoredForFleet(fleetId, typeFilters)

    override suspend fun getClipsSize(
        internalDir: String?,
        externalDir: String?,
    ): Resource<Long> =
        supervisorScope {
            // Under supervisorScope, a failing async child does not cancel the scope. Its
            // exception resurfaces at await and is caught by runCatching. For example, an internal
            // size of 300 with externalDir null returns 300.
            runCatching {
                // Both sizes are requested concurrently; a missing directory counts as zero.
                val internalFileSize = internalDir?.let { async { clipsRepository.getFileSize(internalDir) } }
                val externalFileSize = externalDir?.let { async { clipsRepository.getFileSize(externalDir) } }

                val internalSize = internalFileSize?.await() ?: 0L
                val externalSize = externalFileSize?.await() ?: 0L
                internalSize + externalSize
            }.toResult(exceptionMapper)
        }
}
