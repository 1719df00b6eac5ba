/*
 * Carries a toolbar title and an ImageVO for the full-screen photo screen. The image is nested as
 * a Parcelable after the title string.
 */
package io.moj.mobile.android.fleet.library.navigation.params.commonUi

import android.os.Parcel
import android.os.Parcelable
import io.moj.mobile.android.fleet.core.domain.ImageVO

data class PhotoFullParams(
    val toolbarTitle: String,
    val image: ImageVO
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(toolbarTitle)
        // The image is written with its class name, and this order must match the reads in
        // createFromParcel.
        parcel.writeParcelable(image, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhotoFullParams> {
        override fun createFromParcel(parcel: Parcel): PhotoFullParams {
            // The image's CREATOR is looked up through this class loader, and each !! throws on a
            // null value.
            return PhotoFullParams(
                parcel.readString()!!,
                parcel.readParcelable(PhotoFullParams::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<PhotoFullParams?> {
            return arrayOfNulls(size)
        }
    }
}
