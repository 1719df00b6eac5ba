/*
 * Declares the clip and live-stream operations: a plain playback-url builder and suspending calls
 * whose results come wrapped in Resource2.
 */
package io.moj.mobile.android.fleet.library.calverelApi.domain

import app.state.Resource2

interface CalverelService {
    fun buildPlaybackUrl(clipId: String, videoId: String): String
    suspend fun fetchClip(fleetId: String, clipId: String): Resource2<CalverelClipEntity>
    suspend fun fetchLiveStream(imei: String, enabled: Boolean, channel: CalverelLiveStream.CalverelChannel): Resource2<CalverelLiveStream>
    /**
     * The result is Resource2 of Unit, so it carries no payload.
     */
    suspend fun fetchClipDownload(imei: String, id: String, channel: CalverelLiveStream.CalverelChannel): Resource2<Unit>
    suspend fun fetchClipSize(internalDir: String?, externalDir: String?): Resource2<Long>
}
