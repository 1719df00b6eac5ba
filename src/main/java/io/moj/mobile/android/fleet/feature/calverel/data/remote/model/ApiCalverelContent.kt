/*
 * Describes, for Gson, the video of one camera channel of a fleet clip: which channel it is, the
 * video and thumbnail ids, and the upload state of that video. Each JSON key is read in PascalCase
 * or camelCase, and written in PascalCase.
 */
package io.moj.mobile.android.fleet.feature.calverel.data.remote.model

import com.google.gson.annotations.SerializedName

data class ApiCalverelContent(
    @SerializedName(value = "Channel", alternate = ["channel"])
    val channel: CalverelChannel,
    @SerializedName(value = "VideoId", alternate = ["videoId"])
    val videoId: String?,
    @SerializedName(value = "VideoStatus", alternate = ["videoStatus"])
    val videoStatus: ContentStatus,
    @SerializedName(value = "ThumbnailId", alternate = ["thumbnailId"])
    val thumbnailId: String?
) {
    /**
     * The upload state of a channel's video. Each constant is read from its PascalCase or
     * camelCase name and written under the PascalCase one.
     */
    enum class ContentStatus {
        @SerializedName(value = "Unknown", alternate = ["unknown"]) Unknown,
        @SerializedName(value = "OnDevice", alternate = ["onDevice"]) OnDevice,
        @SerializedName(value = "Requested", alternate = ["requested"]) Requested,
        @SerializedName(value = "Uploaded", alternate = ["uploaded"]) Uploaded,
        @SerializedName(value = "RequestExpired", alternate = ["requestExpired"]) RequestExpired,
        @SerializedName(value = "RequestFailed", alternate = ["requestFailed"]) RequestFailed
    }
}
