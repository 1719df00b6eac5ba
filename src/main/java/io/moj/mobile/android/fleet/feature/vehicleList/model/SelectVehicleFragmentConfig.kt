/*
 * Holds the title, optional subtitle and hint text for the vehicle selection screen, and makes
 * them Parcelable so they can be passed in a Bundle. The Context constructor turns string resource
 * ids into text. The Parcel constructor reads the fields back in the same order that writeToParcel
 * writes them.
 */
package io.moj.mobile.android.fleet.feature.vehicleList.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

class SelectVehicleFragmentConfig(
    val title: String,
    val subtitle: String? = null,
    val hint: String
) : Parcelable {

    constructor(context: Context, @StringRes title: Int, @StringRes hint: Int, @StringRes subtitle: Int? = null) : this(
        title = context.getString(title),
        subtitle = subtitle?.let { context.getString(it) },
        hint = context.getString(hint)
    )

    /**
     * The read order must match writeToParcel: title, then subtitle, then hint. The !! on title
     * and hint throws if either reads back as null.
     */
    constructor(`in`: Parcel) : this(
        title = `in`.readString()!!,
        subtitle = `in`.readString(),
        hint = `in`.readString()!!,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(`out`: Parcel, flags: Int) {
        `out`.writeString(title)
        `out`.writeString(subtitle)
        `out`.writeString(hint)
    }

    companion object CREATOR : Parcelable.Creator<SelectVehicleFragmentConfig> {
        override fun createFromParcel(`in`: Parcel): SelectVehicleFragmentConfig {
            return SelectVehicleFragmentConfig(`in`)
        }

        override fun newArray(size: Int): Array<SelectVehicleFragmentConfig?> {
            return arrayOfNulls(size)
        }
    }
}
