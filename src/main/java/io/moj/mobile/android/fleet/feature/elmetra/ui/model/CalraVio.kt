/*
 * Scan result list item that can be passed between Android components as a Parcel. writeToParcel
 * writes its fields in a fixed order, and the parcel constructor reads them back in that same
 * order, with the nested scan data read inline through CalraVioData's creator.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.model

import android.os.Parcel
import android.os.Parcelable
import io.moj.mobile.android.fleet.core.domain.ImageVO
import alerts.items.ListItem

data class CalraVio(
    val id: String? = null,
    val image: ImageVO,
    val createdOn: String? = null,
    val calraVioData: CalraVioData,
    val author: String
) : ListItem, Parcelable {

    /**
     * Reads the fields in writeToParcel's order. The non-null assertions throw if the image or
     * author slot in the parcel holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(CalraVio::class.java.classLoader)!!,
        parcel.readString(),
        calraVioData = CalraVioData.CREATOR.createFromParcel(parcel),
        author = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(image, flags)
        parcel.writeString(createdOn)
        // Scan data is written inline without a type tag, so the constructor must read it with
        // CalraVioData's creator directly, not readParcelable.
        calraVioData.writeToParcel(parcel, flags)
        parcel.writeString(author)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CalraVio> {
        override fun createFromParcel(parcel: Parcel): CalraVio = CalraVio(parcel)
        override fun newArray(size: Int): Array<CalraVio?> = arrayOfNulls(size)
    }
}
