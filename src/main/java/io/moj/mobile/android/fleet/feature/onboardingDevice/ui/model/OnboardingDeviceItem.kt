/*
 * Describes one onboarding device as a list item that can be passed in a Parcel. writeToParcel
 * stores id, imei, vehicleId and the type name as four strings, and CREATOR reads them back in
 * that same order.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.model

import alerts.items.ListItem
import android.os.Parcel
import android.os.Parcelable
import io.moj.mobile.android.fleet.core.domain.ImageVO
import io.moj.mobile.android.fleet.feature.onboardingDevice.R

data class OnboardingDeviceItem(
    val id: String,
    val imei: String,
    val vehicleId: String?,
    val type: Type
) : ListItem, Parcelable {
    /**
     * Each device kind carries the image shown for it in lists.
     */
    enum class Type(val listImage: ImageVO) {
        DONGLE(ImageVO.Resource(R.drawable.bg_dongle)),
        CAMERA(ImageVO.Resource(R.drawable.bg_camera))
    }

    companion object CREATOR : Parcelable.Creator<OnboardingDeviceItem> {
        /**
         * Reads must follow the write order exactly, and only vehicleId may come back null.
         */
        override fun createFromParcel(parcel: Parcel): OnboardingDeviceItem = OnboardingDeviceItem(
            id = parcel.readString()!!,
            imei = parcel.readString()!!,
            vehicleId = parcel.readString(),
            type = Type.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<OnboardingDeviceItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
        writeString(id)
        writeString(imei)
        writeString(vehicleId)
        // The type is stored by name so createFromParcel can restore it with valueOf.
        writeString(type.name)
    }
}
