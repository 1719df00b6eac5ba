/*
 * Describes a clip by its id and one content entry per listed channel, each entry either still in
 * progress or already transferred.
 */
package io.moj.mobile.android.fleet.library.calverelApi.domain

data class CalverelClipEntity(
    val id: String,
    val channels: List<ChannelContent>
) {
    sealed class ChannelContent {
        abstract val id: String
        abstract val channel: Channel

        data class InProgress(
            override val id: String,
            override val channel: Channel
        ) : ChannelContent()

        /**
         * Only the transferred state carries a url.
         */
        data class Transferred(
            override val id: String,
            override val channel: Channel,
            val url: String
        ) : ChannelContent()

        enum class Channel { INTERNAL, EXTERNAL }
    }
}
