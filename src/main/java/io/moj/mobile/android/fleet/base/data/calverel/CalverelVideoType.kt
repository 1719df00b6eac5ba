/*
 * Lists the video kinds, each mapped by Gson to a JSON string equal to its constant name, and
 * makes them Parcelable by hand. A value is written as its name and read back through valueOf, so
 * the names must match on both ends.
 */
package io.moj.mobile.android.fleet.base.data.calverel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class CalverelVideoType : Parcelable {
    @SerializedName("Livestream") Livestream,
    @SerializedName("LoopVideo") LoopVideo,
    @SerializedName("HarshBrake") HarshBrake,
    @SerializedName("Disturbance") Disturbance,
    @SerializedName("Accident") Accident,
    @SerializedName("RapidAcceleration") RapidAcceleration,
    @SerializedName("CameraRecord") CameraRecord,
    @SerializedName("Speeding") Speeding,
    @SerializedName("Unplug") Unplug,
    @SerializedName("None") None;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CalverelVideoType> {
        override fun createFromParcel(parcel: Parcel): CalverelVideoType {
            // Throws if the parcel holds null or a name that no constant has.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CalverelVideoType?> {
            return arrayOfNulls(size)
        }
    }
}
