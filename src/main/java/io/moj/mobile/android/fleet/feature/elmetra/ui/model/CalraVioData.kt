/*
 * Scan data holding a status and a list of tire issues. It is flattened to a Parcel as the status
 * together with its class name, then an issue count, then each issue inline.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.model

import android.os.Parcel
import android.os.Parcelable

data class CalraVioData(
    val status: CalraVioStatus = CalraVioStatus.Unknown.instance,
    val issues: List<TireIssue> = emptyList(),
) : Parcelable {

    /**
     * The count read first tells how many inline issues follow. A count of 0 gives an empty list,
     * and a count of 2 reads two consecutive TireIssue records.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<CalraVioStatus>(CalraVioData::class.java.classLoader)!!,
        ArrayList<TireIssue>().let {
            val size = parcel.readInt()
            for (i in 0 until size) {
                it.add(TireIssue.createFromParcel(parcel))
            }
            it
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(status, flags)
        parcel.writeInt(issues.size)
        issues.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CalraVioData> {
        override fun createFromParcel(parcel: Parcel): CalraVioData = CalraVioData(parcel)
        override fun newArray(size: Int): Array<CalraVioData?> = arrayOfNulls(size)
    }
}
