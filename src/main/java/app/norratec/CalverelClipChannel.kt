/*
 * Pairs a Calverel channel with an optional clip id and stream URL.
 */
package app.norratec

import io.moj.mobile.android.fleet.feature.calverel.data.remote.model.CalverelChannel

class CalverelClipChannel(
    val clipId: String?,
    val channel: CalverelChannel,
    val streamUrl: String?
)
