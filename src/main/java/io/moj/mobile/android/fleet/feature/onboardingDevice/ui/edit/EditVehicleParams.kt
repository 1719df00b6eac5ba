/*
 * Carries the inputs of the edit-vehicle screen, such as the result key, vehicle identity, name,
 * odometers, VIN and the fleet-selector switch, across a Parcel. writeToParcel and CREATOR read
 * and write the fields in the same fixed order.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.edit

import android.os.Parcel
import android.os.Parcelable
import io.moj.mobile.android.fleet.base.data.common.DistanceEntity

data class EditVehicleParams(
    val requestKey: String,
    val vehicleId: String?,
    val vehicleName: String?,
    val actualOdometer: DistanceEntity?,
    val updatedOdometer: DistanceEntity?,
    val vin: String?,
    val enableFleetSelector: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel exactly, or the fields shift.
     * The boolean is stored as the int 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(requestKey)
        .apply { dest.writeString(vehicleId) }
        .apply { dest.writeString(vehicleName) }
        .apply { dest.writeParcelable(actualOdometer, flags) }
        .apply { dest.writeParcelable(updatedOdometer, flags) }
        .apply { dest.writeString(vin) }
        .run { dest.writeInt(if (this@EditVehicleParams.enableFleetSelector) 1 else 0) }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EditVehicleParams> {
            override fun createFromParcel(source: Parcel): EditVehicleParams =
                EditVehicleParams(
                    requestKey = source.readString()!!,
                    vehicleId = source.readString(),
                    vehicleName = source.readString(),
                    actualOdometer = source.readParcelable(
                        EditVehicleParams::class.java.classLoader,
                    ),
                    updatedOdometer = source.readParcelable(
                        EditVehicleParams::class.java.classLoader,
                    ),
                    vin = source.readString(),
                    enableFleetSelector = source.readInt() != 0,
                )

            override fun newArray(size: Int): Array<EditVehicleParams?> = arrayOfNulls(size)
        }
    }
}
