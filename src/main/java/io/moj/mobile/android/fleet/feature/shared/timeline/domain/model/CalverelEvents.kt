package io.moj.mobile.android.fleet.feature.shared.timeline.domain.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import io.moj.mobile.android.fleet.base.data.calverel.CalverelVideoType

/**
 * Parcelable by hand; the SerializedName annotations give the serialized key and an alternate key spelling
 * accepted for each field.
 */
data class CalverelEvents(
    /**
     * The id of the calverel clip.
     */
    @SerializedName(value = "clipId", alternate = ["ClipId"])
    val clipId: String,
    /**
     * The type of the calverel video.
     */
    @SerializedName(value = "videoType", alternate = ["VideoType"])
    val videoType: CalverelVideoType,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clipId)
        // Read back in this order by createFromParcel; videoType must itself be Parcelable for
        // writeParcelable.
        parcel.writeParcelable(videoType, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CalverelEvents> {
        /**
         * A null clipId or videoType in the parcel throws here because of the non-null assertions.
         */
        override fun createFromParcel(parcel: Parcel): CalverelEvents {
            return CalverelEvents(
                parcel.readString()!!,
                parcel.readParcelable(CalverelEvents::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<CalverelEvents?> {
            return arrayOfNulls(size)
        }
    }
}
