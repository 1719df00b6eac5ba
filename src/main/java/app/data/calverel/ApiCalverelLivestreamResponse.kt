/*
 * Gson model of a livestream reply. On parsing, each field accepts its capitalized key or the
 * listed alternates, and every field except the plain Boolean highQuality may be null.
 */
package app.data.calverel

import com.google.gson.annotations.SerializedName
import io.moj.mobile.android.fleet.feature.calverel.data.remote.model.CalverelChannel

data class ApiCalverelLivestreamResponse(
    @SerializedName(value = "Id", alternate = ["id", ])
    val id: String?,
    @SerializedName(value = "HighQuality", alternate = ["highQuality", ])
    val highQuality: Boolean,
    @SerializedName(value = "Channel", alternate = ["channel", ])
    val channel: CalverelChannel?,
    @SerializedName(value = "HLSUrl", alternate = ["HlsUrl", "hlsUrl", ])
    val hlsUrl: String?,
    @SerializedName(value = "HTMLUrl", alternate = ["HtmlUrl", "htmlUrl", ])
    val htmlUrl: String?
)
