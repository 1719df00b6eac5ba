/*
 * A detected tire issue, made of a rectangle given by x, y, width and height, plus a name, a
 * description and a severity. It is parcelled field by field in declaration order.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.model

import android.os.Parcel
import android.os.Parcelable
import io.moj.mobile.android.fleet.base.data.tire.ScanSeverity

/**
 * The defaults give an empty issue at the origin with NONE severity.
 */
data class TireIssue(
    val x: Float = 0f,
    val y: Float = 0f,
    val width: Float = 0f,
    val height: Float = 0f,
    val name: String = "",
    val description: String = "",
    val severity: ScanSeverity = ScanSeverity.NONE
) : Parcelable {

    /**
     * Reads the fields in writeToParcel's order. The string assertions throw if those slots hold
     * null, and severity is read using the class name that writeParcelable stored.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable<ScanSeverity>(TireIssue::class.java.classLoader) as ScanSeverity
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(x)
        parcel.writeFloat(y)
        parcel.writeFloat(width)
        parcel.writeFloat(height)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeParcelable(severity, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TireIssue> {
        override fun createFromParcel(parcel: Parcel): TireIssue = TireIssue(parcel)
        override fun newArray(size: Int): Array<TireIssue?> = arrayOfNulls(size)
    }
}
