/*
 * Holds a live stream for an IMEI; its url and channel may both be null.
 */
package io.moj.mobile.android.fleet.library.calverelApi.domain

data class CalverelLiveStream(
    val imei: String,
    val id: String,
    val url: String?,
    val channel: CalverelChannel?
) {
    enum class CalverelChannel { INTERNAL, EXTERNAL }
}
