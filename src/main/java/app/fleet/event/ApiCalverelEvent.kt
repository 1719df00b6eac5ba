/*
 * Carries a clip id and video type read by Gson, whose alternate names accept keys with either a
 * lower- or upper-case first letter; equality, hashing and toString are written by hand over those
 * two fields.
 */
package app.fleet.event

import com.google.gson.annotations.SerializedName
import io.moj.mobile.android.fleet.base.data.calverel.CalverelVideoType

@Suppress("SpellCheckingInspection")
class ApiCalverelEvent(

    @SerializedName("clipId", alternate = ["ClipId"]) val clipId: String,

    @SerializedName("videoType", alternate = ["VideoType"]) val videoType: CalverelVideoType,

    ) {

    /**
     * Compares the same two fields that hashCode mixes, so equal instances always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiCalverelEvent) return false

        if (clipId != other.clipId) return false
        if (videoType != other.videoType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = clipId.hashCode()
        result = 31 * result + videoType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApiCalverelEvent(clipId=$clipId, videoType=$videoType)"
    }
}
