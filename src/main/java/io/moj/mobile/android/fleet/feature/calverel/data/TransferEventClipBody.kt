/*
 * Polls a remote clip event until its contents finish uploading, sending each fetched snapshot to
 * the collector as a ClipDB. collectInto starts with one fetchClipEvent call. After that, each
 * pass reads the clip with getClipEvent, emits it and waits 15 seconds. On the next pass the
 * previous snapshot decides what happens. If every content item is Uploaded, it is emitted again
 * and the method returns. If no item is still Requested, the method throws ClipTransferException
 * when content failed, or otherwise starts another fetch. Cancelling the caller ends the loop.
 */
package io.moj.mobile.android.fleet.feature.calverel.data

import app.calverel.mapper.CalverelClipMapper
import calverel.ClipDB
import io.moj.mobile.android.fleet.feature.calverel.data.remote.model.ApiCalverelContent
import io.moj.mobile.android.fleet.feature.calverel.data.remote.model.ApiFleetCalverelVideoClip
import io.moj.mobile.android.fleet.feature.calverel.domain.model.exception.ClipTransferException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

internal class TransferEventClipBody(
    private val repository: DefaultClipsRepository,
    private val clipId: String,
    private val deviceId: String,
) {
    suspend fun collectInto(collector: FlowCollector<ClipDB>) {
        val calverelApi = repository.calverelAPI
        val env = repository.environment
        // The first pass skips both checks because currentClip is still null, so it always reads
        // and emits once.
        calverelApi.fetchClipEvent(clipId)
        var currentClip: ApiFleetCalverelVideoClip? = null
        // Polls the clip until every content item has been uploaded.
        while (currentCoroutineContext().isActive) {
            if (currentClip?.contents?.all { it.videoStatus == ApiCalverelContent.ContentStatus.Uploaded } == true) {
                collector.emit(CalverelClipMapper.toCalverelClip(currentClip, deviceId, env))
                return
            } else if (currentClip != null && currentClip.contents.none { it.videoStatus == ApiCalverelContent.ContentStatus.Requested }) {
                if (currentClip.hasFailedContent()) {
                    throw ClipTransferException(
                        internalContentStatus = currentClip.getInternalContent()?.videoStatus,
                        externalContentStatus = currentClip.getExternalContent()?.videoStatus,
                    )
                }
                calverelApi.fetchClipEvent(clipId)
            }
            val clipBody = calverelApi.getClipEvent(clipId)
            // Kept so the next pass judges this snapshot's statuses, not a fresh read.
            currentClip = clipBody
            collector.emit(CalverelClipMapper.toCalverelClip(clipBody!!, deviceId, env))
            delay(15_000L)
        }
    }
}
