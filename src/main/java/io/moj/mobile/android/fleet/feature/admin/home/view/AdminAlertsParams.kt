/*
 * Carries the selected fleet id, which may be null, between Android components through a Parcel,
 * writing and reading its single string field by hand.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view

import android.os.Parcel
import android.os.Parcelable

/**
 * Static params for the alerts.
 */
data class AdminAlertsParams(
    val selectedFleetId: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(selectedFleetId)
    }

    class AdminAlertsParamsCreator : Parcelable.Creator<AdminAlertsParams> {
        /**
         * Reads fields in the same order writeToParcel wrote them, so adding a field needs
         * matching changes in both methods.
         */
        override fun createFromParcel(input: Parcel): AdminAlertsParams = AdminAlertsParams(selectedFleetId = input.readString())

        override fun newArray(size: Int): Array<AdminAlertsParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdminAlertsParams> = AdminAlertsParamsCreator()
    }
}
