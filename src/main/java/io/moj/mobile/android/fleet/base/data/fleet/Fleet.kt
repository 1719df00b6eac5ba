/*
 * Holds a fleet record that Gson fills from JSON, where only id is non-null in Kotlin, and passes
 * it between Android components through a hand-written Parcelable. The Parcel constructor reads
 * the five strings in the same order that writeToParcel writes them: id, name, fleetStatus,
 * createdOn, lastModified.
 */
package io.moj.mobile.android.fleet.base.data.fleet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Fleet(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("fleetStatus")
    val fleetStatus: String? = null,
    @SerializedName("createdOn")
    val createdOn: String? = null,
    @SerializedName("lastModified")
    val lastModified: String? = null
): Parcelable {

    /**
     * Reordering the reads here or the writes in writeToParcel without changing the other assigns
     * values to the wrong fields, and a null id fails the !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(fleetStatus)
        parcel.writeString(createdOn)
        parcel.writeString(lastModified)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Fleet> {
        override fun createFromParcel(parcel: Parcel): Fleet {
            return Fleet(parcel)
        }

        override fun newArray(size: Int): Array<Fleet?> {
            return arrayOfNulls(size)
        }
    }
}
